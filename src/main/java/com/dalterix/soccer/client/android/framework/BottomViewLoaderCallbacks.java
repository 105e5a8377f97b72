/*
 * Loads a view for the practice-detail screen and adds it at the bottom of that screen's content
 * layout. onCreateLoader builds a ViewLoader named after the screen's class, giving
 * "PracticeDetailFragment2.java". onLoadFinished casts the raw result and passes it to
 * handleResult, which also registers a listener that keeps a placeholder as tall as the new view.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.dalterix.soccer.client.android.framework.control.ViewLoader;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;

class BottomViewLoaderCallbacks extends FragmentLoaderCallbacks {
	final PracticeDetailFragment2 owner;

	BottomViewLoaderCallbacks(PracticeDetailFragment2 owner) {
		super(owner);
		this.owner = owner;
	}

	public void handleResult(Loader<View> loader, View result) {
		if (result != null) {
			ViewTreeObserver vto = result.getViewTreeObserver();
			vto.addOnGlobalLayoutListener(new BottomViewLayoutListener(this, result));

			// Full width, pinned to the bottom of the content layout
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
			layoutParams.addRule(9, -1);
			layoutParams.addRule(11, -1);
			layoutParams.addRule(12, -1);
			this.owner.contentLayout.addView(result, layoutParams);
		}
		// A null result adds nothing but still reaches the base class. Calling super here avoids
		// re-entering the override below.
		super.onLoadFinished(loader, result);
	}

	@Override
	public Loader<View> onCreateLoader(int id, Bundle args) {
		loader = new ViewLoader(this.owner.getActivity(), this.owner
				.getClass().getSimpleName() + ".java");
		return super.onCreateLoader(id, args);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onLoadFinished(Loader loader, Object data) {
		handleResult(loader, (View) data);
	}
}
