/*
 * Shows a splash layout while SplashThread runs. showMainScreen moves the next step onto the UI
 * thread, and a touch can wake the splash thread early.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import com.actionbarsherlock.app.SherlockFragmentActivity;

public class TFVSplashActivity extends SherlockFragmentActivity {
	private Thread splashThread;	
	static int splashDelayMs = 2000;
	
	/**
	 * Can be called from any thread; runOnUiThread posts the runnable, or runs it at once when
	 * already on the UI thread.
	 */
	final void showMainScreen()
	{
		// Continue on the UI thread.
		runOnUiThread(new FadeInRunnable(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The long overload is the ActionBarSherlock one.
		this.requestWindowFeature((long) Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.n4c_splash_layout);

		// Start the splash thread
		splashThread = new SplashThread(this);
		splashThread.start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN) 
		{
			// notifyAll requires holding the thread object's monitor; it wakes any code waiting on
			// that object.
			synchronized(splashThread)
			{
				splashThread.notifyAll();
			}
		}
			
		// Returns true so every touch event is consumed.
		return true;
	}
}
