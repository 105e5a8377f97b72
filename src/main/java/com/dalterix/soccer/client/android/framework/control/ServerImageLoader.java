/*
 * Loads server images into ImageViews from a memory cache, a file cache under the app's cache
 * folder, or a service call. display tries the memory cache keyed by url and otherwise queues an
 * ImageLoadRunnable on a five-thread pool. loadBitmap, running on a pool thread, tries the file
 * cache and then the service, scales the result and stores it in memory. pendingUrls records the
 * newest url for each view, so isStale can spot work for a view that has since been given another
 * url.
 */
package com.dalterix.soccer.client.android.framework.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.widget.ImageView;

import com.dalterix.soccer.client.android.framework.IntegerResources;
import com.dalterix.soccer.client.android.framework.model.ImageRequestType;
import com.dalterix.soccer.client.android.framework.model.ImageType;
import com.dalterix.soccer.client.android.framework.model.TFVServerImage;
import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServiceRequest;
import com.dalterix.soccer.client.android.framework.utils.BitmapCache;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.ImageStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images that live on the server (user profile pictures, wall pictures, coach data images)
 * into ImageViews, from a memory cache, a file cache or the web service. The server-side
 * counterpart of ImageLoader; the last request made for each view is the one that wins.
 */
public class ServerImageLoader {

    private Context context;
    private int maxWidth;
    private int maxHeight;
    /**
     * Keyed by the url string. It is filled from pool threads in loadBitmap and read on the
     * calling thread in display.
     */
    private BitmapCache memoryCache = new BitmapCache();
    /**
     * Files of the downloaded images, in the cache folder that TFVCleanAllCacheImagesService empties.
     */
    ImageFiles imageFiles;
    /**
     * Created on the constructing thread, so BitmapDisplayRunnable runs on that thread's looper.
     * Build the downloader on the UI thread.
     */
    Handler mainHandler = new Handler();
    /**
     * Weak keys let a view that is no longer referenced drop out of the map. The synchronized
     * wrapper serialises each put and get made from different threads.
     */
    private Map<ImageView, String> pendingUrls = Collections.synchronizedMap(
            new WeakHashMap<ImageView, String>());
    private ExecutorService threadPool = Executors.newFixedThreadPool(5);

    public ServerImageLoader(Context context, int w, int h) {
        this.context = context;
        this.maxWidth = w;
        this.maxHeight = h;
        this.imageFiles = new ImageFiles(context);
    }

    /**
     * Shows the image named url (a user id for profile pictures) in imageView. ownerId is the user
     * that owns a wall or coach image, null for profile pictures. A null or empty url does nothing.
     */
    public void display(String url, ImageView imageView, ImageRequestType source, String ownerId, ImageType imageType, boolean rounded) {
        if (url == null || url.equals(""))
            return;

        // Recorded before the cache check, so even a cache hit overrides any load still pending
        // for this view.
        pendingUrls.put(imageView, url);
        Bitmap bmp = memoryCache.get(url);
        if (bmp != null) {
            // The cache keeps the square-cornered bitmap; a rounded copy is drawn again on each
            // hit.
            imageView.setImageBitmap(rounded ? roundCorners(bmp) : bmp);
        } else {
            threadPool.submit(new ImageLoadRunnable(this, new ImageRequest(this, url, imageView, source, ownerId, imageType, rounded)));
        }
    }

    /**
     * A request is stale when its view has since been given another url.
     */
    boolean isStale(ImageRequest request) {
        // If a view is bound to "a" and then to "b", the request for "a" finds "b" and is stale. A
        // view missing from the map also counts as stale.
        String url = pendingUrls.get(request.imageView);
        return url == null || !url.equals(request.url);
    }

    /**
     * Runs on a pool thread: the file cache first, then the web service. ownerId goes with wall and
     * coach images. Returns null when the image can't be had.
     */
    Bitmap loadBitmap(String url, ImageRequestType source, String ownerId, ImageType imageType) {
        Bitmap bitmap = imageFiles.loadBitmap(url);
        if (bitmap == null) {
            try {
                ServiceRequest serviceRequest = new ServiceRequest();
                // The test-user flag is read for each download, so the call goes to the server
                // mode of the current user.
                boolean testUser = ((ThemeApplication) CommonUtils.getApplication2(context)).isTestUser();
                TFVServerImage serverImage;
                if (source == ImageRequestType.GET_USER_PROFILE_IMAGE) {
                    serverImage = (TFVServerImage) serviceRequest.callService(context, "GetUserProfileImage", testUser, url).getPayload();
                } else {
                    // Wall and coach images are found by their relative storage path, the owning
                    // user's id and the image type's int value.
                    serverImage = (TFVServerImage) serviceRequest.callService(context, "GetImageWithNameFromServer", testUser,
                            new ImageStorage(context).toRelativePath(url, imageType), ownerId, imageType.getValue()).getPayload();
                }
                // A missing payload or missing bytes leave the bitmap null; decodeByteArray also
                // returns null for bytes it cannot decode.
                if (serverImage != null && serverImage.getImageData() != null) {
                    bitmap = BitmapFactory.decodeByteArray(serverImage.getImageData(), 0, serverImage.getImageData().length);
                }
            } catch (Exception e) {
                // Any failure, network or decoding, yields null for this request without retrying.
                bitmap = null;
            } catch (OutOfMemoryError e) {
                // On running out of memory, every cached bitmap is dropped to free space; this
                // image is given up.
                memoryCache.clear();
                bitmap = null;
            }
        }
        if (bitmap != null) {
            // Bitmaps from the file cache and from the server are both scaled before caching, so
            // the memory cache holds only bitmaps that fit the size limit.
            bitmap = scaleToFit(bitmap);
            memoryCache.put(url, bitmap);
        }
        return bitmap;
    }

    /**
     * Scales the bitmap down to the configured size when it is larger than that size.
     */
    private Bitmap scaleToFit(Bitmap b) {
        // A width or height of zero or less turns scaling off.
        if (this.maxWidth > 0 && this.maxHeight > 0) {
            float rw = (float) maxWidth / b.getWidth();
            float rh = (float) maxHeight / b.getHeight();
            // The smaller ratio keeps the aspect: with a 100x100 limit, a 400x200 bitmap gives rw
            // 0.25 and rh 0.5, so r is 0.25 and the result is 100x50. When r is 1 or more the
            // bitmap is not enlarged.
            float r = rw <= rh ? rw : rh;
            if (r < 1) {
                Matrix mtx = new Matrix();
                mtx.postScale(r, r);
                return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), mtx, true);
            }
        }
        return b;
    }

    /**
     * Draws the bitmap inside a rounded rect, as ImageLoader does.
     */
    Bitmap roundCorners(Bitmap b) {
        Bitmap output = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, b.getWidth(), b.getHeight());
        final RectF rectF = new RectF(rect);
        // The radius is a percentage of the width, computed in integers before the float
        // conversion: 10 and a width of 155 give 1550 / 100 = 15.
        float roundPx = (context.getResources().getInteger(IntegerResources.imageview_round_corner_size) * b.getWidth()) / 100;

        paint.setAntiAlias(true);
        // The output starts fully transparent, so the area outside the rounded rect stays
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);
        // Only the opacity of this colour matters: the rect is a mask, and SRC_IN then keeps the
        // bitmap's pixels only where the mask was drawn.
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(b, rect, rect, paint);

        return output;
    }

    /**
     * File cache of the downloaded images, one file per url in the cache folder of temporary images.
     */
    static class ImageFiles {
        private File directory;

        ImageFiles(Context context) {
            // Lives under the app's cache directory, which the system may clear.
            directory = new File(context.getCacheDir(), "TempImages");
        }

        private File getFile(String url) {
            // Creates the folder on demand for every lookup; the result of mkdirs is ignored.
            if (!directory.exists())
                directory.mkdirs();
            // The file name depends only on the url's hash code; a negative code gives a name that
            // starts with a minus sign.
            return new File(directory, String.valueOf(url.hashCode()) + ".jpg");
        }

        /**
         * Returns null when the url has no readable file.
         */
        Bitmap loadBitmap(String url) {
            File file = getFile(url);
            // Also null when the file exists but cannot be decoded.
            return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
        }

        /**
         * Writes the bitmap for the url unless it is null or already saved.
         */
        void saveBitmap(String url, Bitmap bitmap) throws IOException {
            File file = getFile(url);
            // An existing file is never overwritten, so the first saved version of a url is kept.
            if (bitmap == null || file.exists())
                return;
            FileOutputStream out = new FileOutputStream(file);
            try {
                // JPEG at quality 90; JPEG has no alpha channel, so any transparency is lost in
                // the saved file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                // Runs even if compress throws, so the file handle is released either way.
                out.close();
            }
        }
    }
}
