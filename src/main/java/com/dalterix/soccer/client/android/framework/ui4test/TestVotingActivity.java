/*
 * Calls the "MakeVoteForEntetieAndGetVotesForSameEntetie" service with the current user's id and
 * 60. It then shows either the exception carried in the response or the response's fields, with
 * the value Base64-decoded.
 */
package com.dalterix.soccer.client.android.framework.ui4test;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.LayoutIds;
import com.dalterix.soccer.client.android.framework.ViewIds;
import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import java.io.UnsupportedEncodingException;

public class TestVotingActivity extends FragmentActivity implements LoaderManager.LoaderCallbacks {

	public void showResult(Loader<ServerResponse> loader, ServerResponse result)
	{
		String resultDecoded = null;
		try {
			// A response that carries an exception is shown only as that exception's message; its
			// other fields are never read.
			if (result.getException() != null)
			{
				TextView tvTest = (TextView)this.findViewById(ViewIds.tv_teste);
				tvTest.setText("Exception: " + result.getException().getMessage());
			}
			else
			{
				int codeId = result.getCodeId();
				String codeMessage = result.getCodeMessage();
				// Fields are read into locals before the view is touched, so a decoding failure
				// stops before setText.
				resultDecoded = CommonUtils.decodeBase64(result.getValue());
				byte valueIsEncoded = result.getValueIsEncoded();
				byte valueIsEncripted = result.getValueIsEncrypted();
				TextView tvTest = (TextView)this.findViewById(ViewIds.tv_teste);
				
				tvTest.setText("CodeID: " + codeId +
						"\nCodeMessage: " + codeMessage +
						"\nValue: " + resultDecoded + 
						"\nValueIsEncoded: " + valueIsEncoded + 
						"\nValueIsEncripted: " + valueIsEncripted);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.test_layout);
		// restartLoader with id 0 replaces any earlier loader, so each creation of the activity
		// sends the vote again.
		this.getSupportLoaderManager().restartLoader(0, null, this);
	}

	@Override
	public Loader<ServerResponse> onCreateLoader(int arg0, Bundle arg1) {
		// The cast requires the app's Application class to be BaseApplication.
		BaseApplication baseApp = (BaseApplication)this.getApplication();
		
		// Only the user id and the entity id are filled in; the other slots stay null
		Object[] params = new Object[5];
		params[0] = baseApp.getUser().getUserId();
		params[1] = 60;
		
		return new ServerDataLoader(this, "MakeVoteForEntetieAndGetVotesForSameEntetie", params);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		showResult(loader, (ServerResponse)data);
	}

	@Override
	public void onLoaderReset(Loader loader) {
	}

}
