/*
 * Holds the activity reference and offers reset and drawer opened and closed hooks; every hook
 * here has an empty body.
 */
package com.dalterix.soccer.client.android.framework;

import java.io.Serializable;

class DrawerCallbacks implements Serializable {

	final TFVDalteRixClientActivity activity;

	DrawerCallbacks(TFVDalteRixClientActivity activityRef) {
		activity = activityRef;
	};

	public void reset() {};

	public void onDrawerClosedAction() {};

	public void onDrawerOpenedAction() {};


}
