/*
 * Queued background job that clears the temporary images kept by ImageStorage, run on the
 * IntentService worker thread. A static flag is raised in onStartCommand, before the base class
 * queues the intent, and lowered in onDestroy.
 */
package com.dalterix.soccer.client.android.framework.control;

import android.app.IntentService;
import android.content.Intent;

import com.dalterix.soccer.client.android.framework.TFVDalteRixClientActivity;
import com.dalterix.soccer.client.android.framework.utils.ImageStorage;

public class TFVCleanAllCacheImagesService extends IntentService
{

    public TFVCleanAllCacheImagesService()
    {
        super("TFVCleanAllCacheImagesService");
    }

    private static boolean isRunning = false;

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        isRunning = false;
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        // When the activity reports it is running, the intent is consumed without deleting
        // anything, and nothing here schedules another attempt.
        if(!TFVDalteRixClientActivity.isRunning())
        {
            ImageStorage imgStorage = new ImageStorage(getApplicationContext());
            imgStorage.clearTempImages();
        }
    }

    public int onStartCommand(Intent intent, int flags, int startId)
    {
        isRunning = true;

        return super.onStartCommand(intent, flags, startId);
    }
}
