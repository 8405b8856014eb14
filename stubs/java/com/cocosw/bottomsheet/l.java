// Stand-in for an unavailable library (cocosw BottomSheet's builder, shrunk name l, not served as a
// jar): a small working replacement with just the members the app calls. A list of items shown at
// the bottom of the screen; a tap dismisses it and hands the item's id to the listener.
package com.cocosw.bottomsheet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;

import java.util.ArrayList;
import java.util.List;

public class l implements DialogInterface.OnClickListener {

	private final Activity activity;
	private final List<Integer> ids = new ArrayList<Integer>();
	private final List<CharSequence> titles = new ArrayList<CharSequence>();
	private DialogInterface.OnClickListener listener;

	public l(Activity activity) {
		this.activity = activity;
	}

	// sheet(id, title): adds an item
	public l a(int id, CharSequence title) {
		ids.add(id);
		titles.add(title);
		return this;
	}

	// listener(listener): called with the tapped item's id
	public l a(DialogInterface.OnClickListener listener) {
		this.listener = listener;
		return this;
	}

	// show()
	public Dialog a() {
		// A plain AlertDialog list pinned to the bottom of the window stands in for the library's
		// own BottomSheet dialog and its sliding sheet look.
		AlertDialog dialog = new AlertDialog.Builder(activity)
				.setItems(titles.toArray(new CharSequence[titles.size()]), this).create();
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.show();
		return dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (listener != null) {
			listener.onClick(dialog, ids.get(which));
		}
	}
}
