/*
 * Shows one investment, passed as a BuyProductIntro in the "content" extra, above a paged list of
 * records requested with InvestorRecordRequest for its loanId. It offers a revoke-all action
 * behind a confirmation dialog and a button that posts an InvestNavigation for the product. Three
 * subscribers are registered in onCreate, before the first request, and removed in
 * onReleaseResources. intro must be set before onInitData runs, because bindHeader renders it and
 * every request reads its loanId.
 */
package com.zenromex.cskz.busi.buyhistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.base.LockAwareActivity;
import com.zenromex.cskz.busi.request.InvestorRecordRequest;
import com.zenromex.cskz.busi.request.RevokeMyInvestResponse;
import com.zenromex.cskz.busi.products.InvestNavigation;
import com.zenromex.cskz.busi.utils.AmountFormatter;
import com.zenromex.cskz.busi.utils.ResourceUtil;
import com.zenromex.cskz.busi.utils.StringUtil;
import com.zenromex.cskz.busi.view.CustomInputDialog;
import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.busi.view.pulllist.PullListView;
import com.zenromex.cskz.busi.view.pulllist.PullListener;
import com.zenromex.cskz.ui.event.EventSubscriber;

public class CancellListActivity extends LockAwareActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullListener {
	private NavigationBar navigationBar;
	private View backView;
	
	
	PullListView listView;
	CancellListAdapter adapter;
	private View headerView;
	
	int pageNo = 0;
	
	int pageCount = 0;
	
	int pageSize = 20;
	
	BuyProductIntro intro;
	private TextView titleText;
   
	private TextView deadlineText;
	  
	private TextView amountText;
	  
	private TextView statusText;
	  
	private TextView rateText;
	  
	private TextView receivedText;
	 
	private Button detailButton;
	  
	 private View revokeLayout;
	 
	 private TextView revokeAllButton;
	
	/**
	 * Only set at its declaration, so every record request sends 0.
	 */
	private int recordType = 0;

	@Override
	protected void onInitData() {
		// Runs first: it finds right_button and inflates the header that addHeaderView attaches at
		// the end.
		bindHeader();
		this.navigationBar = ((NavigationBar)findViewById(R.id.navigation));
		this.navigationBar.setTitle(R.string.mybid);
		this.backView = this.navigationBar.addBackIcon();
		
		
		this.detailButton = navigationBar.addRightButton();
		this.detailButton.setText("产品详情");
		detailButton.setOnClickListener(this);
		
		this.backView.setOnClickListener(this);
		this.listView = ((PullListView)findViewById(R.id.listview));
		this.listView.setOnItemClickListener(this);
		this.adapter = new CancellListAdapter(this);
		this.listView.setAdapter(this.adapter);
		
		this.listView.setPullLoadEnable(false);
		this.listView.setPullRefreshEnable(true);
		this.listView.setXListViewListener(this);
	
		this.listView.addHeaderView(this.headerView);
	}

	@Override
	public void onRefresh()
	{
		// A refresh starts again from page 1.
		this.pageNo = 0;
    
		this.pageNo += 1;
		postBusEvent(new InvestorRecordRequest(pageNo, pageSize, recordType, this.intro.loanId));
	}

	@Override
	public void onLoadMore(){
		// Asks for the page after the last one requested.
		this.pageNo += 1;
    
		postBusEvent(new InvestorRecordRequest(pageNo, pageSize, recordType, this.intro.loanId));
	}

	/**
	 * Tapping a row opens nothing.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
	}

	@Override
	public void onClick(View v) {
		if (v == this.backView) {
			onBackPressed();
		}else if(v.getId() == R.id.right_button){
			
			// -1 stands for all orders and selects the "all" message.
			showCancelConfirm(-1);
			
		}else if(v == detailButton){
			postBusEvent(new InvestNavigation(this, intro.loanId, null));
		}
		
	}
	
	public void showCancelConfirm(int position){
		// Built once and reused. Each call shows it, sets the single-order message, replaces it
		// when position is -1, and attaches a new listener carrying the position.
		if(confirmDialog == null){
			confirmDialog = new com.gc.materialdesign.b.a(this, "", "");	
		}

		confirmDialog.show();
		confirmDialog.setMessage("确定取消该订单？");
		
		if(position == -1){
			confirmDialog.setMessage("确定取消全部订单？");
		}
		confirmDialog.getConfirmButton().setOnClickListener(new PasswordDialogClickListener(this, position));
	}
	
	
	com.gc.materialdesign.b.a confirmDialog;
	
	
	
	CustomInputDialog passwordDialog;
	
	
	
	private final EventSubscriber cancelOrderSubscriber = new CancelOrderSubscriber(
			this);
	
	private final EventSubscriber cancelResultCallback = new CancelResultCallback(this);
	private final EventSubscriber listLoadCallback = new ListLoadCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_bid_home_share_porfit);
		
		
		// Put there by ItemClickListener. If the extra is missing, intro is null and bindHeader
		// fails on its first field access.
		intro = (BuyProductIntro)getIntent().getSerializableExtra("content");
		
		// Reset then incremented, so the first request asks for page 1.
		pageNo = 0;
		pageNo++;
		
		// Called here, after setContentView, because its findViewById calls need the layout.
		onInitData();
		
		// Registered before the first request is posted, so its response has a receiver.
		registerBusListener(listLoadCallback);
		registerBusListener(cancelOrderSubscriber);
		registerBusListener(cancelResultCallback);
		postBusEvent(new InvestorRecordRequest(pageNo, pageSize, recordType, this.intro.loanId));
		
	}

	/**
	 * A null response is reported as a network error. On success the screen closes, and
	 * BuyHistoryActivity's onResume then reloads its list.
	 */
	void onCancelResult(RevokeMyInvestResponse response){
		if(response == null){
			this.showToast(ResourceUtil.getString2(R.string.ERR_NETWORK));
		}else{
			if(!response.isSuccess()){
				this.showToast(response.getMessage());
			}else{
				this.showToast("取消成功！");
				
				finish();
			}
		}
	}

	boolean isBlank(String text) {
		return StringUtil.isEmpty(text);
	}

	boolean isValidPassword(String pwd) {
		// Same rule as BuyHistoryActivity: six or more characters.
		return pwd.length() >= 6;
	}
	
	void bindHeader(){
		// Looked up in the activity's layout, not in the header inflated below; the same holds for
		// revokeLayout.
		revokeAllButton = (TextView)this.findViewById(R.id.right_button);
		
		revokeAllButton.setOnClickListener(this);
		
		this.headerView = LayoutInflater.from(this).inflate(R.layout.item_head_detail_bid_action, null);
		this.titleText = ((TextView)this.headerView.findViewById(R.id.title));
		this.deadlineText = ((TextView)this.headerView.findViewById(R.id.deadline));
		this.amountText = ((TextView)this.headerView.findViewById(R.id.amount));
		this.statusText = ((TextView)this.headerView.findViewById(R.id.status));
		this.receivedText = ((TextView)this.headerView.findViewById(R.id.menoy));
		this.rateText = ((TextView)this.headerView.findViewById(R.id.menoy_for_year));
		this.revokeLayout = this.findViewById(R.id.layout);
		
		showIntro(intro);
	}
	
	
	public void showIntro(BuyProductIntro model){
		titleText.setText(model.title);
		
		switch (model.loanSellType) {
		case BuyProductIntro.SELLTYPE_A:
			deadlineText.setText(this.getString(R.string.deadline, AmountFormatter.formatQuantity(
					model.termCount, model.termUnit, true)));
			break;
		case BuyProductIntro.SELLTYPE_C:
			deadlineText.setText(this.getString(R.string.deadline_active,
					AmountFormatter.formatQuantity(model.termCount, model.termUnit, true)));
			break;
		}
		
	 
		amountText.setText(model.investAmount);
		rateText.setText(AmountFormatter.formatMoneyShort(model.annualInterestRate, true));
		
		
		switch(model.type){
		  case BuyProductIntro.TYPE_YIYUYUE:
			  statusText.setText(R.string.state_shouyizhong);
			  break;
		case BuyProductIntro.TYPE_CHIYOUZHONG:
			  statusText.setText(R.string.state_shouyizhong);
			  break;
		case BuyProductIntro.TYPE_OVER:
			  statusText.setText(R.string.state_shuhuizhong);
			  break;
		}
			
			
			// When not revocable, the whole revoke layout is hidden and the button's enabled state
			// is left as it was.
			if(model.isCanCancell()){
				revokeAllButton.setEnabled(true);
				revokeAllButton.setText("全部撤销");
			}else{
				this.revokeLayout.setVisibility(View.GONE);
			}
		
		 receivedText.setText(model.receivedAmount);
		
		 // Appends the bearing range to the text the switch set. For an unmatched loanSellType it
		 // appends to the layout's own text. For example, start "A" and end "B" add "(A/B)".
		 deadlineText.setText(deadlineText.getText().toString() +  "("+model.borrowBearingStartDate + "/" + model.borrowBearingEndDate+")");
	}
	
	
	  @Override
	  protected void onReleaseResources() {
		  // The three subscribers are removed here, matching their registration in onCreate.
		  super.onReleaseResources();
		  
		  unregisterBusListener(listLoadCallback);
		  unregisterBusListener(cancelOrderSubscriber);
		  unregisterBusListener(cancelResultCallback);
	  }
}
