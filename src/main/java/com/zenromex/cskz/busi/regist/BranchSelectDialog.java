/*
 * Bottom dialog that lets the user pick one branch and reports the choice through a Runnable. The
 * caller builds it with the confirm callback, shows it, then hands over the list via setBranches.
 * BranchItemClickListener records the tap and BranchAdapter draws the check marks. Confirm runs
 * the callback only once a branch is chosen, and the callback reads it with getSelectedBranch.
 */
package com.zenromex.cskz.busi.regist;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.data.BranchInfo;
import com.zenromex.cskz.busi.utils.PhoneUtil;

import java.util.List;

public class BranchSelectDialog extends Dialog implements View.OnClickListener
{
	private Context context = null;
	
	private ListView listView;
	List branches = null;
	BranchAdapter adapter;
	
	private Button cancelButton, confirmButton;
	
	BranchInfo selectedBranch;	/*选中支行*/
	
	private Runnable onConfirm;
	
	public BranchSelectDialog(Context context, Runnable onConfirm)
	{
		super(context, R.style.bottom_dialog);
		this.context = context;
		this.onConfirm = onConfirm;
	}

	private void initViews()
	{
		setCanceledOnTouchOutside(true); // 外部点击取消
		
		Window window = getWindow();
		WindowManager.LayoutParams layout = window.getAttributes();
		int[] screenSize = PhoneUtil.getScreenSize();
		// Half the screen height, taking index 1 of getScreenSize as the height; for example, 1920
		// gives 960.
		layout.height = screenSize[1] / 2;
		window.setAttributes(layout);

		listView = (ListView) findViewById(R.id.list_view);
		cancelButton = (Button) findViewById(R.id.cancel_button);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		listView.setOnItemClickListener(new BranchItemClickListener(this));
	}
	
	public BranchInfo getSelectedBranch()
	{
		return this.selectedBranch;
	}
	
	/**
	 * Must run after onCreate, because listView is looked up there. The first call creates the
	 * adapter; later calls reuse it with the new list.
	 */
	public void setBranches(List items)
	{
		this.branches = items;
		if(adapter == null)
		{
			adapter = new BranchAdapter(this, context, branches);		
			listView.setAdapter(adapter);
		}
		else 
		{
			adapter.setItems(items);
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onClick(View view)
	{
		if(view == cancelButton)
		{
			dismiss();
		}
		else 
		{
			// Confirming with nothing picked only toasts and leaves the dialog open.
			if(this.selectedBranch == null)
			{
				Toast.makeText(context, "请选择支行", Toast.LENGTH_LONG).show();
			}
			else 
			{
				// The dialog is not dismissed here; that is left to the callback.
				onConfirm.run();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// This layout must contain list_view, cancel_button and confirm_button, or initViews fails
		// on a null view.
		setContentView(R.layout.area_select_dialog);
		
		initViews();
	}
}
