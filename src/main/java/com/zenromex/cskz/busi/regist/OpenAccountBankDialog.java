/*
 * Bottom dialog for choosing the bank where an account is opened. In mode 1, onCreate shows a
 * spinner, registers a BankListSubscriber and posts a BankCodesRequest on EventBus. The reply
 * reaches showBankList, which fills the list with the first banks. If a bank was preset through
 * setSelectedBank, showBankList marks it again, expanding the "-1" more-banks row when the preset
 * is among the other banks. Taps go through BankItemClickListener, and confirm runs the callback
 * only for a real bank.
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
import android.widget.ProgressBar;
import android.widget.Toast;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.data.BankOption;
import com.zenromex.cskz.busi.request.BankCodesRequest;
import com.zenromex.cskz.busi.request.BankCodesResponse;
import com.zenromex.cskz.busi.utils.PhoneUtil;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

import java.util.List;

public class OpenAccountBankDialog extends Dialog implements View.OnClickListener
{
	private Context context = null;
	
	private ListView listView;
	/**
	 * Rebuilt on each successful showBankList and used by BankItemClickListener to expand and
	 * redraw.
	 */
	BranchListAdapter adapter;
	private ProgressBar progressBar;
	
	private Button closeButton, confirmButton;
	
	BankOption selectedBank;
	
	private Runnable onConfirm;
	
	/**
	 * loadBanks posts the request only when this is 1.
	 */
	private int mode = 1;
	
	
	/**
	 * 默认展示的银行
	 */
	List banks = null;
	/**
	 * 更多银行
	 */
	List otherBanks = null;

	/**
	 * Created once per dialog, so loadBanks registers this same subscriber object.
	 */
	EventSubscriber bankListListener = null;

	public OpenAccountBankDialog(Context context, Runnable onConfirm, int mode)
	{
		super(context, R.style.bottom_dialog);
		this.context = context;
		this.onConfirm = onConfirm;
		this.mode = mode;
		
		bankListListener = new BankListSubscriber(this);
	}

	/**
	 * 默认展现的银行
	 */
	void showBankList(BankCodesResponse response)
	{
		// Hidden before the success check, so the spinner also goes away on failure.
		progressBar.setVisibility(View.GONE);
		if(!response.isSuccess())
		{
			Toast.makeText(context, response.getMessage(), Toast.LENGTH_LONG).show();
		}
		else 
		{
			if(response != null)
			{
				this.banks = response.getFirstBanks();
				this.otherBanks = response.getOtherBanks();
				// A new adapter per response discards any earlier expansion of the more-banks row.
				adapter = new BranchListAdapter(this, context, banks);		
				listView.setAdapter(adapter);
				
				// Restores a preset selection by comparing codes rather than object identity.
				if(this.selectedBank != null)
				{
					BankOption moreBank = null;
					
					boolean isInBanks = false;
					for(BankOption bank : (List<BankOption>) banks)
					{
						if(bank.getCode().equals(this.selectedBank.getCode()))
						{
							isInBanks = true;
							bank.setActive(true);
						}
						else 
						{
							bank.setActive(false);
						}
						
						// The "-1" row is found in the same pass so it can be replaced below.
						if("-1".equals(bank.getCode()))
						{
							moreBank = bank;
						}
					}
					
					// The preset is not among the first banks, so it is marked in otherBanks and
					// the "-1" row is expanded into that list to show it.
					if(!isInBanks)
					{
						for(BankOption bank : (List<BankOption>) otherBanks)
						{
							if(bank.getCode().equals(this.selectedBank.getCode()))
							{
								bank.setActive(true);
							}
							else 
							{
								bank.setActive(false);
							}
						}
						
						adapter.replaceItem(moreBank, otherBanks);	
					}
				}
				
				adapter.notifyDataSetChanged();
			}
		}
	}

	private void initViews()
	{
		setCanceledOnTouchOutside(true); // 外部点击取消
		
		Window window = getWindow();
		WindowManager.LayoutParams layout = window.getAttributes();
		int height = PhoneUtil.getScreenSize()[1];
		// Three quarters of the screen height; for example, 1920 gives 1920 - 480 = 1440.
		layout.height  = height - (height / 4);
		window.setAttributes(layout);
		
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		listView = (ListView) findViewById(R.id.list_view);
		closeButton = (Button) findViewById(R.id.cancel_button);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		
		closeButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		listView.setOnItemClickListener(new BankItemClickListener(this));
	}

	private void loadBanks()
	{
		progressBar.setVisibility(View.VISIBLE);
		// The subscriber is registered before the request is posted, so it is listening when the
		// reply comes.
		if(mode == 1)
		{
			EventBus.getInstance().register(bankListListener);
			EventBus.getInstance().post(new BankCodesRequest());
		}
	}
	
	public BankOption getSelectedBank()
	{
		return this.selectedBank;
	}
	
	/**
	 * Call this before the list loads, so showBankList can mark the same code when the banks
	 * arrive.
	 */
	public void setSelectedBank(BankOption bank)
	{
		selectedBank = bank;
	}
	
	@Override
	public void onClick(View view)
	{
		if(view == closeButton)
		{
			dismiss();
		}
		else 
		{
			// The "-1" more-banks row is not a real bank, so it is rejected like an empty choice.
			if(this.selectedBank == null || this.selectedBank.getCode().equals("-1"))
			{
				Toast.makeText(context, "请选择开户行", Toast.LENGTH_LONG).show();
			}
			else 
			{
				onConfirm.run();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.area_select_dialog);
		
		initViews();
		// initViews must come first, because loadBanks uses progressBar.
		loadBanks();
	}
}
