package com.dalterix.soccer.client.android.framework;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerEventListener implements DrawerLayout.DrawerListener {
	
	final TFVDalteRixClientActivity activity;
	
	DrawerEventListener(TFVDalteRixClientActivity activityRef){
		activity = activityRef;
	}

	/**
	 * Each event goes first to drawerToggle so its indicator follows the drawer, then to
	 * leftSlidingMenuHelper for the menu's own action.
	 */
	@Override
	public void onDrawerClosed(View arg0) {
		activity.drawerToggle.onDrawerClosed(arg0);
		activity.leftSlidingMenuHelper.onDrawerClosedAction();
		
	}

	@Override
	public void onDrawerOpened(View arg0) {
		activity.drawerToggle.onDrawerOpened(arg0);
		activity.leftSlidingMenuHelper.onDrawerOpenedAction();
		
	}

	@Override
	public void onDrawerSlide(View arg0, float arg1) {
		activity.drawerToggle.onDrawerSlide(arg0, arg1);
	}

	@Override
	public void onDrawerStateChanged(int arg0) {
		activity.drawerToggle.onDrawerStateChanged(arg0);
	}

}
