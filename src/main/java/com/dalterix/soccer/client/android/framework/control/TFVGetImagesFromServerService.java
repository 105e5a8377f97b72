/*
 * Downloads one image per intent from the server and writes it into the local file that
 * ImageStorage maps to the given path and type. The intent carries the path, a followed coach id,
 * the request type and the image type as string extras. User profile images are fetched by path
 * alone; every other request sends the relative name, the coach id and the type's value. Both
 * calls go through ServiceRequest with the application's test-user flag, and the payload bytes are
 * copied into the file.
 */
package com.dalterix.soccer.client.android.framework.control;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.dalterix.soccer.client.android.framework.model.ImageRequestType;
import com.dalterix.soccer.client.android.framework.model.ImageType;
import com.dalterix.soccer.client.android.framework.model.TFVServerImage;
import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServiceRequest;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.ImageStorage;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Locale;

public class TFVGetImagesFromServerService extends IntentService
{

    public TFVGetImagesFromServerService()
    {
        super("TFVGetImagesFromServerService");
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
        //Image Name
        String imagePath = intent.getStringExtra("com.dalterix.soccer.client.android.extra_image_path");
        String coachId = intent.getStringExtra("com.dalterix.soccer.client.android.extra_followed_coach_id");
        String imageRequestTypeStr = intent.getStringExtra("com.dalterix.soccer.client.android.extra_image_service_type");
        String imageTypeStr = intent.getStringExtra("com.dalterix.soccer.client.android.extra_image_type");
        
        // Without both type extras the intent is dropped and nothing is written; the path and
        // coach id are not checked here.
        if(imageRequestTypeStr != null && imageTypeStr != null)
        {
            // valueOf needs the exact constant name and throws on any other string. This runs
            // before the try block, so that exception is not logged by the handler below.
            ImageRequestType imageRequestType = ImageRequestType.valueOf(imageRequestTypeStr);
            ImageType imageType = ImageType.valueOf(imageTypeStr);
            
            byte[] imageData = null;

            ImageStorage imageStorage = new ImageStorage(getBaseContext());
            // The target file is resolved from the full local path, and the same file is written
            // whichever server call is made.
            File file = imageStorage.getImageFile(imagePath, imageType);
            try
            {
                if(imageRequestType == ImageRequestType.GET_USER_PROFILE_IMAGE)
                {
                    ServiceRequest serviceRequest = new ServiceRequest();
                    boolean authen = ((ThemeApplication)getApplication()).isTestUser();
                    TFVServerImage servImg = (TFVServerImage) serviceRequest.callService(getBaseContext(), "GetUserProfileImage", authen, imagePath).getPayload();
                    imageData = servImg.getImageData();
                }else
                {

                    // The server receives toRelativePath's form of the path for this image type,
                    // not the local path itself.
                    String name = imageStorage.toRelativePath(imagePath, imageType);
                    ServiceRequest serviceRequest = new ServiceRequest();
                    boolean authen = ((ThemeApplication)getApplication()).isTestUser();
                    TFVServerImage servImg = (TFVServerImage) serviceRequest.callService(getBaseContext(), "GetImageWithNameFromServer", authen, name, coachId, imageType.getValue()).getPayload();
                    imageData = servImg.getImageData();
                }


                // FileOutputStream opened this way truncates the file, so the downloaded bytes
                // replace any existing content.
                ByteArrayInputStream bais = new ByteArrayInputStream(imageData);
                OutputStream os = new FileOutputStream(file);
                CommonUtils.copyStream(bais, os);

                os.close();
            }catch (Throwable ex)
            {
                // Any failure, including a null payload or null image data, is logged with the
                // coach, the path and both type names, and the intent then ends with no retry.
                Log.e("TFVGetImagesFromServerService", String.format(Locale.US, "Error-%s: Coach:%s imagePath:%s serviceType:%s imageType:%s",
                        "TFVGetImagesFromServerService",
                        coachId,
                        imagePath,
                        imageRequestType.name(),
                        imageType.name()
                ));
            }
        }

    }

    public int onStartCommand(Intent intent, int flags, int startId)
    {
        isRunning = true;

        return super.onStartCommand(intent, flags, startId);
    }
}
