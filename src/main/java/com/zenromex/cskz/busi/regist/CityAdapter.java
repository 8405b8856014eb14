/*
 * Feeds ProvinceCityDialog's city ListView from a raw list of CmCityinfo, drawing one
 * single_select_item_2 row per city. Each row shows the city name and a check button selected when
 * the city's selected flag is set. Rows are recycled through a CityViewHolder stored in the view's
 * tag.
 */
package com.zenromex.cskz.busi.regist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.data.CmCityinfo;

import java.util.List;

class CityAdapter extends BaseAdapter
{
	final ProvinceCityDialog owner;
	
	/**
	 * Read by reference, so flags changed by CityClickListener show after notifyDataSetChanged.
	 */
	private List items = null;
	
	private Context context;
	private LayoutInflater inflater;

	public CityAdapter(ProvinceCityDialog owner, Context context, List items)
	{
		super();
		this.owner = owner;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.items = items;
	}
	
	/**
	 * Only replaces the reference; the caller must call notifyDataSetChanged for the list to
	 * redraw.
	 */
	public void setItems(List items)
	{
		this.items = items;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The position serves as the id, since cities carry no stable key here.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		CityViewHolder holder = null;
		// A fresh row inflates once and caches its children; recycled rows reuse them through the
		// tag.
		if(convertView == null)
		{
			convertView = inflater.inflate(R.layout.single_select_item_2, null);
			holder = new CityViewHolder(this);
			holder.nameText = (TextView) convertView.findViewById(R.id.name_text);
			holder.checkButton = (Button) convertView.findViewById(R.id.check_button);
			convertView.setTag(holder);
		}
		else 
		{
			holder = (CityViewHolder) convertView.getTag();
		}
		
		CmCityinfo city = (CmCityinfo) items.get(position);
		holder.nameText.setText(city.getCitName());
		// Reflects the flag that CityClickListener sets on exactly one city.
		holder.checkButton.setSelected(city.isSelected());
		
		return convertView;
	}
}
