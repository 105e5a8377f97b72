/*
 * Carries one image load from ImageLoadRunnable to BitmapDisplayRunnable: the URL used to load and
 * save the bitmap, the source, cache key and image type given to loadBitmap, the target view, and
 * whether to round corners before display.
 */
package com.dalterix.soccer.client.android.framework.control;

import android.widget.ImageView;

import com.dalterix.soccer.client.android.framework.model.ImageRequestType;
import com.dalterix.soccer.client.android.framework.model.ImageType;

class ImageRequest
{
	final ServerImageLoader cache;
	public String cacheKey;
	public String url;
	public ImageView imageView;
	public ImageRequestType source;
	public ImageType imageType;
	public boolean rounded;
	
	public ImageRequest(ServerImageLoader cache, String url, ImageView imageView, ImageRequestType source, String cacheKey, ImageType imageType, boolean rounded)
	{
		this.cache = cache;
		this.url = url;
		this.imageView = imageView;
		this.source = source;
		this.cacheKey = cacheKey;
		this.imageType = imageType;
		this.rounded = rounded;
	}
}
