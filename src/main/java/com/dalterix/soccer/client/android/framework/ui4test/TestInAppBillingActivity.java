/*
 * Test screen for in-app billing of a single premium upgrade SKU. onCreate wires three buttons,
 * creates the BillingHelper with the public key and starts setup; the listener classes then update
 * isPremium, inventory and messageView through package-private fields. onActivityResult forwards
 * purchase results to the helper, and onDestroy disposes the helper and nulls the field, which
 * every listener checks before acting.
 */
package com.dalterix.soccer.client.android.framework.ui4test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.LayoutIds;
import com.dalterix.soccer.client.android.framework.ViewIds;
import com.dalterix.soccer.client.android.framework.model.Constants;
import com.dalterix.soccer.client.android.framework.utils.AuthPayload;
import com.dalterix.soccer.client.android.framework.utils.BillingHelper;
import com.dalterix.soccer.client.android.framework.utils.OnConsumeFinishedListener;
import com.dalterix.soccer.client.android.framework.utils.OnQueryInventoryFinishedListener;
import com.dalterix.soccer.client.android.framework.utils.OnPurchaseFinishedListener;
import com.dalterix.soccer.client.android.framework.utils.PurchaseManager;

public class TestInAppBillingActivity extends Activity implements View.OnClickListener
{
	// Does the user have the premium upgrade?
	boolean isPremium = false;

	// The helper object
	BillingHelper billingHelper;

	// Inventory returned by the last successful query
	PurchaseManager inventory;

	// SKU of the premium upgrade
	static final String SKU_UPGRADE = "notes4fans_versao_premium";

	// Tag for logging
	static final String TAG = "TestInAppBillingActivity";

	// (arbitrary) request code for the purchase flow
	static final int RC_REQUEST = 10001;

	/**
	 * Shared with the listeners, which write their status messages here.
	 */
	TextView messageView;
	
	private Button buyButton;
	private Button cancelButton;
	private Button checkButton;
	
    // Listener that's called when we finish querying the items we own
    OnQueryInventoryFinishedListener inventoryListener = new QueryInventoryListener(this);

    // Callback for when a purchase is finished
    OnPurchaseFinishedListener purchaseListener = new PurchaseFinishedListener(this);

    // Listener that's called when a consumption is finished
    OnConsumeFinishedListener consumeListener = new ConsumeFinishedListener(this);

    // Called when the activity is first created.
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.test_in_app_billing_layout);

        messageView = (TextView) findViewById(ViewIds.tv_test_in_app_billing_message);
        buyButton = (Button) findViewById(ViewIds.btn_test_in_app_billing_comprar);
        buyButton.setOnClickListener(this);
        cancelButton = (Button) findViewById(ViewIds.btn_test_in_app_billing_cancelar);
        cancelButton.setOnClickListener(this);
        checkButton = (Button) findViewById(ViewIds.btn_test_in_app_billing_consultar);
        checkButton.setOnClickListener(this);

        // Public key the helper uses to verify purchase signatures
        String base64EncodedPublicKey = Constants.getEncodedKeyString();

        // Sanity checks on the key and the package name
        if (base64EncodedPublicKey.contains("CONSTRUCT_YOUR"))
        {
            // Thrown from onCreate, so the activity fails to start instead of running billing with
            // the placeholder key.
            throw new RuntimeException("Please put your app's public key in MainActivity.java. See README.");
        }
        // Also thrown from onCreate: the activity refuses to run under a package name outside the
        // com.dalterix prefix.
        if (getPackageName().startsWith("com.dalterix") == false)
        {
            throw new RuntimeException("Please change the sample's package name! See README.");
        }

        // Create the helper, passing it our context and the public key to verify signatures with
        Log.d(TAG, "Creating IAB helper.");
        // Created only after both checks pass, so billingHelper is non-null from here until
        // onDestroy.
        billingHelper = new BillingHelper(this, base64EncodedPublicKey);
        billingHelper.enableDebugLogging(true);

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        Log.d(TAG, "Starting setup.");
        // Returns at once; isSetupComplete stays false, and the buttons do nothing, until
        // SetupFinishedListener reports success.
        billingHelper.startSetup(new SetupFinishedListener(this)); 
    }

    @Override
    public void onClick(View v)
    {
    	// Clicks that come before setup finishes are dropped, not queued.
    	if (isSetupComplete) {
    		if (v.getId() == ViewIds.btn_test_in_app_billing_comprar) {
        		launchUpgradePurchase();
    		}
    		else if (v.getId() == ViewIds.btn_test_in_app_billing_cancelar) {
    			if (isPremium) {
    				// Reached only when isPremium is set. The purchase comes from the inventory
    				// stored by the last successful query, not from the purchase listener.
    				billingHelper.consumeAsync(inventory.getPurchase(SKU_UPGRADE), consumeListener);
    			}
            }
    		else if (v.getId() == ViewIds.btn_test_in_app_billing_consultar) {
    			// Runs the same query as setup, and QueryInventoryListener recomputes isPremium
    			// from scratch.
    			billingHelper.queryInventoryAsync(inventoryListener);
    		}
        }
    }

    public void launchUpgradePurchase() {
        Log.d(TAG, "Upgrade button clicked; launching purchase flow for upgrade.");

        // The purchase is sent with an empty developer payload
        String payload = "";

        // The same request code comes back in onActivityResult, which hands it to
        // handleActivityResult.
        billingHelper.launchPurchaseFlow(this, SKU_UPGRADE, RC_REQUEST,
                purchaseListener, payload);
    }

    /** Accepts every purchase; the developer payload is read but not checked. */
    boolean verifyPurchase(AuthPayload p)
    {
    	p.getDeveloperPayload();
    	return true;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

        // Once onDestroy has nulled the helper, results are dropped entirely, including the call
        // to super.onActivityResult.
        if (billingHelper != null)
        {
            // Pass on the activity result to the helper for handling
            if (!billingHelper.handleActivityResult(requestCode, resultCode, data))
            {
                // not handled by the helper
                super.onActivityResult(requestCode, resultCode, data);
            }
            else
            {
                Log.d(TAG, "onActivityResult handled by IABUtil.");
            }
        }
    }

    /**
     * Read by onClick and set only by SetupFinishedListener after a successful setup.
     */
    boolean isSetupComplete = false;

    // We're being destroyed; dispose of the helper.
    @Override
    public void onDestroy()
    {
        super.onDestroy();

        Log.d(TAG, "Destroying helper.");
        if (billingHelper != null)
        {
            // Dispose first, then null the field; the listeners test billingHelper for null so
            // they ignore callbacks that arrive after destruction.
            billingHelper.dispose();
            billingHelper = null;
        }
    }
}
