package com.zenromex.cskz.busi.buyhistory;

/**
 * BuyHistoryActivity implements this. tabId is the clicked view's ID.
 */
public interface TabSelectionListener
{
	/**
	 * 响应tab选择事件
	 * @param tabId 表示被选中的tab的id
	 */
	void onTabSelected(int tabId);
}
