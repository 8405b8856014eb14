/*
 * Backs the fund-flow list. It keeps one growing list of FundFlowItem rows that the presenter
 * clears or appends to, and binds each row's trade type, amount and creation date into a recycled
 * view.
 */
package com.zenromex.cskz.busi.fundflow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FundFlowAdapter extends BaseAdapter {


    /**
     * Raw list; getView casts every element to FundFlowItem, so only those may be added.
     */
    private List items = null;
    private LayoutInflater inflater = null;
    
    public FundFlowAdapter(Context context) {
        this.items = new ArrayList();
        inflater = LayoutInflater.from(context);
    }
    
    public void clearItems() {
        
        this.items.clear();
        notifyDataSetChanged();
    }
    
    /**
     * Appends rather than replaces, so pages accumulate: 20 rows plus a page of 20 give 40. A null
     * list is ignored and triggers no refresh.
     */
    public void addItems(List items) {
        
        if (items == null) {
            return;
        }
        
        this.items.addAll(items);
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        
        // The position doubles as the id, so ids change when rows are cleared.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        ItemViewHolder holder = null;
        
        // A row is inflated only when there is no view to recycle; its three text views are cached
        // in a holder on the tag, so later reuse skips findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(2130903055, null);
            holder = new ItemViewHolder(this);
            holder.typeView = (TextView)convertView.findViewById(2131296360);
            holder.amountView = (TextView)convertView.findViewById(2131296361);
            holder.dateView = (TextView)convertView.findViewById(2131296362);
            convertView.setTag(holder);
            
        } else {
            
            holder = (ItemViewHolder)convertView.getTag();
        }
        
        FundFlowItem flowItem = (FundFlowItem)this.items.get(position);
        holder.typeView.setText(flowItem.tradeType);
        holder.amountView.setText(flowItem.dealAmount);
        holder.dateView.setText(flowItem.createDate);
        
        return convertView;
    }
}
