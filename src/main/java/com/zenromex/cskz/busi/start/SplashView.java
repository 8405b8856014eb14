/*
 * Shows the startup splash screen: building one replaces the given activity's whole content with
 * the splash layout and puts the release splash image into its image view.
 */
package com.zenromex.cskz.busi.start;

import android.widget.ImageView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.ui.base.LoadingDialog;

public class SplashView extends LoadingDialog {
	private StartActivity activity = null;
	private ImageView splashImage = null;
	
	public SplashView(StartActivity activity) {
		super(activity);
		
		this.activity = activity;
		
		showSplashImage();
	}
	
	private void showSplashImage(){
		activity.setContentView(R.layout.splash_view);
		splashImage = (ImageView) activity.findViewById(R.id.splash_image);
		splashImage.setImageResource(R.drawable.splash_release);
	}

}
