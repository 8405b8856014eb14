/*
 * Runs once an area is picked: it closes the area dialog and copies its province and city onto the
 * task's view. It then writes them onto the city button, and stops with a toast if either one is
 * missing.
 */
package com.zenromex.cskz.busi.regist;

import android.widget.Toast;

class AreaSelectedRunnable implements Runnable{


	AreaSelectedRunnable(AreaDialogTask task){
		owner = task;
	}

	final AreaDialogTask owner;

	@Override
	public void run() {
		// The dialog is dismissed before its selections are read, and the view's fields are
		// overwritten even when the selections are null.
		owner.view.areaDialog.dismiss();
		owner.view.province = owner.view.areaDialog.getProvince();
		owner.view.city = owner.view.areaDialog.getCity();
		if(owner.view.province == null){
			Toast.makeText(owner.view.activity20, "请选择地区信息", Toast.LENGTH_LONG).show();
			return;
		}
		if(owner.view.city == null){
			Toast.makeText(owner.view.activity20, "请选择城市信息", Toast.LENGTH_LONG).show();
			return;
		}
		// For these two province codes the button shows only the province name; any other province
		// shows the province name followed by the city name.
		if(owner.view.province.getPifCode().equals("110")||owner.view.province.getPifCode().equals("120")){
			owner.view.cityButton.setText(owner.view.province.getPifName());
		}else{
			owner.view.cityButton.setText(owner.view.province.getPifName()+owner.view.city.getCitName());
		}
	}

}
