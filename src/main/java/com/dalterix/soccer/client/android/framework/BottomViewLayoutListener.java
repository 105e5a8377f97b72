/*
 * Resizes a placeholder view on the practice-detail screen to match a loaded view's height on
 * every global layout pass. It reaches that screen through the callbacks object that registered
 * it.
 */
package com.dalterix.soccer.client.android.framework;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class BottomViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final BottomViewLoaderCallbacks owner;
	private final View view;

	BottomViewLayoutListener(BottomViewLoaderCallbacks owner, View view) {
		this.owner = owner;
		this.view = view;
	}

	// Keeps the placeholder view as tall as the loaded view
	@Override
	public void onGlobalLayout() {
		View invisibleView = this.owner.owner.rootView.findViewById(ViewIds.v_practice_details_invisible_view);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) invisibleView.getLayoutParams();
		// The height is read on each pass, so later size changes of the loaded view are followed
		// too.
		layoutParams.height = this.view.getHeight();
		invisibleView.setLayoutParams(layoutParams);
	}
}
