/*
 * Shows the coaches the user follows as a pull-to-refresh list in one of two modes, chosen by the
 * extra_action argument: accepted-only, or the rest. onCreateView builds the header, the list and
 * the option labels, and seeds the adapter from the request data cached on the user. onResume then
 * restarts loader 8, handled by ActiveRequestsLoaderCallbacks, which refreshes the list from the
 * server. A row tap opens an action sheet whose FollowedCoachActionListener drives loaders 9 and
 * 15. Header buttons either swap this fragment for one in the other mode or open a screen for a
 * new follow request.
 */
package com.dalterix.soccer.client.android.framework;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.control.FollowedCoachesAdapter;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.PracticeDataHelper;
import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.ThemeResource;
import com.dalterix.soccer.client.android.framework.utils.Action;
import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;
import com.dalterix.soccer.client.android.framework.utils.Callback;
import com.dalterix.soccer.client.android.framework.utils.CustomButtonsDialog;
import com.dalterix.soccer.client.android.framework.utils.CustomProgressDialog;
import com.dalterix.soccer.client.android.framework.views.PullAndLoadListView;

import java.util.ArrayList;

public class FollowedCoachesFragment extends BaseLoaderFragment implements View.OnClickListener, AdapterView.OnItemClickListener, Callback, Action {
	
	/**
	 * Index 0 is set default and index 1 is stop following; FollowedCoachActionListener matches
	 * buttons by these labels' hashCodes, so the order must stay.
	 */
	ArrayList<String> actionSheetOptions;
	PullAndLoadListView listView;
	FollowedCoachesAdapter adapter;
	
	private ArrayList<String> requestOptions;
	/**
	 * True at creation and on each onResume so that load shows a loading message;
	 * ActiveRequestsLoaderCallbacks clears it when results arrive.
	 */
	boolean needsReload = true;
	/**
	 * Set in onCreateView from the arguments. True selects accepted requests only and changes the
	 * title and header.
	 */
	boolean onlyAccepted;
	
	CustomButtonsDialog actionSheet;
	private CustomButtonsDialog optionsDialog;
	private TextView titleView;
	
	/**
	 * These loader callbacks are package-private so FollowedCoachActionListener and
	 * ActiveRequestsLoaderCallbacks can restart them, with ids 15 and 9.
	 */
	SetDefaultFollowingLoaderCallbacks setDefaultFollowingLoader = new SetDefaultFollowingLoaderCallbacks(
			this);
	private ActiveRequestsLoaderCallbacks requestsLoader = new ActiveRequestsLoaderCallbacks(
			this);
	StopFollowingLoaderCallbacks stopFollowingLoader = new StopFollowingLoaderCallbacks(
			this);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// adapter and listView are created in onCreateView, which runs before this, so they are
		// wired here.
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
	}
	
	/**
	 * Each holds the position of its option in requestOptions, or -1 when that feature is off. For
	 * example, alias off with certified and featured on gives -1, 0, 1.
	 */
	private int aliasIndex = -1, certifiedIndex = -1, featuredIndex = -1;
	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.iv_tfv_nd_n4c_sm_menu_extra_button) {
			// With two or more options the user picks one from a dialog; with one or none the tap
			// goes to the activity's menu handler instead.
			if (requestOptions.size() > 1) {
				optionsDialog = new CustomButtonsDialog(getActivity(), null, null,
						requestOptions, false,
						FollowedCoachesFragment.this, 0);
				optionsDialog.show();
			} else if (getActivity() instanceof TFVDalteRixClientActivity) {
	            ((TFVDalteRixClientActivity) getActivity()).handleMenuClick((View) null);
	        }
		} else if ((aliasIndex >=0 && v.getId() == requestOptions.get(aliasIndex).hashCode())
				|| (certifiedIndex >= 0 && v.getId() == requestOptions.get(certifiedIndex).hashCode())
						|| (featuredIndex >= 0 && v.getId() == requestOptions.get(featuredIndex).hashCode())) {
			// Buttons from optionsDialog arrive here because this fragment is its listener; a -1
			// index skips the hash lookup for a disabled option.
			handleActionClick(v);
		} else if (v.getId() == ViewIds.tfv_nd_n4c_sm_menu_extra_option_right) {
			// The right option reopens the list in the default mode (no action extra), and the
			// left option reopens it accepted-only. Both replace this fragment under the same tag
			// without a back-stack entry.
			FollowedCoachesFragment list = new FollowedCoachesFragment();
			Bundle args = new Bundle();
			args.putBoolean(
					"com.dalterix.soccer.client.android.extra_clear_backstack",
					true);
			list.setArguments(args);
			getFragmentManager()
					.beginTransaction()
					.setCustomAnimations(
							AnimationRes.fragment_transition_to_right_in,
							AnimationRes.fragment_transition_to_right_out,
							AnimationRes.fragment_transition_to_left_in,
							AnimationRes.fragment_transition_to_left_out)
					.replace(ViewIds
							.tfv_nd_n4c_sm_activity_custom_layout,
							list, "FOLLOWED_USERS_LIST").commit();
		}  else if (v.getId() == ViewIds.tfv_nd_n4c_sm_menu_extra_option_left) {
			FollowedCoachesFragment list = new FollowedCoachesFragment();
			Bundle args = new Bundle();
			args.putString("com.dalterix.soccer.client.android.extra_action", "com.dalterix.soccer.client.android.action_only_accepted");
			args.putBoolean(
					"com.dalterix.soccer.client.android.extra_clear_backstack",
					true);
			list.setArguments(args);
			getFragmentManager()
					.beginTransaction()
					.setCustomAnimations(
							AnimationRes.fragment_transition_to_right_in,
							AnimationRes.fragment_transition_to_right_out,
							AnimationRes.fragment_transition_to_left_in,
							AnimationRes.fragment_transition_to_left_out)
					.replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout,
							list, "FOLLOWED_USERS_LIST").commit();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		String action=null;
		if (getArguments() != null) {
			action = getArguments().getString("com.dalterix.soccer.client.android.extra_action");
		}
		// Any other action, including none, selects the default mode.
		if (action==null || !action.equals("com.dalterix.soccer.client.android.action_only_accepted")) {
			onlyAccepted = false;
		} else {
			onlyAccepted = true;
		}
		// Created before any loader starts, because every loader callback adds and removes
		// messages on it.
		resumeCallback = new CustomProgressDialog(getActivity());
		
		rootView = inflater.inflate(LayoutIds.n4c_list_with_pull_to_refresh_layout, container, false);
		
		applyBackground();
		
		String appName = getString(((ThemeApplication)getActivity().getApplication())
	    		.getResourceId(ThemeResource.APP_NAME));
		
		// onlyAccepted and !onlyAccepted vary the header between the two modes; this fragment is
		// passed in, and its onClick handles the header button ids.
		TFVDalteRixClientActivity.getInstance().setHeader(true, 
				false, 
				false, 
				null, 
				this, 
				true, 
				appName, 
				onlyAccepted,
                false,
                null,
				false,
                true, 
				getActivity().getResources().getString(StringResourceIds.MISC_Wall_V5), 
				!onlyAccepted,
                false, 
				null, 
				true, 
				android.R.drawable.ic_menu_add,
				rootView
				);
		
		rootView.findViewById(ViewIds.v_n4c_list_width_pull_and_refresh).setVisibility(
				View.VISIBLE);
		titleView = (TextView) rootView.findViewById(
				ViewIds.tv_n4c_list_width_pull_and_refresh_title);
		titleView.setVisibility(View.VISIBLE);

		if (onlyAccepted) {
			titleView.setText(getActivity().getResources().getString(StringResourceIds.TFVManageFollowersTVC_TABLE_CoachesThatGaveYouAditionalPermissions_V5));
		} else {
			titleView.setText(getActivity().getResources().getString(StringResourceIds.TFVManageFollowersTVC_TABLE_CoachesThatYouCanOnlySeeTheWall_V5));
		}

		listView = (PullAndLoadListView) rootView.findViewById(android.R.id.list);
		listView.setDivider(getActivity().getResources().getDrawable(DrawableResourceIds.custom_divider));
		listView.setDividerHeight(1);
		listView.setFooterDividersEnabled(false);
		listView.setHeaderDividersEnabled(false);
		
		// Labels are added in a fixed order (alias, certified, featured), and each index records
		// where its label landed, so the hash lookups find the right one.
		requestOptions = new ArrayList<String>();
		int index = 0;
		if (((ThemeApplication)getActivity().getApplication()).isFollowingAliasEnabled()) {
			aliasIndex = index;
			requestOptions.add(getString(StringResourceIds.TFVSharingTVC_ALERT_MakeNewRequestUsingTheCoachAlias_V3));
			index++;
		}
		
		if (((ThemeApplication)getActivity().getApplication()).isCertifiedListEnabled()) {
			certifiedIndex = index;
			index++;
			requestOptions.add(getString(StringResourceIds.TFVSharingTVC_ALERT_MakeNewRequestUsingCertifiedList_V3));
		}
		
		if (((ThemeApplication)getActivity().getApplication()).isFeaturedListEnabled()) {
			featuredIndex = index;
			index++;
			requestOptions.add(getString(StringResourceIds.TFVSharingTVC_ALERT_TheFeaturedList_V5));
		}
		
		actionSheetOptions = new ArrayList<String>();
		actionSheetOptions.add(getString(StringResourceIds.TFVManageFollowersTVC_ACTIONSHEET_SetDefaultFollowing));
		actionSheetOptions.add(getString(StringResourceIds.TFVManageFollowersTVC_ACTIONSHEET_StopFollowing));
		
		adapter = new FollowedCoachesAdapter(getActivity());
		// Request data cached on the user from the last successful load shows at once; the server
		// load started in onResume replaces it.
		if (((BaseApplication) getActivity()
				.getApplication()).getUser().getAssocToUserRequest() != null
				&& ((BaseApplication) getActivity().getApplication())
						.getUser().getAssocToUserRequest().getServerUserActiveRequestsList(
						onlyAccepted, !onlyAccepted) != null) {
			adapter.setItems((((BaseApplication) getActivity()
					.getApplication()).getUser().getAssocToUserRequest().getServerUserActiveRequestsList(
							onlyAccepted, !onlyAccepted)));
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Restarting on every resume refetches the list each time the screen returns, with the
		// loading message shown.
		needsReload = true;
		getLoaderManager().restartLoader(8,
				null, requestsLoader);
	}

	@Override
	public void onRefresh() {
		getLoaderManager().restartLoader(8,
				null, requestsLoader);
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Header rows count toward the list position, so they are subtracted to get the adapter
		// index; with one header, a tap at position 3 is item 2.
		position = position - listView.getHeaderViewsCount();
		actionSheet = new CustomButtonsDialog(getActivity(), adapter.getItem(position).getFollowedName(), null, actionSheetOptions,
				false, new FollowedCoachActionListener(this, position), 0);
		actionSheet.show();
		
	}
	
	/**
	 * In each branch && binds before ||, so a branch fires either when exactly one option exists
	 * and its feature is on, or when v matches that option's label hash. With a single option, the
	 * first enabled feature in the order alias, certified, featured wins.
	 */
	void handleActionClick(View v) {
		if (requestOptions.size() == 1
				&& ((ThemeApplication) getActivity().getApplication()).isFollowingAliasEnabled()
				|| (v != null && aliasIndex >= 0 && v.getId() == requestOptions.get(aliasIndex).hashCode())) {

			if (optionsDialog!= null) {
				optionsDialog.dismiss();
			}
			// Each target screen is opened only when online; offline, an error notice shows and
			// this screen stays.
			if (PracticeDataHelper.isOnline((Context) getActivity())) {
				FollowingAliasFragment alias = new FollowingAliasFragment();
				// Added to the back stack so Back returns here, unlike the mode switches in
				// onClick.
				getFragmentManager()
						.beginTransaction()
						.setCustomAnimations(
								0,
								0,
								AnimationRes.fragment_transition_to_left_in,
								AnimationRes.fragment_transition_to_left_out)
						.replace(
								ViewIds.tfv_nd_n4c_sm_activity_custom_layout,
								alias, "SEND_FOLLOWING_ALIAS")
						.addToBackStack(null).commit();
			} else {
				com.dalterix.soccer.client.android.framework.utils.Notifier
						.showMessage(
								getActivity(),
								getString(StringResourceIds.BUSINESS_MESSAGE_INTERNET_CONNECTION_FAIL),
								com.dalterix.soccer.client.android.framework.utils.NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR,
								false, null);
			}
		} else if (requestOptions.size() == 1
				&& ((ThemeApplication) getActivity().getApplication())
						.isCertifiedListEnabled()
				|| (v != null && certifiedIndex >= 0 && v.getId() == requestOptions.get(certifiedIndex).hashCode())) {

			if (optionsDialog!= null) {
				optionsDialog.dismiss();
			}
			if (PracticeDataHelper.isOnline((Context) getActivity())) {
				// The certified and featured branches share FollowCoachListFragment and differ
				// only in the extra_action value.
				FollowCoachListFragment list = new FollowCoachListFragment();
				Bundle args2 = new Bundle();
				args2.putString(
						"com.dalterix.soccer.client.android.extra_action",
						"com.dalterix.soccer.client.android.action_user_list_certified");
				list.setArguments(args2);
				getFragmentManager()
						.beginTransaction()
						.setCustomAnimations(
								0,
								0,
								AnimationRes.fragment_transition_to_left_in,
								AnimationRes.fragment_transition_to_left_out)
						.replace(ViewIds
								.tfv_nd_n4c_sm_activity_custom_layout,
								list, "N4C_USERS_LIST").addToBackStack(null)
						.commit();
			} else {
				com.dalterix.soccer.client.android.framework.utils.Notifier
						.showMessage(
								getActivity(),
								getString(StringResourceIds.BUSINESS_MESSAGE_INTERNET_CONNECTION_FAIL),
								com.dalterix.soccer.client.android.framework.utils.NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR,
								false, null);
			}
		} else if (requestOptions.size() == 1
				&& ((ThemeApplication) getActivity().getApplication())
						.isFeaturedListEnabled()
				|| (v != null && featuredIndex >= 0 && v.getId() == requestOptions.get(featuredIndex).hashCode())) {

			if (optionsDialog!= null) {
				optionsDialog.dismiss();
			}
			if (PracticeDataHelper.isOnline((Context) getActivity())) {
				FollowCoachListFragment list = new FollowCoachListFragment();
				Bundle args2 = new Bundle();
				args2.putString(
						"com.dalterix.soccer.client.android.extra_action",
						"com.dalterix.soccer.client.android.action_user_list_featured");
				list.setArguments(args2);
				getFragmentManager()
						.beginTransaction()
						.setCustomAnimations(
								0,
								0,
								AnimationRes.fragment_transition_to_left_in,
								AnimationRes.fragment_transition_to_left_out)
						.replace(ViewIds
								.tfv_nd_n4c_sm_activity_custom_layout,
								list, "N4C_USERS_LIST").addToBackStack(null)
						.commit();
			} else {
				com.dalterix.soccer.client.android.framework.utils.Notifier
						.showMessage(
								getActivity(),
								getString(StringResourceIds.BUSINESS_MESSAGE_INTERNET_CONNECTION_FAIL),
								com.dalterix.soccer.client.android.framework.utils.NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR,
								false, null);
			}
		}
	}
}
