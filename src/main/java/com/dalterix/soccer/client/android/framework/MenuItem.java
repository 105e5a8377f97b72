/*
 * Data for one menu row: MainMenuAdapter picks the layout from type and leftAligned, and fills it
 * from the texts, the image fields or dataIndex.
 */
package com.dalterix.soccer.client.android.framework;

import com.dalterix.soccer.client.android.framework.model.ListItemType;

class MenuItem {

	ListItemType type;
	String title;
	String subtitle;
	boolean leftAligned;
	String imageUrl;
	int imageResId;
	int dataIndex;
	int sortOrder;
	final TFVDalteRixClientActivity activity;

	MenuItem(TFVDalteRixClientActivity activityRef) {
		activity = activityRef;
	}
}
