/*
 * Builds the settings screen and routes every tap on it through a single onClick: login or logout,
 * about text, legal policy, user manual, week-start selection and a feedback mail. Logout opens a
 * ChoiceDialog whose listener starts RegistrationIdTask or LogoutTask. Those tasks and
 * RegistrationLoaderCallbacks share this fragment's resumeCallback, logoutDialog and
 * loaderCallbacks fields. For feedback, the screen can write a user-info file and a logcat dump to
 * external storage and pass them to a mail chooser. While started, the fragment is the activity's
 * back-press Task.
 */
package com.dalterix.soccer.client.android.framework;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.Constants;
import com.dalterix.soccer.client.android.framework.model.UserPreferences;
import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.ThemeResource;
import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;
import com.dalterix.soccer.client.android.framework.utils.ChoiceDialog;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.CustomButtonsDialog;
import com.dalterix.soccer.client.android.framework.utils.CustomProgressDialog;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;
import com.dalterix.soccer.client.android.framework.utils.Task;
import com.dalterix.soccer.client.android.framework.utils.WeekdayNames;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SettingsFragment extends BaseLoaderFragment implements View.OnClickListener, Task {

	/**
	 * Static, so one handler is shared by every instance. execute posts code 1 to it to finish the
	 * main activity when no valid user remains.
	 */
	private static Handler handler = new FinishHandler();

	/**
	 * Package-visible because RegistrationIdTask passes these callbacks when it restarts loader
	 * 14.
	 */
	RegistrationLoaderCallbacks loaderCallbacks = new RegistrationLoaderCallbacks(this);

	private Button facebookButton;
	private TextView weekDayStartValue;
	private ArrayList<String> choices;
	private CustomButtonsDialog feedbackDialog;
	/**
	 * Set before the login activity is launched, so the next onResume removes this fragment from
	 * the back stack.
	 */
	private boolean returningFromLogin;

	/**
	 * Created anew on each logout tap, and read by LogoutDialogListener so it can dismiss the
	 * dialog.
	 */
	ChoiceDialog logoutDialog;

	public SettingsFragment() {
		super();
	}

	public static SettingsFragment newInstance() {
		return new SettingsFragment();
	}

	/**
	 * Builds the feedback mail and opens a chooser. When both files are present it uses
	 * ACTION_SEND_MULTIPLE with a two-item stream list. Otherwise it uses ACTION_SEND with at most
	 * one attachment, and with no attachment when both are null.
	 */
	@SuppressLint("DefaultLocale")
	private void sendEmail(File userInfo, File userLog) {
		//create mail composer to send feedback
		Intent email;
		if (userInfo == null || userLog == null) {
		   email = new Intent(Intent.ACTION_SEND);
		} else {
		   email = new Intent(Intent.ACTION_SEND_MULTIPLE);
		}

		String version = "";
		// Any failure while formatting the version leaves it empty, so the subject ends with the
		// dash and nothing after it.
		try {
			version = String.format(Locale.US, getActivity().getResources().getString(StringResourceIds.TFVSettingsVC_TABLE_Version), CommonUtils.getVersionName(getActivity()));
		} catch (Exception e) {
		}

		// set the type to 'email'
		email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@support.example"});
		email.putExtra(Intent.EXTRA_SUBJECT, String.format(Locale.getDefault(), "%s - %s", getActivity().getResources().getString(StringResourceIds.TFVSettingsVC_TABLE_FeedBack), version));
		// queryIntentActivities below matches activities against this message/rfc822 type.
		email.setType("message/rfc822");

		if (userInfo != null && userLog != null) {
			// Scans the apps able to handle this intent and keeps the last one whose package
			// contains ".gm." or whose class name contains "gmail". If one is found, the intent is
			// aimed directly at it.
			List<ResolveInfo> resInfo = getActivity().getPackageManager().queryIntentActivities(email, 0);
			ResolveInfo gmail=null;
		    for (ResolveInfo ri:resInfo) {
		    	if (ri.activityInfo.packageName.contains(".gm.") || ri.activityInfo.name.toLowerCase(Locale.US).contains("gmail")) {
		    		gmail=ri;
		    	}
		    }

		    // ACTION_SEND_MULTIPLE takes its attachments as an ArrayList of Uris under
		    // EXTRA_STREAM.
		    ArrayList<Uri> uris = new ArrayList<Uri>();
		    uris.add(Uri.fromFile(userInfo));
		    uris.add(Uri.fromFile(userLog));

		    email.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);

		   if (gmail!=null){
		   	email.setClassName(gmail.activityInfo.packageName, gmail.activityInfo.name);
		   }
		} else {
			// This branch runs only when at least one file is null, so at most one of these two
			// extras gets set.
			if (userInfo != null) {
				email.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(userInfo));
			}
			if (userLog != null) {
				email.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(userLog));
			}
		}

		// the user can choose the email client
		startActivity(Intent.createChooser(email, getActivity().getResources().getString(StringResourceIds.MISC_SendToMail)));
	}

	/**
	 * Writes the app package, a fixed bundle name, database version 3, the app version and a
	 * shortened user id to UserInfo.txt in the app's external files directory. Any write failure
	 * returns null, and the file is marked for deletion when the VM exits.
	 */
	private File createUserInfoFile() {
		File file = null;
		UserPreferences user = ((BaseApplication) getActivity().getApplication()).getUser();
		String userId = user.getUserId();
		String uid ="";
		// Only the part before the first underscore is sent: the id "abc_42" gives "abc", and an
		// id with no underscore is sent whole.
		if (userId != null) {
			String[] tokens = userId.split("_");
			if (tokens != null && tokens.length > 0) {
				uid = tokens[0];
			}
		}
		
		// If the package lookup fails, the version line is written empty rather than stopping the
		// file.
		String version = "";
		try {
			version = CommonUtils.getVersionName(getActivity());
		} catch (PackageManager.NameNotFoundException e) {
		}

		StringBuilder userInfo = new StringBuilder();
		userInfo.append(String.format(Locale.US, "\nCFBundleIdentifier: %s",	Constants.getAppPackageName(getActivity())));
		userInfo.append(String.format(Locale.US, "\nCFBundleName: %s", "Notes4Fans"));
		userInfo.append(String.format(Locale.US, "\nDBVersion: %d", 3));
		userInfo.append(String.format(Locale.US, "\nCFBundleVersion: %s", version));
		userInfo.append(String.format(Locale.US, "\nUserId: %s", uid));

		try {
			file = new File(getActivity().getExternalFilesDir(null), "UserInfo.txt");
			FileWriter writer = new FileWriter(file);
			writer.append(userInfo.toString());
			writer.flush();
			writer.close();
		} catch (Exception e) {
			return null;
		} finally {
			file.deleteOnExit();
		}

		return file;
	}

	/**
	 * Runs logcat with -d, which dumps the current buffer and exits, in long format, and copies
	 * every output line into UserLog.txt. Any exception returns null, and sendEmail then attaches
	 * only the info file.
	 */
	private File createUserLogFile() {
		File file = null;
		try {
			String outputFormat = String.format(Locale.US, "logcat -d -v long ");
			Process process = Runtime.getRuntime().exec(outputFormat);
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

			StringBuilder log = new StringBuilder();
			String line = "";
			while ((line = bufferedReader.readLine()) != null) {
				log.append(line);
				log.append("\n");
			}
			file = new File(getActivity().getExternalFilesDir(null), "UserLog.txt");
			FileWriter writer = new FileWriter(file);
			writer.append(log.toString());
			writer.flush();
			writer.close();

		} catch (Exception e) {
			return null;
		} finally {
			// The null check covers failures that happen before the file object exists, such as
			// exec or the reading loop throwing.
			if (file != null) {
				file.deleteOnExit();
			}
		}
		
		return file;
	}

	/**
	 * Pops the activity's back stack if a FragmentManager exists. It is used by execute and after
	 * a return from login.
	 */
	private void popBackStack2() {
		FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
		if (fragmentManager != null) {
			fragmentManager.popBackStack();
		}
	}

	/**
	 * Back-press action while this fragment is registered. Without a valid user it posts code 1 so
	 * FinishHandler finishes the main activity; otherwise it leaves settings by popping the back
	 * stack.
	 */
	@Override
	public void execute() {
		if (!((BaseApplication) getActivity().getApplication()).hasValidUser()) {
			handler.sendEmptyMessage(1);
		} else {
			popBackStack2();
		}
	}

	@Override
	public void onClick(View v) {
		// The same button logs in or out, depending on hasValidUser at the moment of the tap.
		if (v.getId() == ViewIds.btn_n4c_settings_facebook_login_logout) {
			if (((BaseApplication) getActivity().getApplication()).hasValidUser()) {
				logoutDialog = new ChoiceDialog(getActivity(), new LogoutDialogListener(this));
				logoutDialog.setMessageText(getActivity().getResources().getString(StringResourceIds.TFVSettingsVC_ALERT_AreYouSureYouWantToLogOut_V6));
				logoutDialog.show();
			} else {
				// Starts login with request code 123 and the direct-login action. The flag makes
				// onResume leave settings once the login activity returns.
				returningFromLogin = true;
				//Call the login activity
				Intent i = new Intent(getActivity(), TFVLoginActivity.class);
				i.setAction("com.dalterix.soccer.client.android.action_go_direct_to_login");
				startActivityForResult(i, 123);
			}
		} else if (v.getId() == ViewIds.rl_tfv_n4c_settings_about) {
			Intent i = new Intent(getActivity(), TFVShowTextActivity.class);
			i.putExtra("com.dalterix.soccer.client.android.extra_message_to_show", getString(ThemeApplication.class.cast(getActivity().getApplication()).getResourceId(ThemeResource.N4C_ABOUT_TEXT)));
			startActivity(i);
		} else if (v.getId() == ViewIds.rl_tfv_n4c_settings_legal_policy) {
			// The legal policy and week-start screens both replace the same container and are
			// added to the back stack, so back returns here with the reverse animations.
			FragmentManager fragManager = getActivity().getSupportFragmentManager();
			fragManager.beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out,
					AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out)
					.replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, new LegalPolicyFragment(), "LEGAL_POLICY").addToBackStack(null).commit();

		} else if (v.getId() == ViewIds.rl_tfv_n4c_settings_user_manual) {
			Intent i = new Intent(getActivity(), TFVShowWebPageActivity.class);
			i.putExtra("com.dalterix.soccer.client.android.extra_url", "http://www.guide.example/Conteudo/Mostrar/manual4fans");
			startActivity(i);
		} else if (v.getId() == ViewIds.rl_tfv_n4c_settings_feedback) {
			// choices supplies the Yes and No labels, and this fragment is passed as the listener,
			// so the dialog's taps come back to onClick.
			feedbackDialog = new CustomButtonsDialog(this.getActivity(), null, getActivity().getResources().
					getString(StringResourceIds.TFVSettingsVC_ALERT_AllowTahtNonPersonalDataSubmittedToDevelopers_V3), choices, false, this, 0);
			feedbackDialog.show();
		} else if (v.getId() == choices.get(0).hashCode()) {
			feedbackDialog.dismiss();
			sendEmail(createUserInfoFile(), createUserLogFile());
		} else if (v.getId() == choices.get(1).hashCode()) {
			feedbackDialog.dismiss();
			sendEmail(null, null);
		} else if (v.getId() == ViewIds.rl_tfv_n4c_settings_week_day_start) {
			FragmentManager fragManager = getFragmentManager();

			fragManager.beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out,
					AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).
					replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, new WeekDaySettingsFragment(), "WEEK_DAY_START_SELECTOR_LIST")
					.addToBackStack(null).commit();
		}
	}

	/**
	 * Creates the progress dialog, inflates the layout and sets the header. It then connects every
	 * row and the login button to onClick, shows the stored week-start day and the app version,
	 * and prepares the Yes and No feedback labels.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//initialize the progress dialog
		resumeCallback = new CustomProgressDialog(getActivity());

		// setHeader below receives rootView, so inflation has to happen first.
		rootView = inflater.inflate(LayoutIds.n4c_settings_layout, container, false);
		applyBackground();

		//Set the title
		TFVDalteRixClientActivity.getInstance().setHeader(true, false, true,
				getActivity().getResources().getString(StringResourceIds.MISC_Settings), null, false, null, false, false, null,
				false, false, null, false, false, null, false, 0, rootView);

		RelativeLayout labelAndButton = (RelativeLayout) rootView.findViewById(ViewIds.rl_tfv_n4c_settings_about);
		labelAndButton.setOnClickListener(this);

		labelAndButton = (RelativeLayout) rootView.findViewById(ViewIds.rl_tfv_n4c_settings_legal_policy);
		labelAndButton.setOnClickListener(this);

		labelAndButton = (RelativeLayout) rootView.findViewById(ViewIds.rl_tfv_n4c_settings_feedback);
		labelAndButton.setOnClickListener(this);

		labelAndButton = (RelativeLayout) rootView.findViewById(ViewIds.rl_tfv_n4c_settings_user_manual);
		labelAndButton.setOnClickListener(this);

		labelAndButton = (RelativeLayout) rootView.findViewById(ViewIds.rl_tfv_n4c_settings_week_day_start);
		labelAndButton.setOnClickListener(this);

		facebookButton = (Button) rootView.findViewById(ViewIds.btn_n4c_settings_facebook_login_logout);
		facebookButton.setOnClickListener(this);

		weekDayStartValue = (TextView) rootView.findViewById(ViewIds.tv_tfv_n4c_settings_week_day_start_value);
		// Reads getUser() directly, so opening this screen requires the application to already
		// hold a user.
		String weekStartDay = WeekdayNames.getWeekdayName(((BaseApplication) getActivity().getApplication()).getUser().getWeekStartDay());
		weekDayStartValue.setText(weekStartDay);

		//Set this fragment as the back press handler
		TFVDalteRixClientActivity.setBackPressHandler(this);

		// Index 0 is Yes and index 1 is No, and onClick depends on this order.
		choices = new ArrayList<String>();
		choices.add(getString(StringResourceIds.MISC_Yes));
		choices.add(getString(StringResourceIds.MISC_No));

		// A missing string resource or a failed package lookup is reported through Notifier
		// instead of stopping view creation.
		try {
			TextView versionNumber = (TextView) rootView.findViewById(ViewIds.tfv_n4c_settings_version);
			versionNumber.setText(String.format(Locale.US,
					getActivity().getResources().getString(StringResourceIds.TFVSettingsVC_TABLE_Version),
					CommonUtils.getVersionName(getActivity())));
		} catch (Resources.NotFoundException e) {
			Notifier.showMessage(getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
		} catch (PackageManager.NameNotFoundException e) {
			Notifier.showMessage(getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
		}
		return rootView;
	}

	@Override
	public void onResume() {
		// Clears any progress messages left by a logout step before the screen shows again.
		resumeCallback.dismissAll();
		//Set this fragment as the back press handler again after a stop
		TFVDalteRixClientActivity.setBackPressHandler(this);
		// After a return from login, the main activity's created flag is set and the settings
		// screen is removed from the back stack.
		if (returningFromLogin) {
			TFVDalteRixClientActivity.created = true;
			popBackStack2();
		}

		// Only the logged-in state gets the logout icon, text, background and padding here.
		if (((BaseApplication) getActivity().getApplication()).hasValidUser()){
			facebookButton.setCompoundDrawablesWithIntrinsicBounds(DrawableResourceIds.logout_icon, 0, 0, 0);
			facebookButton.setText(getActivity().getResources().getString(StringResourceIds.MISC_Logout));
			facebookButton.setBackgroundResource(DrawableResourceIds.com_facebook_button_logout_red);
			facebookButton.setPadding((int) getActivity().getResources().getDimension(ResourceIds.com_facebook_loginview_padding_left),
					(int) getActivity().getResources().getDimension(ResourceIds.com_facebook_loginview_padding_right),
					(int) getActivity().getResources().getDimension(ResourceIds.com_facebook_loginview_padding_top),
					(int) getActivity().getResources().getDimension(ResourceIds.com_facebook_loginview_padding_bottom));
		}
		super.onResume();
	}
	
	/**
	 * Paired with onResume, which registers the handler again, so back presses reach this fragment
	 * only while it is started.
	 */
	@Override
	public void onStop() {
		//We release the callback for the onBack action
		TFVDalteRixClientActivity.setBackPressHandler((Task) null);
		super.onStop();
	}
}
