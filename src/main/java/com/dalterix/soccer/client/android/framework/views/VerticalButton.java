/*
 * Reuses Button's own measuring and text layout and only exchanges the axes: onMeasure measures
 * against swapped specs and flips the result, and onDraw paints the flat layout on a rotated
 * canvas.
 */
package com.dalterix.soccer.client.android.framework.views;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button whose text runs upright, bottom to top: it is measured with width and height swapped
 * and drawn on a turned canvas.
 */
public class VerticalButton extends Button {

	public VerticalButton(Context context) {
		super(context);
	}

	public VerticalButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VerticalButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		// Button measured the label lying flat, so its width is the upright height: a 120x40
		// result becomes 40 wide and 120 tall.
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (getLayout() == null) return;
		TextPaint paint = getPaint();
		// super.onDraw is not called, so the paint must take the current state's text colour here.
		paint.setColor(getCurrentTextColor());
		paint.drawableState = getDrawableState();
		canvas.save();
		canvas.translate(0, getHeight());
		canvas.rotate(-90);
		canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
		getLayout().draw(canvas);
		canvas.restore();
	}
}
