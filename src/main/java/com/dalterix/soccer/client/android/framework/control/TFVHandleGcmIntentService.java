/*
 * Handles one cloud-messaging intent per call. It reads the message type, turns send errors and
 * deleted-message notices into system notifications, and routes a normal message's alert text
 * either to the running client activity or to a notification. The wake lock taken by the wakeful
 * broadcast receiver is released at the end, after the branch for the message type has run.
 */
package com.dalterix.soccer.client.android.framework.control;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.dalterix.soccer.client.android.framework.TFVDalteRixClientActivity;
import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.ThemeResource;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;
import com.dalterix.soccer.client.android.framework.utils.NotificationHelper;

public class TFVHandleGcmIntentService extends IntentService
{


    public TFVHandleGcmIntentService() 
    {
        super("GcmIntentService");
    }

    private void showNotification(String text)
    {

        // Null or empty text is dropped, so a message with no alert extra shows nothing. The title
        // and icon come from the application's theme resources.
        if(text != null && !text.equals(""))
        {
            NotificationHelper.showNotification(getBaseContext(),
                getString(((ThemeApplication)getApplication()).getResourceId(ThemeResource.APP_NAME)),
                text,
                ((ThemeApplication)getApplication()).getResourceId(ThemeResource.NOTIFICATION_LOGO));

        }
    }
    
    @Override
    protected void onHandleIntent(Intent intent) 
    {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);

        // When there are no extras nothing is shown, but the wake lock is still released below.
        if (!extras.isEmpty()) 
        {  
            if ("send_error".equals(messageType)) 
            {
                showNotification("Send error: " + extras.toString());
            } else if ("deleted_messages".equals(messageType)) 
            {
                showNotification("Deleted messages on server: " + extras.toString());
                
            } else if ("gcm".equals(messageType)) 
            {
                final String message = extras.getString("alert");

                // When an activity instance exists, the alert goes to its in-app reporter as an
                // info message; otherwise it goes to the notification bar.
                if(TFVDalteRixClientActivity.isInstanceCreated())
                {
                    TFVDalteRixClientActivity.reportErrorAsync(message, null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_INFO);
                }else
                {
                    showNotification(message);
                }
            }
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
    }
}
