/*
 * Shows a loaded bitmap in the request's ImageView after ImageLoadRunnable posts it through the
 * loader's main handler; it does nothing when the loader marks the request stale or the bitmap is
 * null, and it rounds the corners when the request asks for it.
 */
package com.dalterix.soccer.client.android.framework.control;

import android.graphics.Bitmap;

class BitmapDisplayRunnable implements Runnable
{
	final ServerImageLoader cache;
	ImageRequest request;
	Bitmap bitmap;
	
	public BitmapDisplayRunnable(ServerImageLoader cache, Bitmap bitmap, ImageRequest request)
	{	
		this.cache = cache;
		this.bitmap = bitmap;
		this.request = request;
	}
	
	@Override
	public void run()
	{
		if (this.cache.isStale(this.request))
		{
			return;
		}
		
		if (null != this.bitmap)
		{
			this.request.imageView.setImageBitmap(this.request.rounded ? this.cache.roundCorners(this.bitmap) : this.bitmap);
		}
	}
}
