/*
 * Shows a notifier message on the UI thread through an AsyncTask. The background step only stores
 * the message, exception and message type passed to execute, and onPostExecute hands them to
 * Notifier.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.AsyncTask;

import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

class ErrorNotifyTask extends AsyncTask<Object, Void, Void> {

    private String message;
    private Exception error;
    private NotifierMessageType messageType;
    final TFVDalteRixClientActivity activity;

    ErrorNotifyTask(TFVDalteRixClientActivity activity) {
        this.activity = activity;
    }

    /**
     * Expects the order message, exception, type. A shorter array throws
     * ArrayIndexOutOfBoundsException and a wrong type throws ClassCastException, both on the
     * worker thread.
     */
    protected Void readParams(Object... pms) {
        this.message = (String) pms[0];
        this.error = (Exception) pms[1];
        this.messageType = (NotifierMessageType) pms[2];

        return null;
    }

    protected void showResult(Void result) {

        // The static activity instance supplies the context here, not the activity field.
        Notifier.showMessage(TFVDalteRixClientActivity.instance, this.message, this.messageType, false, this.error);

        super.onPostExecute(result);
    }

    @Override
    protected Void doInBackground(Object... pms) {
        return readParams(pms);
    }

    @Override
    protected void onPostExecute(Void result) {
        showResult(result);
    }
}
