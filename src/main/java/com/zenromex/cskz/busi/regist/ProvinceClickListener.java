/*
 * Handles a province tap in ProvinceCityDialog. It marks the tapped province as the single
 * selected one and clears any chosen city. For codes "110" and "120" it sets a fixed city and runs
 * the callback at once. For any other code it switches to the city list, shows the spinner and
 * posts an AreaRequest for that province, whose reply ApiResultSubscriber passes to the dialog
 * handler.
 */
package com.zenromex.cskz.busi.regist;

import android.view.View;
import android.widget.AdapterView;

import com.zenromex.cskz.busi.data.CmCityinfo;
import com.zenromex.cskz.busi.data.CmProvinceinfo;
import com.zenromex.cskz.busi.request.AreaRequest;
import com.zenromex.cskz.ui.event.EventBus;

import java.util.List;

class ProvinceClickListener implements AdapterView.OnItemClickListener
{
	final ProvinceCityDialog owner;
	
	ProvinceClickListener(ProvinceCityDialog owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		for(CmProvinceinfo province : (List<CmProvinceinfo>) owner.provinces)
		{
			province.setSelected(false);
		}
		
		owner.selectedProvince = (CmProvinceinfo) owner.provinces.get(position);
		owner.selectedProvince.setSelected(true);
		
		// Cleared so that a city from a previously chosen province cannot survive the change.
		owner.selectedCity = null;
		
		owner.selectAdapter.notifyDataSetChanged();
		
		// These two codes skip the city step by building their single city locally, with no
		// request.
		if(owner.selectedProvince.getPifCode().equals("110"))
		{
			owner.selectedCity = new CmCityinfo();
			owner.selectedCity.setCitCode("1000");
			owner.selectedCity.setCitName("北京市");
			owner.callback.run();
		}
		else if(owner.selectedProvince.getPifCode().equals("120"))
		{
			owner.selectedCity = new CmCityinfo();
			owner.selectedCity.setCitCode("1100");
			owner.selectedCity.setCitName("天津市");
			owner.callback.run();
		}
		else 
		{
			owner.provinceList.setVisibility(View.GONE);
			owner.cityList.setVisibility(View.VISIBLE);
			
			// While the city list shows, the next button is relabelled to step back.
			owner.nextButton.setText("上一步");
			owner.progressBar.setVisibility(View.VISIBLE);
			
			EventBus.getInstance().post(new AreaRequest(2,owner.selectedProvince.getPifCode()));
		}
	}
}
