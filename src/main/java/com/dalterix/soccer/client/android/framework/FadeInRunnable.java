/*
 * Starts the slow fade-in animation on the splash activity's root RelativeLayout. Clearing any
 * running animation and resetting the loaded one make the fade start from its beginning.
 */
package com.dalterix.soccer.client.android.framework;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

class FadeInRunnable implements Runnable {
	final TFVSplashActivity activity;
	FadeInRunnable(TFVSplashActivity splashActivity){
		activity = splashActivity;
	}
	
	@Override
	public void run() {
		Animation fadeIn = AnimationUtils.loadAnimation(activity, AnimationRes.fade_in_slow);
		fadeIn.reset();
		RelativeLayout rl = (RelativeLayout) activity.findViewById(ViewIds.rl_splash_layout_id);
		rl.clearAnimation();
		rl.startAnimation(fadeIn);
	}
}
