/*
 * Signs a user in through a web login page shown in a WebView, with an optional Facebook login
 * through the Facebook SDK. onCreate measures the screen, builds an encoded login URL from device
 * and locale details, and sets up the WebView with JavaScript and two bridge objects. onResume may
 * start the Facebook flow first, then loads the URL every time. handleLoginResponse takes the
 * returned page HTML, copies the decoded hidden-field values onto the application's user, saves it
 * and finishes with RESULT_OK. While no valid user exists, the Facebook session is kept in the
 * saved state, receives activity results and is detached from its callback on stop.
 */
package com.dalterix.soccer.client.android.framework;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Display;
import android.view.Window;
import android.webkit.WebView;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionLoginBehavior;
import com.facebook.SessionState;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.Constants;
import com.dalterix.soccer.client.android.framework.model.PracticeDataHelper;
import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.UserRegistryType;
import com.dalterix.soccer.client.android.framework.model.facebook.FacebookUserMapper;
import android.util.Base64;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.ErrorReporter;
import com.dalterix.soccer.client.android.framework.utils.HtmlInputParser;
import com.dalterix.soccer.client.android.framework.utils.LanguageUtils;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;
import com.dalterix.soccer.client.android.framework.utils.StringCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TFVLoginActivity extends FragmentActivity {
	WebView webView;
	/**
	 * Kept from onCreate so openFacebookLogin can restore a Facebook session after the activity is
	 * recreated.
	 */
	private Bundle savedInstanceState;
	private String loginUrl;
	FacebookUserMapper loginModel;
	private int screenWidth;
	private int screenHeight;
	/**
	 * The screen height minus the status bar, sent to the login page as its height.
	 */
	private int contentHeight;
    private String intentAction;
    
    /**
     * Attached to every session open request and removed in onStop.
     */
    private Session.StatusCallback sessionCallback = new FacebookSessionCallback(this); 
        
    /**
     * When offline it only shows an error. Otherwise it asks for the email permission with SSO
     * suppressed, so the SDK uses its web dialog instead of the native Facebook app.
     */
    final void openFacebookLogin()
    {
        if(PracticeDataHelper.isOnline(this))
        {
    	    List<String> permissions = new ArrayList<String>();
    	    permissions.add("email");
    	    
    		Session.OpenRequest req = new Session.OpenRequest(this);
    	    req.setLoginBehavior(SessionLoginBehavior.SUPPRESS_SSO);
    	    req.setCallback(sessionCallback);
    	    req.setPermissions(permissions);
    	    // There are three cases. With no active session, one is restored from the saved state
    	    // or created, then opened. An opened session fetches the user's profile at once. Any
    	    // other session is opened again.
    	    Session session = Session.getActiveSession();
    	    if (session == null) {
    	        if (savedInstanceState != null) {
    	            session = Session.restoreSession(this, null, sessionCallback, savedInstanceState);
    	        }
    	        if (session == null) {
    	            session = new Session(this);
    	        }
    	        Session.setActiveSession(session);
    	        session.openForRead(req);
    	    }
    	    else
    	    	if(session.getState().equals(SessionState.OPENED))
        	    {
    	    		// executeAsync returns at once; meRequestCallback receives the result later.
    	    		Request.newMeRequest(session, meRequestCallback).executeAsync();
        	    }
    	    else
    	    {
		    	// A session that is closed, has failed, or is already opening cannot be opened
		    	// again, so a new one replaces it. Sessions in other states are reused.
		    	if(session.getState().equals(SessionState.CLOSED) || session.getState().equals(SessionState.CLOSED_LOGIN_FAILED) || session.getState().equals(SessionState.OPENING))
		    	{
		    		session = new Session(this);
		    	}
	    	    Session.setActiveSession(session);
	    	    session.openForRead(req);
    	    }
        }
        else
        {
        	Notifier.showMessage(this, getString(StringResourceIds.BUSINESS_MESSAGE_INTERNET_CONNECTION_FAIL), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, null);
        }
    }
    
    /**
     * Although it is declared below the method, it is created with the other field initializers,
     * before any method runs.
     */
    FacebookUserCallback meRequestCallback = new FacebookUserCallback(this);
    
    /**
     * Does nothing unless the HTML contains the marker string, so any other page leaves the
     * activity open; jsLoginResponse must not be null. Each hidden field is decoded and stored in
     * its own try block, so one bad value is reported and skipped while the others are still
     * applied.
     */
    final void handleLoginResponse(String jsLoginResponse)
    {
    	if(jsLoginResponse.contains("RKN2L2lrKq"))
		{
			// Each parser reads the value attribute of the input with the given id from the same
			// HTML.
			String uId = new HtmlInputParser(jsLoginResponse, "ctl00_MainContent_HfUserId", "value").getValue();
			String uln = new HtmlInputParser(jsLoginResponse, "ctl00_MainContent_HfUserLoginName", "value").getValue();
			String uPswd = new HtmlInputParser(jsLoginResponse, "ctl00_MainContent_HfUserPassword", "value").getValue();
			String fMail = new HtmlInputParser(jsLoginResponse, "ctl00_MainContent_HfUserFBMail", "value").getValue();
			String fId = new HtmlInputParser(jsLoginResponse, "ctl00_MainContent_HfUserFBId", "value").getValue();
			String a = new HtmlInputParser(jsLoginResponse, "ctl00_MainContent_HfUserAlias", "value").getValue();
			String rt = new HtmlInputParser(jsLoginResponse, "ctl00_MainContent_HfUserRegType", "value").getValue();

			try {
				String userId = StringCodec.decode(uId);					
				((BaseApplication)getApplication()).getUser().setUserId(userId);				
			} catch (Exception e) {
				e.printStackTrace();
				ErrorReporter.report(this.getApplication(), e);
			}
			
			try {
				String loginName = StringCodec.decode(uln);					
				((BaseApplication)getApplication()).getUser().setRegisteredUserLoginName(loginName);				
			} catch (Exception e) {
				e.printStackTrace();
				ErrorReporter.report(this.getApplication(), e);
			}
			
			try {
				String pswd = StringCodec.decode(uPswd);					
				((BaseApplication)getApplication()).getUser().setRegisteredUserLoginPass(pswd);				
			} catch (Exception e) {
				e.printStackTrace();
				ErrorReporter.report(this.getApplication(), e);
			}
			
			try {
				String facebookMail = StringCodec.decode(fMail);					
				((BaseApplication)getApplication()).getUser().setFacebookEmail(facebookMail);				
			} catch (Exception e) {
				e.printStackTrace();
				ErrorReporter.report(this.getApplication(), e);
			}
			
			// Declared outside the try because the registry type below depends on it; it stays
			// null if decoding fails.
			String facebookId = null;
			try {
				facebookId = StringCodec.decode(fId);					
				((BaseApplication)getApplication()).getUser().setFacebookId(facebookId);				
			} catch (Exception e) {
				e.printStackTrace();
				ErrorReporter.report(this.getApplication(), e);
			}
			
			try {
				String alias = StringCodec.decode(a);					
				((BaseApplication)getApplication()).getUser().setUserAlias(alias);				
			} catch (Exception e) {
				e.printStackTrace();
				ErrorReporter.report(this.getApplication(), e);
			}
			
			// Falls back to 4 when the registry type is missing or not a number.
			int registryTypeId = 4;
			try {
				registryTypeId = Integer.parseInt(StringCodec.decode(rt));
			} catch (Exception e) {
			}
			
			// The starting value is always replaced by one of the branches below.
			UserRegistryType RegistryType = UserRegistryType.N4CServerUserRegestryType_Unknow;
			
			// Example: if rt decodes to "2", fromValue(2) is used, and any exception it throws
			// gives JustServerRegistry. If rt decodes to "0" or fails to parse (leaving 4), the
			// type is FacebookAndServerRegistry when a non-empty Facebook id was decoded, and
			// JustServerRegistry otherwise.
			if(registryTypeId != 0 && registryTypeId != 4)
			{
				try {
					RegistryType = UserRegistryType.fromValue(registryTypeId);
				} catch (Exception e) {
					RegistryType = UserRegistryType.N4CServerUserRegestryType_JustServerRegistry;
				}
			}
			else
			{
				if(facebookId != null && !"".equals(facebookId))
				 {
					RegistryType = UserRegistryType.N4CServerUserRegestryType_FacebookAndServerRegistry;
				 }
				 else
				 {
					RegistryType = UserRegistryType.N4CServerUserRegestryType_JustServerRegistry;
				 }
			}
			
			((BaseApplication)getApplication()).getUser().setRegisteredType(RegistryType);				
			((BaseApplication)getApplication()).getUser().setFacebookEmail("");				
			((BaseApplication)getApplication()).getUser().setPhone("");				
			((BaseApplication)getApplication()).getUser().setCity("");				
			((BaseApplication)getApplication()).getUser().setCountry("");				
			((BaseApplication)getApplication()).getUser().setFacebookBirthday("");
			
			((BaseApplication)getApplication()).getUser().saveToPreferences(this);
			
			// The result is set before finish so the caller receives RESULT_OK.
			setResult(Activity.RESULT_OK);
			finish();
		}
    }

    /**
     * Formats the query with Locale.US, so numbers never take locale digits or a decimal comma,
     * and %.2f always prints two decimals with a dot. Example: a 1080x1920 screen with a 63-pixel
     * status bar sends w=1080 and h=1857. The string is then encoded with StringCodec and appended
     * after "?" to the login page URL, which depends on test mode.
     */
    private String buildLoginUrl() {
		String msg = String.format(Locale.US, "%s=%s&%s=%s&%s=%d&%s=%d&%s=%s&%s=%s&%s=%s&%s=%.2f&%s=%s",
				"apN",
				Constants.getAppPackageName(this),
				"uLC",
				LanguageUtils.getLanguageCode(),
				"h",
				contentHeight,
				"w",
				screenWidth,
				"operation",
				"login",
				"appV",
				"1.33",
				"uCC",
				getResources().getConfiguration().locale.getCountry(),
				"iosV",
				1.33f, 
				"dvc",
				CommonUtils.getDeviceName() != null ? CommonUtils.getDeviceName() : "");
			
		// Stays empty if encoding throws, and that empty string becomes the URL that onResume
		// loads.
		String b64 = "";
		
        try
        {        	
        	String encoded = StringCodec.encode(msg);

			// When StringCodec rejects its own output, the plain Base64 of the UTF-8 query, with
			// no line breaks, is sent instead, and an error showing the parameters is displayed.
			if(StringCodec.isValidEncoding(encoded))
			{
				b64 = String.format(Locale.US, "%s?%s", Constants.getLoginPageUrl(((ThemeApplication)getApplication()).isTestMode()), encoded);
			}
			else
			{
				b64 = String.format(Locale.US, "%s?%s", Constants.getLoginPageUrl(((ThemeApplication)getApplication()).isTestMode()), Base64.encodeToString(msg.getBytes("UTF-8"), Base64.NO_WRAP));  
				Notifier.showMessage(this, String.format(Locale.US, "Error creating secret. Params: %s", msg), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, null);
			}
       }
	   catch (Exception e)
	   {
		   Notifier.showMessage(this, e.getMessage(), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
		   ErrorReporter.report(getApplication(), e);
	   }
		
		return b64;
	}

	/**
	 * Looks up the platform's status_bar_height dimension. If it is missing, the id is 0,
	 * getDimensionPixelSize throws, and the method returns 0, so the full screen height is used.
	 */
	private int getStatusBarHeight()
	{
		int result = 0;
		Resources resources = getResources();
		int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
		
		try
		{
			result = resources.getDimensionPixelSize(resourceId);			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		BaseApplication baseApp = (BaseApplication)getApplication();
		if(!baseApp.hasValidUser())
		{
			if (Session.getActiveSession() != null) {
			    Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
			}
		}
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();

		// Quit if has no user.
		if(!((BaseApplication)getApplication()).hasValidUser())
		{
			setResult(Activity.RESULT_CANCELED);
			finish();
		}
	}
    
	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as Android requires for window features.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(getIntent() != null)
        {
        	intentAction = getIntent().getAction();
        }
        setContentView(LayoutIds.n4c_login_webpage_layout);
        
        Display display = getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        // getSize needs API 13; older versions use the deprecated getters.
        if (Build.VERSION.SDK_INT < 13) {
             screenSize.set(display.getWidth(), display.getHeight());
        } else
        {
        	getWindowManager().getDefaultDisplay().getSize(screenSize);
        }
        
        screenWidth = screenSize.x;
        screenHeight = screenSize.y;
        // Measured before buildLoginUrl, which reads screenWidth and contentHeight.
        contentHeight = screenHeight - getStatusBarHeight();
        
        loginUrl = buildLoginUrl();

    	webView = (WebView) findViewById(ViewIds.webView_tfv_n4c_frag_webpage);

		// JavaScript is needed by the page and by the bridges added below; LoginWebViewClient
		// receives the WebView's navigation callbacks.
		webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new LoginWebViewClient(this));
        
        // Enable DOM storage (localStorage)
        webView.getSettings().setDomStorageEnabled(true);
        
        // Page scripts reach these objects as window.HTMLOUT and window.facebook.
        webView.addJavascriptInterface(new JsCallbackBridge(this), "HTMLOUT");
        webView.addJavascriptInterface(new JsClickBridge(this), "facebook");
        
        // Stored for openFacebookLogin, which may run from onResume.
        this.savedInstanceState = savedInstanceState;
        
        // Being offline only shows an error; the WebView is still set up and the page load is
        // still attempted.
        if(!PracticeDataHelper.isOnline(this))
        {
        	Notifier.showMessage(this, getString(StringResourceIds.BUSINESS_MESSAGE_INTERNET_CONNECTION_FAIL), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, null);
        }
    }
	
    @Override
    protected void onResume() 
    {
          // An intent with this action starts the Facebook flow on every resume, before
          // super.onResume, and the login page is still loaded afterwards.
          if(intentAction != null && intentAction.equals("com.dalterix.soccer.client.android.action_go_direct_to_login"))
    	  {
    		  openFacebookLogin();
    	  }
	      super.onResume();
          // Runs on every resume, so returning to the activity reloads the login page.
          webView.loadUrl(loginUrl);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
		BaseApplication baseApp = (BaseApplication)getApplication();
		if(!baseApp.hasValidUser())
		{
        	// Saved only until a valid user exists; openFacebookLogin restores it from the Bundle
        	// kept in onCreate.
        	Session.saveSession(Session.getActiveSession(), outState);
		}
    }
    
    @Override
    public void onStop() {
        super.onStop();
		BaseApplication baseApp = (BaseApplication)getApplication();
		if(!baseApp.hasValidUser())
		{
		    if(Session.getActiveSession() != null)
            {
		    	// Detaching the callback stops session changes from reaching this stopped
		    	// activity; the next open request attaches it again.
		    	Session.getActiveSession().removeCallback(sessionCallback);
            }
		}        
    }
}
