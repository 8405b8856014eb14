/*
 * Callback through which PlusMinusView reports the field's number after each change that leaves
 * the field non-empty.
 */
package com.zenromex.cskz.busi.view.plusview;

/**
 * 关键数字被更改之后发出的消息
 * 
 * 
 */
public interface PlusMinusListener {

	void onValueChanged(int value);
}
