/*
 * Feeds BranchSelectDialog's ListView from a raw list of BranchInfo, drawing one
 * single_select_item row per entry. Each row shows the branch subtitle and a check button that is
 * selected when the branch is enabled. Rows are recycled through a BranchViewHolder stored in the
 * view's tag.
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
import com.zenromex.cskz.busi.data.BranchInfo;

import java.util.List;

class BranchAdapter extends BaseAdapter
{
	final BranchSelectDialog dialog;
	
	/**
	 * The same list object as the dialog's branches, so flags flipped by BranchItemClickListener
	 * appear after notifyDataSetChanged.
	 */
	private List items = null;
	
	private Context context;
	private LayoutInflater inflater;

	public BranchAdapter(BranchSelectDialog dialog, Context context, List items)
	{
		super();
		this.context = context;
		this.dialog = dialog;
		inflater = LayoutInflater.from(this.context);
		this.items = items;
	}
	
	/**
	 * Only swaps the reference; the caller must call notifyDataSetChanged, as setBranches does.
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
		// The position serves as the id, since entries have no stable key.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		BranchViewHolder holder = null;
		// A fresh row inflates once and caches its two children, so later binds of a recycled row
		// skip findViewById.
		if(convertView == null)
		{
			convertView = inflater.inflate(R.layout.single_select_item, null);
			holder = new BranchViewHolder(this);
			holder.nameText = (TextView) convertView.findViewById(R.id.name_text);
			holder.checkButton = (Button) convertView.findViewById(R.id.check_button);
			convertView.setTag(holder);
		}
		else 
		{
			holder = (BranchViewHolder) convertView.getTag();
		}
		
		BranchInfo branch = (BranchInfo) items.get(position);
		holder.nameText.setText(branch.getSubtitle());
		// The enabled flag is the selection marker that BranchItemClickListener sets on exactly
		// one branch.
		holder.checkButton.setSelected(branch.isEnabled());
		
		return convertView;
	}
}
