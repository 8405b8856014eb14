/*
 * Inflates one history row, keeps its child views, and fills them from a BuyProductIntro in bind.
 * The cancel button's clicks go straight to BuyHistoryActivity.onClick. Its label and enabled
 * state tell that handler whether a revoke is allowed for the row.
 */
package com.zenromex.cskz.busi.buyhistory;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.utils.AmountFormatter;

public class BuyHistoryItemHolder {
	
	
	private BuyHistoryActivity activity = null;

	private View rootView = null;
	
	private TextView titleView = null;
	
	private TextView termView = null;
	private TextView rangeView=null;
	
	private TextView amountView = null;
	
	private TextView rateView = null;
	
	private TextView typeView=null;
	
	private TextView receivedView=null;
	
	private Button cancelButton=null;
	
	
	public BuyHistoryItemHolder(BuyHistoryActivity activity, LayoutInflater inflater){
		this.activity = activity;
		
		rootView = inflater.inflate(R.layout.item_buy_history, null);
		
		titleView = (TextView)rootView.findViewById(R.id.buy_history_item_title);
		
		termView = (TextView)rootView.findViewById(R.id.buy_history_item_deadline);
		rangeView=(TextView)rootView.findViewById(R.id.buy_history_item_bearing_date);
		
		amountView = (TextView)rootView.findViewById(R.id.buy_history_item_total_amount);
		
		rateView = (TextView)rootView.findViewById(R.id.buy_history_item_rate);
		
		typeView=(TextView)rootView.findViewById(R.id.buy_history_item_status);
		receivedView=(TextView)rootView.findViewById(R.id.buy_history_item_received);
		cancelButton=(Button)rootView.findViewById(R.id.button1);
		// Set once per inflated row; the adapter updates the button's tag on each bind.
		cancelButton.setOnClickListener(activity);
		
		// The adapter reads this tag to reuse the holder for a recycled view.
		rootView.setTag(this);
	}
	
	public View getRootView(){
		return rootView;
	}
	
	
	public void bind(BuyProductIntro model){
		 try{
				  titleView.setText(model.title);
			  // Hidden first because holders are reused. It only reappears through the
			  // isCanCancell or isCancelled checks below, so a row recycled from a revocable item
			  // stays hidden.
			  cancelButton.setVisibility(View.GONE);
			 
			  
				// Any other loanSellType leaves termView with whatever text it had before.
				switch (model.loanSellType) {
				case BuyProductIntro.SELLTYPE_A:
					termView.setText(activity.getString(R.string.deadline, AmountFormatter.formatQuantity(
							model.termCount, model.termUnit, true)));
					break;
				case BuyProductIntro.SELLTYPE_C:
					termView.setText(activity.getString(R.string.deadline_active,
							AmountFormatter.formatQuantity(model.termCount, model.termUnit, true)));
					break;
				}
			  
			  
			  // Concatenation turns a missing date into "null", so two missing dates show
			  // "(null/null)".
			  rangeView.setText("("+model.borrowBearingStartDate + "/" + model.borrowBearingEndDate+")");
			  
				
				amountView.setText(model.investAmount);
				
				rateView.setText(AmountFormatter.formatMoneyShort(model.annualInterestRate, true));
			  
			  
			  // TYPE_YIYUYUE and TYPE_CHIYOUZHONG show the same state text. Any other type leaves
			  // typeView unchanged.
			  switch(model.type){
			  case BuyProductIntro.TYPE_YIYUYUE:
				  typeView.setText(R.string.state_shouyizhong);
				  
				  break;
			case BuyProductIntro.TYPE_CHIYOUZHONG:
				  typeView.setText(R.string.state_shouyizhong);
			  
				  cancelButton.setVisibility(View.GONE);
				  break;
			case BuyProductIntro.TYPE_OVER:
				  typeView.setText(R.string.state_shuhuizhong);
			  
				  break;
			}
			  
			  if(model.isCanCancell()){
				  cancelButton.setVisibility(View.VISIBLE);
				  cancelButton.setEnabled(true);
				  cancelButton.setText("可撤销");
				  
			  }
			  
			  
			  // Checked after isCanCancell, so when both hold, the disabled cancelled label wins.
			  // If status was never set, isCancelled throws a NullPointerException and the catch
			  // below leaves receivedView unchanged.
			  if(model.isCancelled()){
				  cancelButton.setVisibility(View.VISIBLE);
				  cancelButton.setEnabled(false);
				  cancelButton.setText("已撤销");
				  
			  }
			  
				receivedView.setText(model.receivedAmount);
			 		 
		 }catch(Exception e){
			 // Any failure is only printed, and the row keeps whatever was bound before the
			 // failing step.
			 e.printStackTrace();
		 }  
		
	}
	
	public View getCancelButton(){
		return this.cancelButton;
	}

}
