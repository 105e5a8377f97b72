/*
 * Shows the exercises of one practice and opens an exercise's details when a row is tapped.
 * newInstance seeds the list from the practice's cached exercise associations, so rows can appear
 * before anything is loaded. onResume then restarts loader 19 through
 * PracticeExercisesLoaderCallbacks, which replaces exerciseAssocs, writes the list back into the
 * practice and refills the adapter. A tap opens ExerciseDetailFragment only when the default
 * followed coach's user info allows it, and the left header option opens PracticeDetailFragment2
 * for the same practice. coachId, practice and practiceState are saved to the bundle and restored
 * at the start of onCreateView.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.SenderControllerType;
import com.dalterix.soccer.client.android.framework.model.TFVPratice;
import com.dalterix.soccer.client.android.framework.model.TFVPraticeExerciseAssoc;
import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;
import com.dalterix.soccer.client.android.framework.views.ListViewWithNoScroll;

import java.util.ArrayList;

public class PracticeDetailFragment extends BaseLoaderFragment implements View.OnClickListener, AdapterView.OnItemClickListener
{
	String								coachId;
	TFVPratice							practice;
	/**
	 * Read by PracticeExerciseListAdapter, which shows effective times for every row when this
	 * equals SenderControllerCompletedPractice.
	 */
	SenderControllerType				practiceState;
	private ListViewWithNoScroll		exerciseList;

	/**
	 * Starts as the practice's cached associations and is replaced after each load. Row positions
	 * match this list because the adapter is filled from it.
	 */
	ArrayList<TFVPraticeExerciseAssoc>	exerciseAssocs;
	PracticeExerciseListAdapter			adapter;
	private PracticeExercisesLoaderCallbacks loaderCallbacks = new PracticeExercisesLoaderCallbacks(this);

	/**
	 * practice must not be null, because its associations are read immediately.
	 */
	public static PracticeDetailFragment newInstance(TFVPratice practice, SenderControllerType practiceState, String coachId)
	{
		PracticeDetailFragment ret = null;

		ret = new PracticeDetailFragment();
		ret.practice = practice;
		ret.coachId = coachId;
		ret.practiceState = practiceState;
		ret.exerciseAssocs = practice.getExternalPracticeExerciseAssocs();

		return ret;
	}

	@Override
	public void onClick(View v)
	{
		// Only the left header option is handled; it pushes PracticeDetailFragment2 onto the back
		// stack.
		if (v.getId() == ViewIds.tfv_nd_n4c_sm_menu_extra_option_left)
		{
				getFragmentManager().beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, PracticeDetailFragment2.newInstance(coachId, practice), "PRACTICE_DETAIL").addToBackStack(null).commit();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View ret = null;

		// Restores the fields newInstance set. A saved practice is required, because its
		// associations are read right away and they hold the last loaded list.
		if (savedInstanceState != null)
		{
			coachId = savedInstanceState.getString("mCoachId");
			practice = (TFVPratice) savedInstanceState.getSerializable("mPractice");
			practiceState = (SenderControllerType) savedInstanceState.getSerializable("mPracticeState");
			exerciseAssocs = practice.getExternalPracticeExerciseAssocs();
		}

		rootView = inflater.inflate(LayoutIds.n4c_exercises_list_layout, container, false);

		applyBackground();

		TFVDalteRixClientActivity.getInstance().setHeader(false, false, false, null, this, true, getActivity().getResources().getString(StringResourceIds.MISC_Details), false, false, null, false, true, getActivity().getResources().getString(StringResourceIds.MISC_Exercises), true, false, null, false, 0, rootView);

		((TextView) rootView.findViewById(ViewIds.tv_n4c_exercises_list_title)).setText(practice.getName());

		adapter = new PracticeExerciseListAdapter(this, getActivity());

		// The list starts from the held associations and is replaced when the loader started in
		// onResume delivers.
		adapter.setExercises(exerciseAssocs);

		exerciseList = (ListViewWithNoScroll) rootView.findViewById(ViewIds.lv_n4c_exercises_list);

		exerciseList.setAdapter(adapter);
		exerciseList.setOnItemClickListener(this);

		ret = rootView;

		return ret;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
	{
		// Opening an exercise requires the followed coach's isAllowFollowerToOpenMyExercices value
		// to equal 1; any other value shows a permission error.
		if (((BaseApplication) getActivity().getApplication()).getUser().getFollowedUsersInfo().getUserInfo(((BaseApplication) getActivity().getApplication()).getUser().getDefaultFollowingCoachId()).isAllowFollowerToOpenMyExercices() != 1)
		{
			Notifier.showMessage(getActivity(), getString(StringResourceIds.TFVPracticeDetailsVC_JSNOTIFIER_YouDontHavePermissionToSeeExerciceDetails_V5), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, null);
		}
		else
		{
			// arg2 is the tapped row position, used directly as an index into exerciseAssocs.
			getFragmentManager().beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, ExerciseDetailFragment.newInstance(this.coachId, this.exerciseAssocs.get(arg2)), "EXERCISE_DETAIL").addToBackStack(null).commit();
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Using restartLoader rather than initLoader reloads on every resume, including on return
		// from an exercise detail.
		getLoaderManager().restartLoader(19, null, loaderCallbacks);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		// practice and practiceState go through putSerializable, so they must be Serializable for
		// the save to succeed.
		outState.putString("mCoachId", coachId);
		outState.putSerializable("mPractice", practice);
		outState.putSerializable("mPracticeState", practiceState);

		super.onSaveInstanceState(outState);
	}
}
