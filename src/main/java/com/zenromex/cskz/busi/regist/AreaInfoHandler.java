/*
 * Applies the results of province and city lookups to a ProvinceCityDialog on the handler's
 * thread. The progress bar is hidden first for each message, so every outcome ends the loading
 * state. A message with what 2 carries an error text that is shown as a long toast. A message with
 * what 1 carries an AreaInfoResponse, and its area type picks the province branch (1) or the city
 * branch (2). Each branch stores the new list on the dialog, re-marks the entry whose code matches
 * the dialog's current selection, and binds the list to its ListView.
 */
package com.zenromex.cskz.busi.regist;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zenromex.cskz.busi.data.CmCityinfo;
import com.zenromex.cskz.busi.data.CmProvinceinfo;
import com.zenromex.cskz.busi.request.AreaInfoResponse;

import java.util.List;

/**开户所在省、市
 * 地区信息 AreaInfoDialog
 * */
class AreaInfoHandler  extends Handler{
	final ProvinceCityDialog owner;
	AreaInfoHandler(ProvinceCityDialog owner){
		super();
		this.owner = owner;	
	}
	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		try {
			owner.progressBar.setVisibility(View.GONE);
			if (message.what == 2) {
				Toast.makeText(owner.context, (String) message.obj,Toast.LENGTH_LONG).show();
			} else if (message.what == 1) {
				AreaInfoResponse response = (AreaInfoResponse)message.obj;

				if(response==null){
					return;
				}
				if (response.getAreaType()==1) {
					//添加省份
					owner.provinces=response.getProvinces();
					if(owner.selectedProvince!=null){
						// Runs only when a selection exists; otherwise the selected flags stay as
						// the response delivered them.
						for(CmProvinceinfo p:(List<CmProvinceinfo>) owner.provinces){
							if(p.getPifCode().equals(owner.selectedProvince.getPifCode())){
								p.setSelected(true);
							}else{
								p.setSelected(false);
							}
						}
					}
					owner.selectAdapter = new ProvinceAdapter(owner,owner.context, owner.provinces);
					owner.provinceList.setAdapter(owner.selectAdapter);
					owner.selectAdapter.notifyDataSetChanged();
				}else if (response.getAreaType()==2) {
					//添加城市
					owner.cities=response.getCities();
					if(owner.selectedCity!=null){
						for(CmCityinfo c:(List<CmCityinfo>) owner.cities){
							if(c.getCitCode().equals(owner.selectedCity.getCitCode())){
								c.setSelected(true);
							}else{
								c.setSelected(false);
							}
						}
					}
					// The city adapter is created once and then reused through setItems, while the
					// province adapter is rebuilt on every province reply.
					if(owner.cityAdapter==null){
						owner.cityAdapter = new CityAdapter(owner,owner.context,owner.cities);
						owner.cityList.setAdapter(owner.cityAdapter);
					}
					owner.cityAdapter.setItems(owner.cities);
					owner.cityAdapter.notifyDataSetChanged();
				}
			}
		} catch (Throwable ex) {
			// Any failure, including a cast of obj to the wrong type, is logged and swallowed.
			Log.e("AreaInfoDialog", ex.getMessage());
		}
	}
}
