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

/**
 * Detail screen for one investment passed as the "content" extra. It shows the summary as a list
 * header, pages through its investor records and offers revoking all orders.
 */
public class CancellListActivity extends LockAwareActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullListener {
	private NavigationBar t;
	private View u;
	
	
	PullListView v;
	CancellListAdapter w;
	private View x;
	
	int p = 0;
	
	int q = 0;
	
	int r = 20;
	
	BuyProductIntro y;
	private TextView z;
   
	private TextView A;
	  
	private TextView B;
	  
	private TextView C;
	  
	private TextView D;
	  
	private TextView E;
	 
	private Button F;
	  
	 private View G;
	 
	 private TextView H;
	
	private int s = 0;

	@Override
	protected void onInitData() {
		// bindHeader has to run first. It inflates the header attached at the end of this method
		// and calls showIntro, which reads the extra taken in onCreate.
		bindHeader();
		this.t = ((NavigationBar)findViewById(R.id.navigation));
		this.t.setTitle(R.string.mybid);
		this.u = this.t.addBackIcon();
		
		
		this.F = t.addRightButton();
		this.F.setText("产品详情");
		F.setOnClickListener(this);
		
		this.u.setOnClickListener(this);
		this.v = ((PullListView)findViewById(R.id.listview));
		this.v.setOnItemClickListener(this);
		this.w = new CancellListAdapter(this);
		this.v.setAdapter(this.w);
		
		// Load-more stays off, so only pull-to-refresh is offered.
		this.v.setPullLoadEnable(false);
		this.v.setPullRefreshEnable(true);
		this.v.setXListViewListener(this);
	
		this.v.addHeaderView(this.x);
	}

	@Override
	public void onRefresh()
	{
		// A refresh restarts at page 1.
		this.p = 0;
    
		this.p += 1;
		postBusEvent(new InvestorRecordRequest(p, r, s, this.y.loanId));
	}

	@Override
	public void onLoadMore(){
		this.p += 1;
    
		postBusEvent(new InvestorRecordRequest(p, r, s, this.y.loanId));
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
	}

	@Override
	public void onClick(View v) {
		if (v == this.u) {
			onBackPressed();
		}else if(v.getId() == R.id.right_button){
			
			// -1 stands for every order of this investment rather than a single row.
			showCancelConfirm(-1);
			
		}else if(v == F){
			postBusEvent(new InvestNavigation(this, y.loanId, null));
		}
		
	}
	
	/**
	 * Reuses one confirm dialog. The single-order message is set first and then replaced when
	 * position is -1.
	 */
	public void showCancelConfirm(int position){
		if(I == null){
			I = new com.gc.materialdesign.b.a(this, "", "");	
		}

		I.show();
		I.setMessage("确定取消该订单？");
		
		if(position == -1){
			I.setMessage("确定取消全部订单？");
		}
		// The listener is replaced each time so it carries the current position.
		I.getConfirmButton().setOnClickListener(new PasswordDialogClickListener(this, position));
	}
	
	
	com.gc.materialdesign.b.a I;
	
	
	
	CustomInputDialog L;
	
	
	
	private final EventSubscriber J = new CancelOrderSubscriber(
			this);
	
	private final EventSubscriber M = new CancelResultCallback(this);
	private final EventSubscriber K = new ListLoadCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_bid_home_share_porfit);
		
		
		// Requires a BuyProductIntro under "content". showIntro and every request read its fields.
		y = (BuyProductIntro)getIntent().getSerializableExtra("content");
		
		// The first request asks for page 1.
		p = 0;
		p++;
		
		onInitData();
		
		// Registered before the first request is posted, so its response has a receiver.
		registerBusListener(K);
		registerBusListener(J);
		registerBusListener(M);
		postBusEvent(new InvestorRecordRequest(p, r, s, this.y.loanId));
		
	}

	void onCancelResult(RevokeMyInvestResponse response){
		if(response == null){
			this.showToast(ResourceUtil.getString2(R.string.ERR_NETWORK));
		}else{
			if(!response.isSuccess()){
				this.showToast(response.getMessage());
			}else{
				this.showToast("取消成功！");
				
				// Closing on success returns to the list screen, whose onResume reloads page one.
				finish();
			}
		}
	}

	boolean isBlank(String text) {
		return StringUtil.isEmpty(text);
	}

	boolean isValidPassword(String pwd) {
		// Only the length is checked: at least 6 characters.
		return pwd.length() >= 6;
	}
	
	void bindHeader(){
		H = (TextView)this.findViewById(R.id.right_button);
		
		H.setOnClickListener(this);
		
		this.x = LayoutInflater.from(this).inflate(R.layout.item_head_detail_bid_action, null);
		this.z = ((TextView)this.x.findViewById(R.id.title));
		this.A = ((TextView)this.x.findViewById(R.id.deadline));
		this.B = ((TextView)this.x.findViewById(R.id.amount));
		this.C = ((TextView)this.x.findViewById(R.id.status));
		this.E = ((TextView)this.x.findViewById(R.id.menoy));
		this.D = ((TextView)this.x.findViewById(R.id.menoy_for_year));
		this.G = this.findViewById(R.id.layout);
		
		showIntro(y);
	}
	
	
	/**
	 * Fills the header from the model. The deadline text is set first and the bearing range is
	 * appended last, giving "deadline(start/end)". An unknown loanSellType leaves the range
	 * appended to the layout's own text.
	 */
	public void showIntro(BuyProductIntro model){
		z.setText(model.title);
		
		switch (model.loanSellType) {
		case BuyProductIntro.SELLTYPE_A:
			A.setText(this.getString(R.string.deadline, AmountFormatter.formatQuantity(
					model.termCount, model.termUnit, true)));
			break;
		case BuyProductIntro.SELLTYPE_C:
			A.setText(this.getString(R.string.deadline_active,
					AmountFormatter.formatQuantity(model.termCount, model.termUnit, true)));
			break;
		}
		
	 
		B.setText(model.investAmount);
		D.setText(AmountFormatter.formatMoneyShort(model.annualInterestRate, true));
		
		
		switch(model.type){
		  case BuyProductIntro.TYPE_YIYUYUE:
			  C.setText(R.string.state_shouyizhong);
			  break;
		case BuyProductIntro.TYPE_CHIYOUZHONG:
			  C.setText(R.string.state_shouyizhong);
			  break;
		case BuyProductIntro.TYPE_OVER:
			  C.setText(R.string.state_shuhuizhong);
			  break;
		}
			
			
			// Without revoke permission the R.id.layout view is hidden.
			if(model.isCanCancell()){
				H.setEnabled(true);
				H.setText("全部撤销");
			}else{
				this.G.setVisibility(View.GONE);
			}
		
		 E.setText(model.receivedAmount);
		
		 A.setText(A.getText().toString() +  "("+model.borrowBearingStartDate + "/" + model.borrowBearingEndDate+")");
	}
	
	
	  @Override
	  protected void onReleaseResources() {
		  super.onReleaseResources();
		  
		  unregisterBusListener(K);
		  unregisterBusListener(J);
		  unregisterBusListener(M);
	  }
}
