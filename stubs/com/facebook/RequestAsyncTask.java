// Stand-in for the Facebook SDK's RequestAsyncTask: Facebook's Graph service can't be had here.
package com.facebook;

import android.os.AsyncTask;

/**
 * Does requests in the background, then gives each its answer on the main thread.
 */
public class RequestAsyncTask extends AsyncTask<Void, Void, Response[]> {

	private final Request[] requests;

	public RequestAsyncTask(Request... requests) {
		this.requests = requests;
	}

	@Override
	protected Response[] doInBackground(Void... params) {
		Response[] responses = new Response[requests.length];
		for (int i = 0; i < requests.length; i++) {
			responses[i] = requests[i].execute();
		}
		return responses;
	}

	@Override
	protected void onPostExecute(Response[] responses) {
		for (int i = 0; i < requests.length; i++) {
			requests[i].complete(responses[i]);
		}
	}
}
