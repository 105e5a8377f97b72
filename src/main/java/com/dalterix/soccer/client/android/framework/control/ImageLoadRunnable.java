/*
 * Loads one image off the main thread. Unless the request is already stale, it loads the bitmap,
 * saves it under the URL in the loader's image files, and posts a BitmapDisplayRunnable to the
 * main handler if the request is still current. Any Throwable is printed and dropped.
 */
package com.dalterix.soccer.client.android.framework.control;

import android.graphics.Bitmap;

class ImageLoadRunnable implements Runnable
{
	final ServerImageLoader cache;
	ImageRequest request;
	
	ImageLoadRunnable(ServerImageLoader cache, ImageRequest request)
	{
		this.cache = cache;
		this.request = request;
	}
	
	@Override
	public void run()
	{
		try
		{
			if(!this.cache.isStale(this.request))
			{
				Bitmap bmp = this.cache.loadBitmap(this.request.url, this.request.source, this.request.cacheKey, request.imageType);
				this.cache.imageFiles.saveBitmap(this.request.url, bmp);
				
				if (this.cache.isStale(this.request))
				{
					return;
				}
				else
				{
					BitmapDisplayRunnable bitmapDisplayRunnable = new BitmapDisplayRunnable(this.cache, bmp, this.request);
					this.cache.mainHandler.post(bitmapDisplayRunnable);
				}	
			}
		}	
		catch(Throwable exception)
		{
			exception.printStackTrace();
		}
	}

}
