/*
 * A mutable holder for one bank choice: name, code, label, level and a selected flag. Each is set
 * and read on its own, with no checks between them.
 */
package com.zenromex.cskz.busi.data;

public class BankOption {

	private String name;

	/**
	 * Defaults to 0 until setLevel is called.
	 */
	private int level = 0;

	private String code;

	private String label;

	/**
	 * Set only through setActive. As a Java boolean it starts false, so a new option counts as not
	 * selected until that call.
	 */
	private boolean active;

	public String getCode() {
		return code;
	}

	/**
	 * 获取级别
	 * 
	 * @return
	 */
	public int getLevel() {
		return level;
	}

	public String getName() {
		return name;
	}

	/**
	 * 是否当前选中
	 * 
	 * @return
	 */
	public boolean isActive() {
		return active;
	}

	/**
	 * 设置是否激活
	 * 
	 * @param active
	 */
	public void setActive(boolean active) {
		this.active = active;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * 设置级别
	 * 
	 * @param level
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setName(String name) {
		this.name = name;
	}

}
