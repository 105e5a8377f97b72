/*
 * Turns horizontal flings into ViewFlipper page changes, and single taps into showing or hiding
 * the header of the TFVDalteRixClientActivity singleton. A fling counts only if its horizontal
 * travel exceeds minDistance and its horizontal speed exceeds minVelocity.
 */
package com.dalterix.soccer.client.android.framework.utils;

import android.content.Context;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.dalterix.soccer.client.android.framework.AnimationRes;
import com.dalterix.soccer.client.android.framework.TFVDalteRixClientActivity;

/**
 * GestureListener para ViewFlipper.
 */
public class ViewFlipperGestureListener extends SimpleOnGestureListener {
	
	private Context context;
	private ViewFlipper flipper;
	private int minDistance;
	private int minVelocity;
	
	public ViewFlipperGestureListener(Context context, ViewFlipper flipper, int minDistance, int minVelocity) {
		this.context = context;
		this.flipper = flipper;
		
		this.minDistance = minDistance;
		this.minVelocity = minVelocity;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		try {
			// Example with minDistance 120 and minVelocity 200: start x 500, end x 300, velocityX
			// -900 gives 200 > 120 and 900 > 200, so the next view slides in from the right.
			if (e1.getX() - e2.getX() > minDistance && Math.abs(velocityX) > minVelocity) {
				flipper.setInAnimation(AnimationUtils.loadAnimation(context, AnimationRes.viewflipper_swipe_left_in));
				flipper.setOutAnimation(AnimationUtils.loadAnimation(context, AnimationRes.viewflipper_swipe_left_out));
				flipper.showNext();
				return true;
			} else if (e2.getX() - e1.getX() > minDistance && Math.abs(velocityX) > minVelocity) {
				flipper.setInAnimation(AnimationUtils
						.loadAnimation(context, AnimationRes.viewflipper_swipe_right_in));
				flipper.setOutAnimation(AnimationUtils.loadAnimation(context, AnimationRes.viewflipper_swipe_right_out));
				flipper.showPrevious();
				return true;
			}
		} 
		catch (Exception e) {
			// Reports only when assertions are enabled; otherwise execution falls through to
			// return false.
			assert false : "\n########" + "\n# FAIL in " + CommonUtils.callerLocation() + "." + 
					"\n# EXCEPTION " + e.getMessage() + " \n########";
		}
		
		// Unhandled when the fling is too short, too slow or mostly vertical.
		return false;
	}
	
	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		
		// Needs the activity singleton to exist when a tap arrives, or this throws
		// NullPointerException.
		if (TFVDalteRixClientActivity.getInstance().isHeaderVisible()) {
			
			TFVDalteRixClientActivity.getInstance().hideHeader();
		}
		else {
			
			TFVDalteRixClientActivity.getInstance().showHeader();
		}
		
		return super.onSingleTapConfirmed(e);
	}
	
}
