/*
 * Developer menu screen. onCreate makes this activity the single click listener for seven buttons,
 * and onClick maps the clicked view id to a screen class and starts that screen. The options menu
 * adds one entry that starts an async task to share the database file of the current user's
 * default followed coach.
 */
package com.dalterix.soccer.client.android.framework.ui4test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dalterix.soccer.client.android.framework.LayoutIds;
import com.dalterix.soccer.client.android.framework.ViewIds;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;

/**
 * Developer menu: each button opens one of the test screens; the menu shares the default coach's
 * database file.
 */
public class TestActivity extends Activity implements View.OnClickListener {

	/**
	 * The item id of the Share Db entry, checked in onOptionsItemSelected; it must not clash with
	 * any other id in this menu.
	 */
	static final int MENU_SHARE_DB = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.test_menu_layout);

		// Each id must exist in test_menu_layout; otherwise findViewById returns null and this
		// call throws.
		findViewById(ViewIds.button_menu_test_in_app_billing).setOnClickListener(this);
		findViewById(ViewIds.button_menu_test_json).setOnClickListener(this);
		findViewById(ViewIds.button_menu_test_say_hello).setOnClickListener(this);
		findViewById(ViewIds.button_menu_test_set_new_facebook_permitions).setOnClickListener(this);
		findViewById(ViewIds.button_menu_test_set_req_state).setOnClickListener(this);
		findViewById(ViewIds.button_menu_test_voting).setOnClickListener(this);
		findViewById(ViewIds.button_menu_test_web_server_config).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Stays null for an id that is not in the chain, so an unknown view starts nothing.
		Class<?> screen = null;
		if (v.getId() == ViewIds.button_menu_test_in_app_billing) {
			screen = TestInAppBillingActivity.class;
		} else if (v.getId() == ViewIds.button_menu_test_json) {
			screen = TestJsonActivity.class;
		} else if (v.getId() == ViewIds.button_menu_test_say_hello) {
			screen = TestSayHelloActivity.class;
		} else if (v.getId() == ViewIds.button_menu_test_set_new_facebook_permitions) {
			screen = TestSetNewPermitionsActivity.class;
		} else if (v.getId() == ViewIds.button_menu_test_set_req_state) {
			screen = TestSetRequestStateActivity.class;
		} else if (v.getId() == ViewIds.button_menu_test_voting) {
			screen = TestVotingActivity.class;
		} else if (v.getId() == ViewIds.button_menu_test_web_server_config) {
			screen = TestWebServerConfigurationActivity.class;
		}
		if (screen != null) {
			startActivity(new Intent(this, screen));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, MENU_SHARE_DB, Menu.NONE, "Share Db");
		// Returning true makes the menu show.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == MENU_SHARE_DB) {
			// The database file is named after the coach whose data it holds
			new ShareDbTask(this).execute(((BaseApplication) getApplication()).getUser().getDefaultFollowingCoachId());
			// Returning true consumes the selection; any other item falls through to the default
			// handling.
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
