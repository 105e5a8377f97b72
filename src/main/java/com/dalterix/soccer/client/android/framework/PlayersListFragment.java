/*
 * Shows the followed coach's players in a list and gates each click on permissions. onResume
 * creates a new adapter and restarts the players loader only when the current user id differs from
 * the one recorded last. The loader callbacks fill both the adapter and the players field, which
 * onListItemClick reads by position. A click is allowed when the coach lets followers open all
 * players, or when the user's follow request for that coach lists the clicked player's guid;
 * otherwise an error message is shown.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dalterix.soccer.client.android.framework.control.PlayersAdapter;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.TFVN4CServerUser;
import com.dalterix.soccer.client.android.framework.model.TFVN4CServerUserReq;
import com.dalterix.soccer.client.android.framework.model.TFVPlayer;
import com.dalterix.soccer.client.android.framework.utils.CustomProgressDialog;
import com.dalterix.soccer.client.android.framework.utils.LoaderRegistry;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Lists the followed coach's players and opens a player's details only when the user may see them.
 */
public class PlayersListFragment extends LoaderRegistry {
	/**
	 * Set by the loader callbacks and read by position on click. It stays null until a load
	 * delivers non-null data.
	 */
	ArrayList<TFVPlayer> players;
	private PlayersListLoaderCallbacks loaderCallbacks = new PlayersListLoaderCallbacks(this);
	PlayersAdapter adapter;
	/**
	 * Holds the user id the list was last loaded for; onResume compares against it to decide
	 * whether to reload.
	 */
	private String playerUserId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.progressDialog = new CustomProgressDialog(getActivity());
		this.rootView = inflater.inflate(LayoutIds.n4c_list_layout, container, false);

		clearLoaders();
		TFVDalteRixClientActivity.getInstance().setHeader(true, false, true,
				getActivity().getResources().getString(StringResourceIds.MISC_Players), null, false, null, false, false, null,
				false, false, null, false, false, null, false, 0, this.rootView);
		return this.rootView;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// The followed coach's server info is looked up by his id and may be null.
		TFVN4CServerUser user = ((BaseApplication) getActivity().getApplication()).getUser().getFollowedUsersInfo()
				.getUserInfo(((BaseApplication) getActivity().getApplication()).getUser().getDefaultFollowingCoachId());

		// Look for the current user's follow request to the followed coach
		TFVN4CServerUserReq req = null;
		// Scans the follow requests for the first one whose followed id equals the followed coach's
		// id; req is reset to null when none matches, so a leftover last element is never used.
		Iterator<TFVN4CServerUserReq> it = ((BaseApplication) getActivity().getApplication()).getUser()
				.getAssocToUserRequest().getServerUserRequestsList().iterator();
		boolean followReqFound = false;
		while (it.hasNext()) {
			req = it.next();
			if (((BaseApplication) getActivity().getApplication()).getUser().getDefaultFollowingCoachId().equals(req.getFollowedId())) {
				followReqFound = true;
				break;
			}
		}
		if (!followReqFound)
			req = null;

		// The coach flag must equal exactly 1. The request's player array is wrapped as a List so
		// that contains compares guids with equals.
		if (((user != null) && (user.isAllowFollowerToOpenAllMyPlayers() == 1))
				|| (req != null && req.getRequestFollowedPlayersList() != null && Arrays.asList(req.getRequestFollowedPlayersList()).contains(
				this.players.get(position).getPlayerGuid()))) {
			// The detail fragment replaces the shared container and is added to the back stack, so
			// Back returns to this list.
			getFragmentManager().beginTransaction()
					.setCustomAnimations(AnimationRes.fade_in, AnimationRes.fade_out, AnimationRes.fade_in, AnimationRes.fade_out)
					.replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout,
							PlayerDetailFragment.newInstance(((BaseApplication) getActivity().getApplication())
									.getUser().getDefaultFollowingCoachId(), this.players.get(position)),

							"PLAYER_DETAIL").addToBackStack(null).commit();
		} else {
			Notifier.showMessage(getActivity(),
					getString(StringResourceIds.TFVPlayersTVC_JSNOTIFIER_YouDontHavePermissionsToSeePlayerDetails_V3),
					NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, null);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// A null id covers the first resume. A different id means the current user changed, so the
		// adapter and loader are renewed for that user. An unchanged id keeps the existing list
		// without reloading.
		if ((this.playerUserId == null)
				|| (!this.playerUserId
						.equals(((BaseApplication) getActivity().getApplication()).getUser().getUserId()))) {
			this.playerUserId = ((BaseApplication) getActivity().getApplication()).getUser().getUserId();
			this.adapter = new PlayersAdapter(getActivity(),
					((BaseApplication) getActivity().getApplication()).getUser().getUserId());
			setListAdapter(this.adapter);

			getLoaderManager().restartLoader(2, null, this.loaderCallbacks);
		}
	}
}
