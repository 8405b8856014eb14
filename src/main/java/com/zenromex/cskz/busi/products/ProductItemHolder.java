/*
 * Inflates one product_item row, stores itself as the row's tag, and shows a NamedLink's name in
 * the title view; binding null leaves the previous text in place.
 */
package com.zenromex.cskz.busi.products;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.data.NamedLink;

public class ProductItemHolder {
	private View rootView = null;
	private TextView titleView = null;
	
	public ProductItemHolder(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.product_item, null);
		rootView.setTag(this);
		titleView = (TextView) rootView.findViewById(R.id.title_name);
	}

    public View getRootView(){
        return rootView;
    }
	
	public void bind(NamedLink product){
        if(product != null){
    		titleView.setText(product.name);
        }
	}
}
