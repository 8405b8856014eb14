/*
 * One cell of the Lock9View grid, holding its 1-based index and a chosen flag. Choosing it swaps
 * its background between the owner's normal and selected drawables. Its center is where pattern
 * lines start and end.
 */
package com.zenromex.cskz.busi.lock;

import android.content.Context;
import android.view.View;

class LockNode extends View {

	private int index;
	private boolean chosen = false;
	
	final Lock9View owner;
	
	public LockNode(Lock9View owner, Context context, int id) {
		super(context);
		this.owner = owner;
		this.index = id;
		setBackgroundDrawable(owner.normalDrawable);
	}

	public void setChosen(boolean chosen) {
		// The background changes only when the flag actually flips.
		if (this.chosen != chosen) {
			this.chosen = chosen;
			setBackgroundDrawable(this.chosen ? owner.selectedDrawable : owner.normalDrawable);
		}
	}

	public boolean isChosen() {
		return chosen;
	}

	public int getCenterX() {
		return (getLeft() + getRight()) / 2;
	}

	public int getCenterY() {
		return (getTop() + getBottom()) / 2;
	}

	public int getIndex() {
		return index;
	}

}
