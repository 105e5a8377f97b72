/*
 * Screen where the user enters an alias and an optional message and sends a following request. A
 * send click first checks the alias. When the message is empty it asks for confirmation through a
 * choice dialog; otherwise it restarts loader 1, whose callback reads both fields and posts the
 * request. The result can chain into the set-default-coach loader, and both paths end by posting
 * code 1 to the static back handler. That handler reaches this screen through the static instance
 * set in the constructor.
 */
package com.dalterix.soccer.client.android.framework;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;
import com.dalterix.soccer.client.android.framework.utils.ChoiceDialog;
import com.dalterix.soccer.client.android.framework.utils.CustomProgressDialog;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

public class FollowingAliasFragment extends BaseLoaderFragment implements View.OnClickListener {

	SetDefaultCoachCallback setCoachCallback = new SetDefaultCoachCallback(this);
	SendFollowingRequestCallback sendRequestCallback = new SendFollowingRequestCallback(this);
	ChoiceDialog choiceDialog;
	
	EditText aliasInput;
	EditText messageInput;
	private Button sendButton;
	
	/**
	 * Set by every constructor call, so it always points at the most recently created fragment,
	 * which is the one the back handler acts on.
	 */
	private static FollowingAliasFragment instance;
	static Handler backHandler = new BackHandler();
	
	public FollowingAliasFragment() {
		super();
		instance = this;
	}
	
	/**
	 * Hides the keyboard for both input fields, then pops the back stack. It needs the views from
	 * onCreateView and an attached activity.
	 */
	final void hideKeyboardAndGoBack() {
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(aliasInput.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(messageInput.getWindowToken(), 0);
		getActivity().getSupportFragmentManager().popBackStack();
	}
	
	
	
	static FollowingAliasFragment getInstance() {
		return instance;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Progress dialog on which SetDefaultCoachCallback adds and later removes its waiting
		// message.
		resumeCallback = new CustomProgressDialog(getActivity());
		rootView = inflater.inflate(LayoutIds.n4c_send_following_alias_layout, container, false);
		
		applyBackground();
		
		// update activity action bar
		TFVDalteRixClientActivity.getInstance().setHeader(true, true, true, getActivity().getResources().getString(StringResourceIds.TFVFollowcoachVC_TITLE_V5), null, false, null, false, false, null, false, false, null, false, false, null, false, 0, rootView);

		aliasInput = (EditText) rootView.findViewById(ViewIds.et_following_alias);
		messageInput = (EditText) rootView.findViewById(ViewIds.et_following_alias_message);
		sendButton = (Button) rootView.findViewById(ViewIds.btn_send_following_alias);
		sendButton.setOnClickListener(this);
		
		return rootView;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.btn_send_following_alias) {
			// An empty or null alias stops the send with an error message, so no dialog is shown
			// and no loader is started.
			if (aliasInput.getText() == null || aliasInput.getText().toString().equals("")) {
				Notifier.showMessage(getActivity(), getString(StringResourceIds.TFVNewFollowingRequestVC_TXT_RequestedUserAlias), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, null);
				
				return;
			}
			
			//show dialog;
			if (messageInput.getText() == null || messageInput.getText().toString().equals("")) {
				// A new dialog is created on each click and stored in the field so its click
				// listener can check and dismiss it.
				choiceDialog = new ChoiceDialog(getActivity(), new ChoiceDialogClickListener(this));
				choiceDialog.setMessageText(getActivity().getResources().getString(StringResourceIds.TFVNewFollowingRequestVC_ALERT_WithoutMessageForCoach_V5));
				choiceDialog.show();
				
				return;
			}
			
			// Reached only when both fields have text, so the request is sent without asking.
			getLoaderManager().restartLoader(1, null, sendRequestCallback);
		}
	}

}
