/*
 * Pool-thread half of a load: fetches the bitmap, caches it and posts it for display.
 */
package com.dalterix.soccer.client.android.framework.control;

import android.graphics.Bitmap;

class LoadImageTask implements Runnable {

    final ImageLoader loader;
    ImageRequest2 request;

    LoadImageTask (ImageLoader loader, ImageRequest2 r) {

        this.loader = loader;
        request = r;
    }

    @Override
    public void run() {
        try {
            // Checked before loading to skip network work for views already rebound.
            if(loader.isStale(request))
                return;
            Bitmap bmp = loader.loadImage(request.url, request.imageType);
            // Cached before the second check, so a result that arrives too late is still reused by
            // later display calls for the same name.
            loader.memoryCache.put(request.url, bmp);
            if(loader.isStale(request))
                return;

            // Show bitmap on UI thread
            DisplayImageTask bd = new DisplayImageTask(loader, bmp, request);
            loader.mainHandler.post(bd);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
