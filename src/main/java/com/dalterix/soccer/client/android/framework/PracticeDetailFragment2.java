/*
 * Shows one practice's details: title, name, date, note, main-purpose label, and the summed
 * expected and effective exercise times. newInstance sets the practice and the coach id, which
 * onSaveInstanceState stores and onCreateView restores. onCreateView then picks a controller type
 * from the completed flag and row id, finds the text views and calls updateDetails, which writes
 * to them. onResume restarts the practice, follower-sync and bottom-view loaders, and onClick
 * opens the exercises list from the header's right extra option.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.model.DatabaseTable;
import com.dalterix.soccer.client.android.framework.model.PracticeDataHelper;
import com.dalterix.soccer.client.android.framework.model.SenderControllerType;
import com.dalterix.soccer.client.android.framework.model.TFVExercise;
import com.dalterix.soccer.client.android.framework.model.TFVPracticeLabel;
import com.dalterix.soccer.client.android.framework.model.TFVPratice;
import com.dalterix.soccer.client.android.framework.model.TFVPraticeExerciseAssoc;
import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;
import com.dalterix.soccer.client.android.framework.utils.CustomProgressDialog;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class PracticeDetailFragment2 extends BaseLoaderFragment implements View.OnClickListener {
	/**
	 * Must be non-null by the time onCreateView runs, which reads getCompleted and getRowId
	 * without a check.
	 */
	TFVPratice practice;
	private TextView titleText;
	private TextView dateText;
	private TextView nameText;
	private TextView noteText;
	private TextView mainPurposeText;
	private TextView effectiveTimeText;
	private TextView expectedTimeText;
	/**
	 * The bottom-view callbacks add their loaded view into this layout.
	 */
	RelativeLayout contentLayout;
	private SenderControllerType controllerType;
	private FollowerSyncLoaderCallbacks followerSyncCallbacks = new FollowerSyncLoaderCallbacks(this);
	PracticeLoaderCallbacks practiceCallbacks = new PracticeLoaderCallbacks(this);
	private BottomViewLoaderCallbacks layoutCallbacks = new BottomViewLoaderCallbacks(this);
	String coachId;

	public static PracticeDetailFragment2 newInstance(String coachId, TFVPratice practice) {
		PracticeDetailFragment2 f = new PracticeDetailFragment2();

		f.practice = practice;
		f.coachId = coachId;
		return f;
	}

	/**
	 * Depends on onCreateView having set controllerType and the text views. onCreateView assigns
	 * only the three types handled by the switch.
	 */
	final void updateDetails() {
		if (this.practice.getCompleted() == 1) {
			this.titleText.setText(getActivity().getResources().getString(StringResourceIds.TFVPracticeDetailsTVC_TITLE_PastPracticeDetails));
		} else
			this.titleText.setText(getActivity().getResources().getString(StringResourceIds.TFVPracticeDetailsTVC_TITLE_PracticeDetails));
		switch (this.controllerType) {
			case SenderControllerPracticeOnGoing:
			case SenderControllerNewPractice:
			case SenderControllerCompletedPractice:
				// For a new practice, only the planned exercise times are summed and the effective
				// time stays 0. For other types, both sums come from the exercise associations.
				int sumTemp = 0;
				int efektSumTemp = 0;
				if (this.controllerType == SenderControllerType.SenderControllerNewPractice) {
					if (this.practice.getExternalExercices() != null) {
						for (int j = 0; j < this.practice.getExternalExercices().size(); j++) {
							sumTemp += this.practice.getExternalExercices().get(j).getExerciseTime();
						}
					}
				} else {
					if (this.practice.getExternalPracticeExerciseAssocs() != null) {
						// Exercises running in parallel do not add to the total times
						for (int j = 0; j < this.practice.getExternalPracticeExerciseAssocs().size(); j++) {
							// Example: times of 20, 15 and 10 with only the 15 flagged as parallel
							// give an expected time of 30; effective times are filtered the same
							// way.
							if (this.practice.getExternalPracticeExerciseAssocs()
									.get(j).getRunsInPararel() == 0) {
								sumTemp += this.practice
										.getExternalPracticeExerciseAssocs().get(j).getExerciseTime();
								efektSumTemp += this.practice
										.getExternalPracticeExerciseAssocs().get(j).getExerciseEfectiveTime();
							}
						}
					}
				}
				this.effectiveTimeText.setText(String.valueOf(efektSumTemp));
				this.expectedTimeText.setText(String.valueOf(sumTemp));
				this.nameText.setText(this.practice.getName());
				// The stored date string is parsed with seconds and shown without them. If parsing
				// fails, the date view keeps its previous text.
				SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
				SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
				try {
					this.dateText.setText(outputFormat.format(inputFormat.parse(this.practice.getDate())));
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
				this.noteText.setText(this.practice.getNote());
				// A label id above 0 is loaded directly; an id of 0 or below falls back to the
				// label table's default id.
				if (this.practice.getPracticeLabelID() > 0) {
					try {
						int practiceLabelId = this.practice.getPracticeLabelID();
						TFVPracticeLabel practiceLabel = PracticeDataHelper.loadPracticeLabel(getActivity(), this.coachId,
								practiceLabelId);
						this.mainPurposeText.setText(practiceLabel.getName());
					} catch (Exception e) {
						// A failed label load is reported, but the purpose view is left unchanged
						// and the other fields stay filled.
						Notifier.showMessage(getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
					}
				} else {
					// No label set: show the default practice label
					try {
						int practiceLabelId = PracticeDataHelper.getDefaultIdForTable(getActivity(), this.coachId, DatabaseTable.DBTable_PraticeLabel);
						TFVPracticeLabel practiceLabel = PracticeDataHelper.loadPracticeLabel(getActivity(), this.coachId,
								practiceLabelId);
						this.mainPurposeText.setText(practiceLabel.getName());
					} catch (Exception e) {
						Notifier.showMessage(getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
					}

				}

				break;
		}
		
	}

	@Override
	public void onClick(View v) {
		// Navigation happens only for the extra-option button and only when the practice has
		// exercise associations; any other click does nothing.
		if (v.getId() == ViewIds.tfv_nd_n4c_sm_menu_extra_option_right && (practice != null)
				&& (practice.getExternalPracticeExerciseAssocs() != null)) {
			// The exercises list replaces this fragment in the shared container and goes on the
			// back stack, so Back returns here.
			getFragmentManager()
					.beginTransaction()
					.setCustomAnimations(AnimationRes.fragment_transition_to_right_in,
							AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in,
							AnimationRes.fragment_transition_to_left_out)
					.replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout,
							PracticeDetailFragment.newInstance(practice, controllerType, coachId),

							"EXERCISES_LIST").addToBackStack(null).commit();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// After recreation, the fields set by newInstance are gone, so they are read back from the
		// bundle under the same keys onSaveInstanceState writes.
		if (savedInstanceState != null) {
			coachId = savedInstanceState.getString("mCoachId");
			practice = (TFVPratice) savedInstanceState.getSerializable("mPractice");
		}
		this.resumeCallback = new CustomProgressDialog(getActivity());
		this.rootView = inflater.inflate(LayoutIds.n4c_practice_details_layout, container, false);
		this.contentLayout = ((RelativeLayout) this.rootView.findViewById(ViewIds.rl_practice_details_layout));

		applyBackground();

		TFVDalteRixClientActivity.getInstance().setHeader(false, false, false,
				null, this, true, getActivity().getResources().getString(StringResourceIds.MISC_Details), true, false, null,
				false, true, getActivity().getResources().getString(StringResourceIds.MISC_Exercises), false, false, null, false,
				0, this.rootView);
		// The order matters: a completed practice wins even when its row id is -1. A row id of -1
		// otherwise means a new practice, and anything else is ongoing.
		if (this.practice.getCompleted() == 1)
			this.controllerType = SenderControllerType.SenderControllerCompletedPractice;
		else if ((this.practice.getRowId() == -1))
			this.controllerType = SenderControllerType.SenderControllerNewPractice;
		else
			this.controllerType = SenderControllerType.SenderControllerPracticeOnGoing;
		this.titleText = ((TextView) this.rootView.findViewById(ViewIds.tv_practice_details_title));
		this.dateText = ((TextView) this.rootView.findViewById(ViewIds.tv_practice_details_date_value));
		this.nameText = ((TextView) this.rootView.findViewById(ViewIds.tv_practice_details_name_value));
		this.noteText = ((TextView) this.rootView.findViewById(ViewIds.tv_practice_details_note_value));
		this.mainPurposeText = ((TextView) this.rootView.findViewById(ViewIds.tv_practice_details_main_purpose_value));
		this.effectiveTimeText = ((TextView) this.rootView
				.findViewById(ViewIds.tv_practice_details_effctive_time_value));
		this.expectedTimeText = ((TextView) this.rootView
				.findViewById(ViewIds.tv_practice_details_expected_time_value));
		// Called last, after every text view has been found, because updateDetails writes to all
		// of them.
		updateDetails();
		return this.rootView;
	}

	@Override
	public void onResume() {
		super.onResume();

		// All three loaders are restarted on every resume, so returning to this screen reruns them
		// with fresh data.
		getLoaderManager().restartLoader(19, null, this.practiceCallbacks);
		getLoaderManager().restartLoader(20, null, this.followerSyncCallbacks);
		getLoaderManager().restartLoader(96, null, this.layoutCallbacks);
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("mCoachId", coachId);
		outState.putSerializable("mPractice", practice);
		super.onSaveInstanceState(outState);
	}
}
