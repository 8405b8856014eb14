/*
 * A BaseResponse subtype that adds no fields or parsing of its own.
 */
package com.zenromex.cskz.busi.buyhistory;

import com.zenromex.cskz.busi.request.BaseResponse;

public class BuyHistoryPlainResponse extends BaseResponse
{
}
