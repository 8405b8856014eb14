/*
 * Feeds ProvinceCityDialog's province ListView from a raw list of CmProvinceinfo, drawing one
 * single_select_item_2 row per province. Each row shows the province name and a check button
 * selected when the province is flagged. Rows are recycled through a ProvinceViewHolder stored in
 * the tag.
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
import com.zenromex.cskz.busi.data.CmProvinceinfo;

import java.util.List;

class ProvinceAdapter extends BaseAdapter
{
	final ProvinceCityDialog owner;
	
	/**
	 * Fixed at construction, since there is no setter; flags changed by ProvinceClickListener show
	 * after a redraw.
	 */
	private List items = null;
	
	private Context context;
	private LayoutInflater inflater;

	public ProvinceAdapter(ProvinceCityDialog owner, Context context, List items)
	{
		super();
		this.owner = owner;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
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
		// The position serves as the id, since entries have no stable key.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ProvinceViewHolder holder = null;
		// A fresh row inflates once and caches its children for reuse through the tag.
		if(convertView == null)
		{
			convertView = inflater.inflate(R.layout.single_select_item_2, null);
			holder = new ProvinceViewHolder(this);
			holder.nameText = (TextView) convertView.findViewById(R.id.name_text);
			holder.checkButton = (Button) convertView.findViewById(R.id.check_button);
			convertView.setTag(holder);
		}
		else 
		{
			holder = (ProvinceViewHolder) convertView.getTag();
		}
		
		// Each entry is a CmProvinceinfo despite the local name city.
		CmProvinceinfo city = (CmProvinceinfo) items.get(position);
		holder.nameText.setText(city.getPifName());
		holder.checkButton.setSelected(city.isSelected());
		
		return convertView;
	}
}
