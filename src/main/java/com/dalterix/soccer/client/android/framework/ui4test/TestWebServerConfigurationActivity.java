/*
 * Calls the "WebServerServicesConfiguration" service through a ServerDataLoader and shows the
 * response's code, message, Base64-decoded value and encoding flags. onCreate starts loader 0,
 * onCreateLoader supplies the loader with no extra arguments, and onLoadFinished casts the result
 * for showResult.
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
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import java.io.UnsupportedEncodingException;

public class TestWebServerConfigurationActivity extends FragmentActivity implements LoaderManager.LoaderCallbacks {

	public void showResult(Loader<ServerResponse> loader, ServerResponse result)
	{
		String resultDecoded = null;
		try {
			TextView tvTest = (TextView)this.findViewById(ViewIds.tv_teste);
			// Decoding runs before setText, so an UnsupportedEncodingException leaves the view
			// with its layout text and only prints the stack trace.
			resultDecoded = CommonUtils.decodeBase64(result.getValue());
			
			tvTest.setText("CodeID: " + result.getCodeId() +
					"\nCodeMessage: " + result.getCodeMessage() +
					"\nValue: " + resultDecoded + 
					"\nValueIsEncoded: " + result.getValueIsEncoded() + 
					"\nValueIsEncripted: " + result.getValueIsEncrypted());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.test_layout);
		// restartLoader rather than initLoader, so each creation of the activity requests the
		// configuration again.
		this.getSupportLoaderManager().restartLoader(0, null, this);
	}

	@Override
	public Loader<ServerResponse> onCreateLoader(int arg0, Bundle arg1) {
		return new ServerDataLoader(this, "WebServerServicesConfiguration");
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		showResult(loader, (ServerResponse)data);
	}

	@Override
	public void onLoaderReset(Loader loader) {
	}

}
