/*
 * Package-visible fields with no logic, one view per kind of main menu row, each null until it is
 * set.
 */
package com.dalterix.soccer.client.android.framework;

import android.view.View;

/**
 * Holds the view a main menu row was inflated into, under the field of its layout.
 */
class MenuItemViewHolder {
	View titleCenteredView;
	View dividerEntireView;
	View dividerPartialLeftView;
	View dividerPartialRightView;
	View optionLeftView;
	View optionRightView;
	View followedUserView;
	View recentEventView;
	View defaultCoachView;
}
