/*
 * Shows a pull-to-refresh list of featured or certified coaches, chosen by the action argument,
 * and leaves out coaches the user already has an active follow request for. onCreateView builds
 * the adapter, header and dialog label, and onActivityCreated then wires the list to them.
 * onResume and pull-to-refresh restart loader 11, whose callbacks fill the adapter. Tapping a row
 * opens a dialog whose one button restarts loader 12 to send a follow request; on success that
 * coach's row is removed.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dalterix.soccer.client.android.framework.control.UserListAdapter;
import com.dalterix.soccer.client.android.framework.control.UserListType;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.TFVN4CServerUser;
import com.dalterix.soccer.client.android.framework.model.TFVN4CServerUserReq;
import com.dalterix.soccer.client.android.framework.utils.Action;
import com.dalterix.soccer.client.android.framework.utils.CustomButtonsDialog;
import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;
import com.dalterix.soccer.client.android.framework.utils.Callback;
import com.dalterix.soccer.client.android.framework.utils.CustomProgressDialog;
import com.dalterix.soccer.client.android.framework.views.PullAndLoadListView;

import java.util.ArrayList;

public class FollowCoachListFragment extends BaseLoaderFragment implements AdapterView.OnItemClickListener, Callback, Action {
    private ArrayList<String> actionLabels;
    UserListAdapter adapter;
    String action;
    CustomButtonsDialog actionDialog;
    PullAndLoadListView listView;
    /**
     * True while the next user-list load should show the blocking progress message;
     * UserListLoaderCallbacks clears it when a load finishes, so pull-to-refresh loads after that
     * rely on the list's own indicator.
     */
    Boolean refreshPending = Boolean.valueOf(true);
    private UserListLoaderCallbacks userListCallbacks = new UserListLoaderCallbacks(this);
    FollowRequestLoaderCallbacks followCallbacks = new FollowRequestLoaderCallbacks(this);

    /**
     * Returns a shallow copy of the list without every user whose id matches the followed id of an
     * active request, and leaves the input list unchanged. For example, users A, B and C with one
     * active request for B give A and C. With no active requests the copy equals the input; a null
     * input throws, and the caller's catch reports it.
     */
    final ArrayList<TFVN4CServerUser> excludeFollowedUsers(ArrayList<TFVN4CServerUser> arrayList) {
        int i;
        ArrayList<TFVN4CServerUser> clone = (ArrayList) arrayList.clone();
        ArrayList serverUserActiveRequestsList = ((BaseApplication) getActivity().getApplication()).getUser().getAssocToUserRequest().getServerUserActiveRequestsList(false, false);
        for (i = 0; i < arrayList.size(); i++) {
            for (int i2 = 0; i2 < serverUserActiveRequestsList.size(); i2++) {
                if (arrayList.get(i).getUserId().equals(((TFVN4CServerUserReq) serverUserActiveRequestsList.get(i2)).getFollowedId())) {
                    // Removing from the clone while looping over the original keeps the indexes
                    // valid; the break stops at the first matching request.
                    clone.remove(arrayList.get(i));
                    break;
                }
            }
        }
        return clone;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the whole list through loader 11.
        getLoaderManager().restartLoader(11, null, this.userListCallbacks);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The list, adapter and listeners all come from onCreateView, which runs before this
        // callback.
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this);
        this.listView.setOnRefreshListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.resumeCallback = new CustomProgressDialog(getActivity());
        this.rootView = layoutInflater.inflate(LayoutIds.n4c_list_with_pull_to_refresh_layout, viewGroup, false);
        applyBackground();
        this.listView = (PullAndLoadListView) this.rootView.findViewById(android.R.id.list);
        this.actionLabels = new ArrayList();
        this.actionLabels.add(getString(StringResourceIds.MISC_StartFollowing_V5));
        this.action = getArguments().getString("com.dalterix.soccer.client.android.extra_action");
        String string;
        // Any action other than the certified one, including a missing one, falls back to featured
        // coaches; UserListLoaderCallbacks uses the same test to pick the server request.
        if (this.action == null || !this.action.equals("com.dalterix.soccer.client.android.action_user_list_certified")) {
            this.adapter = new UserListAdapter(getActivity(), UserListType.FEATURED_USERS);
            string = getActivity().getResources().getString(StringResourceIds.TFVServerCoachsTVC_TITLE_FeaturedCoaches_V5);
        } else {
            this.adapter = new UserListAdapter(getActivity(), UserListType.CERTIFIED_USERS);
            string = getActivity().getResources().getString(StringResourceIds.TFVCertifiedCoachsTFV_TITLE_CertifiedCoach_V3);
        }
        TFVDalteRixClientActivity.getInstance().setHeader(false, false, true, string, null, false, null, false, false, null, false, false, null, false, false, null, false, 0, this.rootView);
        return this.rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // List positions count header rows, so they are shifted to adapter indexes: with one
        // header, tapping position 3 opens item 2.
        int headerViewsCount = i - this.listView.getHeaderViewsCount();
        this.actionDialog = new CustomButtonsDialog(getActivity(), this.adapter.getItem(headerViewsCount).getAppName(), this.adapter.getItem(headerViewsCount).getUserAbout(), this.actionLabels, false, new FollowClickListener(this, headerViewsCount), 0);
        this.actionDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list on every resume, so returning to the screen always fetches fresh data.
        getLoaderManager().restartLoader(11, null, this.userListCallbacks);
        this.refreshPending = Boolean.valueOf(true);
    }
}
