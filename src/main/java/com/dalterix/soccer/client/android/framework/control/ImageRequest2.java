package com.dalterix.soccer.client.android.framework.control;

import android.widget.ImageView;

import com.dalterix.soccer.client.android.framework.model.ImageType;

/**
 * One ImageLoader request: the file name or url, the target view, the image type and how the
 * bitmap is shown.
 */
class ImageRequest2
{
	final ImageLoader loader;
	public String url;
	public ImageView imageView;
	public ImageType imageType;
	public boolean grayscale;
	public boolean rounded;
	public boolean square;
	public boolean circle;

	public ImageRequest2(ImageLoader loader, String url, ImageView imageView, ImageType imageType, boolean grayscale, boolean rounded, boolean square, boolean circle)
	{
		this.loader = loader;
		this.url = url;
		this.imageView = imageView;
		this.imageType = imageType;
		this.grayscale = grayscale;
		this.rounded = rounded;
		this.square = square;
		this.circle = circle;
	}
}
