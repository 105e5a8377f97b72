/*
 * Builds a CoachDataRequest for the logged-in user, serialises it to JSON and shows that text in
 * the test layout's view.
 */
package com.dalterix.soccer.client.android.framework.ui4test;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.LayoutIds;
import com.dalterix.soccer.client.android.framework.ViewIds;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.CoachDataRequest;

public class TestJsonActivity extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.test_layout);
		
		CoachDataRequest requestOfUserData = new CoachDataRequest();
		requestOfUserData.setContext(this);
		// The followed coach id is the current user's own id, read from the application's user
		// object.
		requestOfUserData.setFollowedCoachId(((BaseApplication)this.getApplication()).getUser().getUserId());
		requestOfUserData.setLastSyncDate("2013-08-15 12:23:23");
		
		String requestText = null;
		
		// If toJsonObject throws, requestText stays null, and setText with null leaves the view
		// empty.
		try {
			requestText = requestOfUserData.toJsonObject().toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		TextView tvTest = (TextView)this.findViewById(ViewIds.tv_teste);
		tvTest.setText(requestText);
	}
}
