/*
 * Serializable holder for a sub-bank's id and name plus a selected flag. The flag starts false and
 * changes only through setSelected.
 */
package com.zenromex.cskz.busi.bindcard;

import java.io.Serializable;

public class SubBankInfo implements Serializable {
	private String bankId;

	private String bankName;

	private boolean selected;

	public String getBankId() {
		return bankId;
	}

	public String getBankName() {
		return bankName;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

}
