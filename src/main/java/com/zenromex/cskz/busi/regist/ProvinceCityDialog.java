/*
 * Two-step dialog for picking a province and then a city. onCreate inflates the layout, wires the
 * lists and buttons, registers an ApiResultSubscriber and posts AreaRequest(1) to load provinces.
 * The next button then switches to the city list and posts AreaRequest(2, province code). The item
 * click listeners, the subscriber and the AreaInfoHandler are all built with this dialog, and they
 * share its package-visible lists, adapters, selections and progress bar. The caller's Runnable is
 * kept in callback, which this class never runs itself.
 */
package com.zenromex.cskz.busi.regist;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.data.CmCityinfo;
import com.zenromex.cskz.busi.data.CmProvinceinfo;
import com.zenromex.cskz.busi.request.AreaRequest;
import com.zenromex.cskz.busi.utils.PhoneUtil;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

import java.util.List;

public class ProvinceCityDialog extends Dialog implements View.OnClickListener {

		ListView provinceList;
		
		ListView cityList;
		
		ProgressBar progressBar;
		
		ProvinceAdapter selectAdapter;
		
		CityAdapter cityAdapter;
		
		Runnable callback;
		
		Context context = null;
		
		/**
		 * Both selections are null until setProvince or setCity assigns them, and onClick refuses
		 * to move forward while the province is null.
		 */
		CmProvinceinfo selectedProvince;
		
		CmCityinfo selectedCity;
		
		List provinces = null;
		
		List cities = null;
		private Button cancelButton;
		Button nextButton;
		
		Handler handler = new AreaInfoHandler(this);
		
		public ProvinceCityDialog(Context context,Runnable cb) {
			super(context,2131492891);
			this.context = context; 
			this.callback = cb;
		}
		
		/**
		 * Must run after setContentView, because findViewById searches the inflated layout; called
		 * earlier, it would leave every view field null.
		 */
		private void initViews(){
			this.setCanceledOnTouchOutside(true);
			Window window = this.getWindow();
			WindowManager.LayoutParams params = window.getAttributes();
			int height = PhoneUtil.getScreenSize()[1];
			// The window height becomes three quarters of the screen height; for a 1920-pixel
			// screen, 1920 - 480 = 1440.
			params.height = height-(height/4);
			window.setAttributes(params);
			progressBar = (ProgressBar) this.findViewById(R.id.progress);
			provinceList = (ListView) this.findViewById(R.id.list);
			cityList = (ListView) this.findViewById(R.id.citylist);		
			cancelButton=(Button)this.findViewById(R.id.cancel);			
			nextButton=(Button)this.findViewById(R.id.next);	
			// The city list starts hidden, so the province list is the first step.
			cityList.setVisibility(View.GONE);
			
			cancelButton.setOnClickListener(this);
			nextButton.setOnClickListener(this);
			nextButton.setText("下一步");
			
			provinceList.setOnItemClickListener(new ProvinceClickListener(this));
			
			cityList.setOnItemClickListener(new CityClickListener(this));
		
		}
		
		/**
		 * Created along with the dialog and registered on the bus each time loadProvinces runs.
		 */
		EventSubscriber provinceListener = new ApiResultSubscriber(this);

		private void loadProvinces(){
			progressBar.setVisibility(View.VISIBLE);
			// The subscriber is registered before the request is posted, so it is already
			// listening when the reply comes.
			EventBus.getInstance().register(provinceListener);
			EventBus.getInstance().post(new AreaRequest(1));
		}
		
		public CmProvinceinfo getProvince(){
			return selectedProvince;
		}
		
		public void setCity(CmCityinfo city){
			this.selectedCity=city;
		}
		
		public void setProvince(CmProvinceinfo province){
			this.selectedProvince=province;
		}
		
		public CmCityinfo getCity(){
			return selectedCity;
		}

		@Override
		public void onClick(View v) {
			// Cancel dismisses the dialog and leaves the selections as they are. The other button
			// needs a province and uses its own label text to choose which way to go.
			if(v==cancelButton){
				this.dismiss();
			}else{
				if(selectedProvince==null){
					Toast.makeText(context, "请选择省份信息", Toast.LENGTH_LONG).show();
					return;
				}	
				// The label holds the step: "上一步" means the city list is showing, so this goes
				// back to provinces; any other label moves forward and loads cities.
				if(nextButton.getText().toString().equals("上一步")){
					provinceList.setVisibility(View.VISIBLE);
					cityList.setVisibility(View.GONE);
					nextButton.setText("下一步");
				}else{
					provinceList.setVisibility(View.GONE);
					cityList.setVisibility(View.VISIBLE);
					nextButton.setText("上一步");
					progressBar.setVisibility(View.VISIBLE);
					// Cities are requested again on every forward move, even when the province has
					// not changed.
					EventBus.getInstance().post(new AreaRequest(2,selectedProvince.getPifCode()));
				
				}
				
			}
		}
		@Override
		protected void onCreate(Bundle icicle) {
			super.onCreate(icicle);
			// The layout must be set before initViews. loadProvinces comes after initViews because
			// it uses progressBar, which initViews assigns.
			this.setContentView(2130903099);
			initViews();
			loadProvinces();
		}
		
		
}
