// Stand-in for the chart library's GraphicalView: no version of the library is served here.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

/**
 * Draws a pie: one slice per value of the series, its share of the total, in the colour of the
 * slice's renderer, with the labels and the legend the renderer asks for.
 */
public class GraphicalView extends View {

	private final CategorySeries series;
	private final DefaultRenderer renderer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	GraphicalView(Context context, CategorySeries series, DefaultRenderer renderer) {
		super(context);
		this.series = series;
		this.renderer = renderer;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// In a scrolling parent the pie takes a square of the width, plus the legend below it.
		if (renderer.isInScroll() && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			int height = getMeasuredWidth() + (int) legendHeight();
			if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
				height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
			}
			setMeasuredDimension(getMeasuredWidth(), height);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = series.getItemCount();
		double total = 0;
		for (int i = 0; i < count; i++) {
			total += series.getValue(i);
		}
		if (total <= 0 || renderer.getSeriesRendererCount() == 0) {
			return;
		}
		float legendHeight = legendHeight();
		float size = Math.min(getWidth(), getHeight() - legendHeight) * 0.9f;
		if (size <= 0) {
			return;
		}
		float centerX = getWidth() / 2f;
		float centerY = (getHeight() - legendHeight) / 2f;
		float radius = size / 2f;
		oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

		float start = -90f;
		for (int i = 0; i < count; i++) {
			float sweep = (float) (series.getValue(i) / total * 360d);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(sliceColor(i));
			canvas.drawArc(oval, start, sweep, true, paint);
			if (renderer.isShowLabels() && sweep > 0 && series.getCategory(i) != null) {
				double middle = Math.toRadians(start + sweep / 2f);
				paint.setColor(renderer.getLabelsColor());
				paint.setTextSize(renderer.getLabelsTextSize());
				paint.setTextAlign(Paint.Align.CENTER);
				canvas.drawText(series.getCategory(i),
						centerX + (float) Math.cos(middle) * radius * 0.65f,
						centerY + (float) Math.sin(middle) * radius * 0.65f + renderer.getLabelsTextSize() / 3f,
						paint);
			}
			start += sweep;
		}

		if (renderer.isShowLegend()) {
			float textSize = renderer.getLegendTextSize();
			float y = getHeight() - legendHeight;
			paint.setTextSize(textSize);
			paint.setTextAlign(Paint.Align.LEFT);
			for (int i = 0; i < count; i++) {
				y += textSize * 1.5f;
				paint.setColor(sliceColor(i));
				canvas.drawRect(textSize, y - textSize, textSize * 2, y, paint);
				paint.setColor(renderer.getLabelsColor());
				if (series.getCategory(i) != null) {
					canvas.drawText(series.getCategory(i), textSize * 2.5f, y, paint);
				}
			}
		}
	}

	private int sliceColor(int index) {
		return renderer.getSeriesRendererAt(index % renderer.getSeriesRendererCount()).getColor();
	}

	private float legendHeight() {
		return renderer.isShowLegend() ? series.getItemCount() * renderer.getLegendTextSize() * 1.5f + renderer.getLegendTextSize() / 2f : 0f;
	}
}
