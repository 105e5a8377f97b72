/*
 * Runs on the loader's handler thread to put a finished bitmap into its view, shaped as the
 * request asks.
 */
package com.dalterix.soccer.client.android.framework.control;

import android.graphics.Bitmap;

class DisplayImageTask implements Runnable {

    final ImageLoader loader;
    Bitmap bitmap;
    ImageRequest2 request;

    public DisplayImageTask(ImageLoader loader, Bitmap bitmap, ImageRequest2 request) {

        this.loader = loader;
        this.bitmap = bitmap;
        this.request = request;
    }

    @Override
    public void run() {
        // The view may have been rebound to another name since this task was posted, so a stale
        // result is dropped; a null bitmap leaves the view as it is.
        if(loader.isStale(request)) return;
        if(bitmap != null)
            loader.showBitmap(request.imageView, loader.scaleToFit(bitmap), request.grayscale, request.rounded, request.square, request.circle);
    }
}
