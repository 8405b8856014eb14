/*
 * Records the tapped city as ProvinceCityDialog's single selected city and redraws the list. It
 * then runs the dialog callback straight away, so picking a city finishes the choice with no
 * confirm step.
 */
package com.zenromex.cskz.busi.regist;

import android.view.View;
import android.widget.AdapterView;

import com.zenromex.cskz.busi.data.CmCityinfo;

import java.util.List;

class CityClickListener implements AdapterView.OnItemClickListener
{
	final ProvinceCityDialog owner;
	
	CityClickListener(ProvinceCityDialog owner)
	{
		this.owner = owner;
	}
		
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		for(CmCityinfo city : (List<CmCityinfo>) owner.cities)
		{
			city.setSelected(false);
		}
		
		owner.selectedCity = (CmCityinfo) owner.cities.get(position);
		owner.selectedCity.setSelected(true);
		
		owner.cityAdapter.notifyDataSetChanged();
		
		// Runs after selectedCity is set, so the callback can read it.
		owner.callback.run();
	}
}
