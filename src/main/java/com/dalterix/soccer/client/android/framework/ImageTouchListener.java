/*
 * Passes every touch on the image flipper to the fragment's gesture detector, then rewrites the
 * title as the one-based index over the image count. For example, after a swipe from child 0 to
 * child 1 of 4 images it reads "2 <of> 4".
 */
package com.dalterix.soccer.client.android.framework;

import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

class ImageTouchListener implements View.OnTouchListener {
	final ImageDetailFragment fragment;

	ImageTouchListener(ImageDetailFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		fragment.gestureDetector.onTouchEvent(event);
		int index=fragment.imageFlipper.getDisplayedChild();
		TFVDalteRixClientActivity.getInstance().setAppTitle(String.format(Locale.US, "%d %s %d", index+1,fragment.getActivity().getResources().getString( com.dalterix.soccer.client.android.framework.StringResourceIds.MISC_Of_V5),fragment.images.size()));
		return true;
	}
}
