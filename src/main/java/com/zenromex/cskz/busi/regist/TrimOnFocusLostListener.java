/*
 * Reformats the card-number field when it loses focus: every space is removed and the result is
 * passed to StringUtil.formatCardNumber.
 */
package com.zenromex.cskz.busi.regist;

import android.view.View;

import com.zenromex.cskz.busi.utils.StringUtil;

class TrimOnFocusLostListener implements View.OnFocusChangeListener{

	TrimOnFocusLostListener(BindCardView owner){
		this.owner = owner;
	}

	final BindCardView owner;

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		String str;
		// Only losing focus triggers this, and an empty field is left as is; for example, " 6222
		// 02 " becomes "622202" before formatting.
		if(!hasFocus){
			str = owner.cardNumberEdit.getText().toString();             
	        if(str!=null &&str.length()!=0){  
	        	str=str.trim().replaceAll(" ","");  
	        	str=StringUtil.formatCardNumber(str);  
	            owner.cardNumberEdit.setText(str);                        
	        } 
		}
	}

}
