/*
 * Checks that a premium purchase never completes when billing answers unpaid. Each test starts the
 * app with that unpaid answer already set. It then reaches the purchase in one of two ways: from a
 * menu entry, or from the upgrade dialog that a gated stats entry opens. Both end with
 * isFanPremium still false.
 */
package com.dalterix.soccer.client.android.framework;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.android.vending.billing.BillingServiceStandIn;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * The premium upgrade to its unpaid end. The billing stand-in answers unpaid, so the
 * purchase does not complete and the premium gates stay in force.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumJobTest {
	TFVDalteRixClientActivity main;

	@Before
	public void start() throws Exception {
		// The unpaid answer is set before K4App.start, so it is in place for everything the app
		// does from its first screen on.
		BillingServiceStandIn.answerUnpaid();
		main = K4App.start();
	}

	@After
	public void stop() {
		BackendServer.stop();
	}

	@Test
	public void goPremiumEndsUnpaid() throws Exception {
		K4App.menu(main, 160);
		// No store purchase screen is started (request 789) and the purchase is reported as failed
		for (ShadowActivity.IntentForResult r; (r = shadowOf(main).getNextStartedActivityForResult()) != null;)
			assertTrue(r.requestCode != 789);
		// getLatestDialog returns the most recently created dialog, which must exist and be
		// showing before its text is read.
		Dialog notice = ShadowDialog.getLatestDialog();
		assertTrue(notice != null && notice.isShowing());
		assertTrue(AppRun.texts(notice.getWindow().getDecorView()), AppRun.texts(notice.getWindow().getDecorView()).contains("Error purchasing"));
		assertFalse(((BaseApplication) main.getApplication()).isFanPremium());
	}

	@Test
	public void gatedStatsEntryAsksForTheUpgradeAndStaysClosed() throws Exception {
		FanSteps.tap(main, 130);
		// confirmDialog is read straight from the activity's field, so the tap must have created
		// it.
		assertTrue(main.confirmDialog.isShowing());
		assertFalse(K4App.top(main) instanceof StatsFragment);
		// "Yes" on the upgrade dialog goes to the store, which answers unpaid
		main.confirmDialog.findViewById(ViewIds.btn_tfv_choise_dialog_yes).performClick();
		// The condition is never true, so this call just lets 500 ms pass for the store's answer
		// before the checks.
		AppRun.waitFor(() -> false, 500);
		assertFalse(((BaseApplication) main.getApplication()).isFanPremium());
		assertFalse(K4App.top(main) instanceof StatsFragment);
	}
}
