/*
 * Loads named images into ImageViews through a memory cache, a file cache and three server paths,
 * then crops, rounds or grays them for display. display records the name each view currently wants
 * and either shows a cached bitmap at once or submits a LoadImageTask to a pool of 20 threads.
 * That task calls loadImage, stores the result in memoryCache and posts a DisplayImageTask to
 * mainHandler, which calls showBitmap. isStale compares a request against pendingUrls at each hop,
 * so a view rebound to another name drops older results. display sets imageFiles, which loadImage
 * reads, so display must run before any load.
 */
package com.dalterix.soccer.client.android.framework.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.widget.ImageView;

import com.dalterix.soccer.client.android.framework.IntegerResources;
import com.dalterix.soccer.client.android.framework.model.ImageType;
import com.dalterix.soccer.client.android.framework.model.TFVServerImage;
import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServiceRequest;
import com.dalterix.soccer.client.android.framework.utils.BitmapCache;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.ImageStorage;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class ImageLoader {

    private ImageStorage imageFiles;
    private Context context;
    /**
     * Shared with LoadImageTask, which fills it, and cleared by loadImage when decoding runs out
     * of memory.
     */
    BitmapCache memoryCache = new BitmapCache();

    /**
     * Latest name wanted by each view. Weak keys let discarded views drop out, and the
     * synchronized wrapper is needed because the UI thread writes the map while pool threads read
     * it in isStale.
     */
    private Map<ImageView, String> pendingUrls = Collections.synchronizedMap(
            new WeakHashMap<ImageView, String>());
    /**
     * Bound to the looper of the thread that constructs the loader, so DisplayImageTask runs on
     * that thread.
     */
    Handler mainHandler = new Handler();
    /**
     * At most 20 loads run at once; further requests wait in the pool's queue.
     */
    private ExecutorService threadPool = Executors.newFixedThreadPool(20);
    /**
     * A zero in either size turns scaleToFit into a no-op.
     */
    private int maxWidth;
    private int maxHeight;
    private String userId;

    public ImageLoader(Context context, int w, int h, String userId) {
        this.maxWidth = w;
        this.maxHeight = h;
        this.context = context;
        this.userId = userId;
    }

    /**
     * Scales the bitmap up to the configured size when it is smaller than that size.
     */
    Bitmap scaleToFit(Bitmap b) {
        // Uses the smaller of the two ratios so the result fits both limits. With limits 200x100
        // and a 50x50 bitmap, rw is 4, rh is 2 and r is 2, giving 100x100; a 400x100 bitmap gives
        // r = 0.5 and is returned unchanged, since images are only ever enlarged.
        if ((this.maxWidth != 0) && (this.maxHeight != 0)) {
            int w = b.getWidth();
            int h = b.getHeight();
            float rw = (float)maxWidth / w;
            float rh = (float)maxHeight / h;
            float r = rw <= rh ? rw : rh;

            if (r <= 1) return b;

            Matrix mtx = new Matrix();
            mtx.postScale(r, r);
            return Bitmap.createBitmap(b, 0, 0, w, h, mtx, true);
        }
        return b;
    }

    /**
     * Decodes the image stored in the given file, or returns null if it can't be read.
     */
    private Bitmap decodeFile(File f) {
        try
        {
            //decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // The first pass only reads the bounds into o and allocates no pixels; the second
            // stream decodes the full bitmap with default options.
            o.inJustDecodeBounds = true;
            FileInputStream stream = new FileInputStream(f);
            BitmapFactory.decodeStream(stream, null, o);
            stream.close();

            FileInputStream stream2=new FileInputStream(f);
            Bitmap bitmap=BitmapFactory.decodeStream(stream2);
            stream2.close();

            return bitmap;
        }
        catch (FileNotFoundException e) {
        }
        catch (IOException e) {
        }
        // A missing cache file ends here, which loadImage treats as a cache miss.
        return null;
    }

    /**
     * Runs on a pool thread. Tries the file cache first, then downloads according to the request's
     * imageType, writes the bytes to the cache file and decodes them. Returns null on any failure.
     */
    Bitmap loadImage(String imgUrl, ImageType imageType) {

        // Each download branch below writes into this same file, so the next call for this name
        // and type finds it through decodeFile.
        File f = imageFiles.getImageFile(imgUrl, imageType);

        //from SD cache
        //CHECK : if trying to decode file which not exist in cache return null
        Bitmap b = decodeFile(f);
        if(b != null)
            return b;

        Bitmap bitmap = null;
        try {
            // Only this type treats imgUrl as a web address fetched over HTTP; the other two types
            // ask the app's service layer, passing the name as an argument.
            if (imageType == ImageType.IMAGE_TYPE_SERVER_USER_CACHED_FACEBOOK_IMAGES) {
                URL imageUrl = new URL(imgUrl);
                HttpGet httpRequest = null;

                try {
                    httpRequest = new HttpGet(imageUrl.toURI());
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }

                HttpClient httpclient = new DefaultHttpClient();
                HttpResponse response = httpclient
                        .execute(httpRequest);

                HttpEntity entity = response.getEntity();
                // Buffering the entity lets the whole body be read into memory as one array before
                // anything is written.
                BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(
                        entity);

                // The same byte array feeds both the cache file and the decode, so the network is
                // read once.
                byte[] array = CommonUtils.readBytes(bufHttpEntity.getContent());
                InputStream is = new ByteArrayInputStream(array);

                // Copy the stream to the cache file
                OutputStream os = new FileOutputStream(f);
                CommonUtils.copyStream(is, os);
                os.close();

                // Decode the downloaded bytes
                bitmap = BitmapFactory.decodeByteArray(array, 0, array.length);
            }
            else if (imageType == ImageType.IMAGE_TYPE_APP_COACH_PROFILE_PICTURE) {
                ServiceRequest serviceRequest = new ServiceRequest();
                // The coach profile path passes imgUrl as the argument of the GetUserProfileImage
                // service call, together with the test-user flag from the application object.
                TFVServerImage profileImage = (TFVServerImage) serviceRequest.callService( context, "GetUserProfileImage", ((ThemeApplication) CommonUtils.getApplication2(context)).isTestUser(), imgUrl).getPayload();

                byte[] array = profileImage.getImageData();

                InputStream is = new ByteArrayInputStream(array);

                // Copy the stream to the cache file
                OutputStream os = new FileOutputStream(f);
                CommonUtils.copyStream(is, os);
                os.close();

                // Decode the downloaded bytes
                bitmap = BitmapFactory.decodeByteArray(array, 0, array.length);
            }
            else {
                // Request the correct file (organized) from the server
                String imageRelativePath = imageFiles.toRelativePath(imgUrl, imageType);
                ServiceRequest serviceRequest = new ServiceRequest();
                TFVServerImage imageEntity = (TFVServerImage) serviceRequest.callService( context, "GetImageWithNameFromServer", ((ThemeApplication) CommonUtils.getApplication2(context)).isTestUser(), imageRelativePath,userId, imageType.getValue() ).getPayload();

                byte[] array = imageEntity.getImageData();

                InputStream is = new ByteArrayInputStream(array);

                // Copy the stream to the cache file
                OutputStream os = new FileOutputStream(f);
                CommonUtils.copyStream(is, os);
                os.close();

                // Decode the downloaded bytes
                bitmap = BitmapFactory.decodeByteArray(array, 0, array.length);
            }

        } catch (NumberFormatException e) {
        } catch (SocketTimeoutException e) {
        } catch (ArrayIndexOutOfBoundsException e) {
        } catch (org.a.c e) {
        } catch (IOException e) {
        } catch (Throwable t) {
            // The listed exceptions fall through with bitmap still null, since it is assigned only
            // after the file is written. An OutOfMemoryError empties the memory cache to free
            // bitmaps for later loads.
            if (t instanceof OutOfMemoryError) {
                memoryCache.clear();
            }
            bitmap = null;
        }
        return bitmap;
    }

    @SuppressLint("NewApi")
	void showBitmap(ImageView imageView, Bitmap b, boolean isgrayscale, boolean isRoundCornerImages, boolean isCropSquareImages, boolean isCropCircleImages)
    {
        Bitmap newBitmap;

        // Square crop wins when both crop flags are set; rounding then applies to whichever bitmap
        // resulted, so a circle with rounding gets both masks.
        if (isCropSquareImages)
        {
            newBitmap = cropSquare(b);
        }
        else if (isCropCircleImages)
        {
            newBitmap = circleCrop(b);
        }
        else
        {
            newBitmap = b;
        }

        if (isRoundCornerImages)
        {
            newBitmap = roundCorners(newBitmap);
        }
        
        imageView.setImageBitmap(newBitmap);
        
        // The filter is set or cleared on every call because views are reused, and a recycled view
        // would otherwise keep the previous entry's grayscale.
        setGrayscale(imageView, isgrayscale);        
    }
    
    private void setGrayscale(ImageView imageView, boolean isgrayscale)
    {
        if (isgrayscale)
        {
                ColorMatrix colorMatrix = new ColorMatrix();
                // Saturation 0 removes all colour, leaving only gray levels.
                colorMatrix.setSaturation(0);
                ColorMatrixColorFilter matrixColor = new ColorMatrixColorFilter(colorMatrix);
                imageView.setColorFilter(matrixColor);
        }
        else
        {
                imageView.setColorFilter(null);
        }
        
    }

    private void loadAsync(String url, ImageView imageView, ImageType imageType, boolean isgrayscale, boolean isRoundCornerImages, boolean isCropSquareImages, boolean isCropCircleImages)
    {
        // The request carries the view, name, type and display flags, so the pool thread and later
        // the handler thread can check staleness and shape the result.
        ImageRequest2 imageRequestWrapper = new ImageRequest2(this, url, imageView, imageType, isgrayscale, isRoundCornerImages, isCropSquareImages, isCropCircleImages);
        threadPool.submit(new LoadImageTask(this, imageRequestWrapper));
    }
    
    // ------ Draw rounded rect borders for the remaining bitmap
    private Bitmap roundCorners(Bitmap b) 
    {
        Bitmap output = Bitmap.createBitmap(b.getWidth(), b.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, b.getWidth(), b.getHeight());
        final RectF rectF = new RectF(rect);
        // The corner radius is a percentage of the width taken from an integer resource; the
        // division happens in integer arithmetic before the result becomes a float, so a resource
        // value of 10 and a width of 155 give a radius of 15, not 15.5.
        float roundPx = (context.getResources().getInteger(IntegerResources.imageview_round_corner_size) * b.getWidth()) / 100;

        paint.setAntiAlias(true);
        // The output starts fully transparent; the opaque rounded rectangle then marks which
        // pixels are kept.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN draws the source bitmap only where the rectangle was painted, so the corners stay
        // transparent and the paint colour itself never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(b, rect, rect, paint);

        return output;
    }
    
    /**
     * Crops the Bitmap to a square and masks it with a circle
     * @param b - Bitmap to be modified
     */
    private Bitmap circleCrop(Bitmap b)
    {
        // Squaring first means the circle spans the full width: a 300x200 input becomes 200x200,
        // and the circle has radius 100 centred at (100, 100).
        Bitmap a = cropSquare(b);

        Bitmap output = Bitmap.createBitmap(a.getWidth(), a.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final int min =  a.getWidth();
        final Rect rect = new Rect(0, 0, min, min);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawCircle(min/2, min/2, min/2, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(a, rect, rect, paint);
        return output;
    }
    
    private Bitmap cropSquare(Bitmap b)
    {
        Bitmap a = null;
        // Tall images keep their top square; wide images keep the centre square. For 300x200,
        // middle is 50 and the crop covers x 50 to 249; for 200x300 the crop is the top 200x200. A
        // square input is returned as the same object.
        if (b.getWidth() != b.getHeight())
        {
            if (b.getHeight() > b.getWidth())
            {
                a = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getWidth());
            }
            else
            {
                int middle = (b.getWidth() - b.getHeight()) / 2;
                a = Bitmap.createBitmap(b, middle, 0, b.getHeight(), b.getHeight());
            }
        }
        else
        {
            a = b;
        }
        
        return a;
    }

    boolean isStale(ImageRequest2 imageRequestWrapper) {
    	// A request is stale when its view has no pending name, after a display with an empty
    	// name, or has a different one, after the view was rebound. The check uses string
    	// equality, so the same name displayed twice keeps both requests live.
    	String url = pendingUrls.get(imageRequestWrapper.imageView);
        return url == null || !url.equals(imageRequestWrapper.url);
    }

    /**
     * Loads a bitmap from the specified url, caching it and displaying it in
     * the specified ImageView
     * @param fileName - String with the name of the File associated to the URL or Local resource
     */
    public void display(String fileName, ImageView imageView, int defaultResource, ImageType imageType, boolean isRoundCornerImages, boolean isgrayscale, boolean isCropSquareImages, boolean isCropCircleImages)
    {
        // Recreated on each call; loadImage on the pool threads uses whichever instance was set
        // last.
        this.imageFiles = new ImageStorage(context);

    	Bitmap bmp = null;
        // A null or empty name skips loading and clears the view's previous url mapping.
        if (fileName == null || fileName.equals(""))
        {
            // Removing the mapping makes any load still in flight for this view stale, so it can't
            // overwrite the view later.
            pendingUrls.remove(imageView);
        }
        else
        {
            // The name is recorded before the cache lookup, so both the synchronous and the
            // asynchronous path see it as current.
            pendingUrls.put(imageView, fileName);
            bmp = memoryCache.get(fileName);
            if (bmp != null) {
                showBitmap(imageView, scaleToFit(bmp), isgrayscale, isRoundCornerImages, isCropSquareImages, isCropCircleImages);
            }
            else {
                loadAsync(fileName, imageView, imageType, isgrayscale, isRoundCornerImages, isCropSquareImages, isCropCircleImages);
            }
        }

        // The placeholder is shown whenever the bitmap wasn't in memory, including while an async
        // load is pending, which DisplayImageTask later replaces. A resource id of zero or less
        // skips the placeholder.
        if (bmp == null && defaultResource > 0) {
            showBitmap(imageView, scaleToFit(BitmapFactory.decodeResource(context.getResources(), defaultResource)), isgrayscale, isRoundCornerImages, isCropSquareImages, isCropCircleImages);

        }
    }

}
