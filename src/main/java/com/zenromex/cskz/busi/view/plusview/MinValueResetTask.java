/*
 * Delayed check posted by PlusMinusWatcher after each text change; it writes the minimum back when
 * the field's value is below it.
 */
package com.zenromex.cskz.busi.view.plusview;

/**
 * 延迟任务：检查当前数值，
 * 小于最小值时重置为最小值
 * 
 * 
 */
class MinValueResetTask implements Runnable {
	final PlusMinusWatcher watcher;
	

	MinValueResetTask(PlusMinusWatcher watcher) {
		this.watcher = watcher;
	}

	@Override
	public void run() {
		// getValue turns empty or non-numeric text into 0, so with a minimum of 1 a cleared field
		// is reset to 1; that write fires the watcher again, whose next check finds nothing to
		// change.
		if (watcher.owner.getValue() < watcher.owner.minValue) {
			watcher.owner.valueInput.setText(String
					.valueOf(watcher.owner.minValue));
		}
	}
}
