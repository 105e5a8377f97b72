/*
 * A single full-screen progress dialog that tracks several pending operations by integer id and
 * shows the message with the largest id. addMessage stores a message and shows the dialog if it is
 * hidden. removeMessage drops one message and, once none remain, schedules a dismissal half a
 * second later that goes ahead only if nothing new has arrived. dismissAll clears everything
 * through a runnable posted to the thread that created the dialog. Each show also schedules a
 * forced dismissal three minutes later through a static handler shared by all instances; dismiss
 * cancels it and every new show restarts it.
 */
package com.dalterix.soccer.client.android.framework.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.R;
import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.ThemeResource;

import java.io.Serializable;

public class CustomProgressDialog extends Dialog implements Serializable{

	private TextView messageView;
	Context context;
	private View contentView;

	/**
	 * Pending messages keyed by caller id. SparseArray keeps its keys sorted ascending, so the
	 * last entry always has the largest id.
	 */
	SparseArray<String> messages;
	private Handler handler;
	
	/**
	 * Static, so one handler serves every instance; each timeout message carries its dialog in
	 * obj, which lets a dialog cancel only its own timeout.
	 */
	private static DismissHandler dismissHandler;
	
	static {
		dismissHandler = new DismissHandler();
	}

	
	private void updateMessage(String message) {
		messageView.setText(currentMessage());
	}

	private String currentMessage(){
		// With ids 3 and 7 stored, keyAt(1) is 7, so the message for 7 is shown; an empty queue
		// gives null.
		return messages.size() > 0 ? messages.get(messages.keyAt(messages.size() - 1)) : null;
	}

	public CustomProgressDialog(Context context) {
		super(context, R.style.CustomDialog);
		this.context = context;
		messages = new SparseArray<String>();
		handler =  new Handler();
		((Activity)context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		buildView();
	}

	private void buildView() {
		LayoutInflater vi = getLayoutInflater();
		contentView = vi.inflate(R.layout.n4c_new_custom_progress_dialog_layout, null);
		contentView.setBackgroundResource(((ThemeApplication)((Activity)context).getApplication()).getResourceId(ThemeResource.DEFAULT_PROGRESS_DIALOG_BACKGROUND));
		messageView = (TextView) contentView.findViewById(R.id.tv_tfv_progress_dialog_message);
		// Cancelling, for example with the back key, becomes a back press on the owning Activity.
		setOnCancelListener(new BackPressCancelListener(this));
		@SuppressWarnings("unused")
		Window window = this.getWindow();
		// Must come before setContentView, because Android rejects window feature requests once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(contentView);
	}

	public void dismissAll() {
		// Nothing is posted when the queue is already empty.
		if (messages.size() > 0) {
			handler.post(new ClearMessagesRunnable(this));
		}
	}
	
	public void removeMessage(int id){
		
		// Checked only when assertions are enabled: ids must be positive.
		assert id > 0 : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# ID REQUIRED \n########";
		
		if(messages.get(id) != null)
			messages.remove(id);
		// While other ids remain, the text moves on to the next largest id. Once the queue is
		// empty, dismissal waits 500 ms and DismissIfEmptyRunnable checks again, so an addMessage
		// within that time keeps the dialog up.
		if(messages.size() > 0){
			if (this.isShowing()) {
				updateMessage(currentMessage());
			}
		}else{
			handler.postDelayed(new DismissIfEmptyRunnable(this), 500);
		}
	}
	
	/**
	 * Adding an id that is already stored replaces its message; the dialog is shown only if it is
	 * not showing yet.
	 */
	public synchronized void addMessage(int id, String message){
		messages.put(id, message);
		if(this.isShowing()){
			updateMessage(currentMessage());
		}else{
			show();
		}
	}
	
	@Override
	@SuppressLint("NewApi")
	public void show() {
		super.show();
		
		// Checked only when assertions are enabled: show needs at least one stored message, and
		// otherwise the text view is hidden.
		assert currentMessage() != null  : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# MINIMUM OPTIONS REQUIRED \n########";
		
		if (currentMessage() != null) {
			messageView.setVisibility(View.VISIBLE);
			messageView.setText(currentMessage());
		} else {
			messageView.setVisibility(View.GONE);
		}
		
		
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        final Window window = getWindow();
        Display display = window.getWindowManager().getDefaultDisplay();

        // retrieve the real screen size
        Point point = new Point();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) { 
            display.getRealSize(point);
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(point);
        } else {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }

        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // The constructor dimmed the owning Activity's window; this clears the flag on the
        // dialog's own window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // safety net: dismiss the dialog after three minutes
        dismissHandler.removeMessages(0, this);
        // A new Message has a what of 0, so removeMessages(0, this) above drops only this dialog's
        // pending timeout before a fresh one is queued.
        Message message = new Message();
        message.obj = this;
        dismissHandler.sendMessageDelayed(message, 180000);
	}

	@Override
	public void dismiss() {
		// Cancels this dialog's pending timeout so it cannot fire after a normal dismissal.
		dismissHandler.removeMessages(0, this);
		super.dismiss();
	}
}
