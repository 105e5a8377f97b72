/*
 * Handles the buttons of the per-row action sheet in FollowedCoachesFragment for one stored row
 * position. Buttons are matched by comparing the view id with the hashCode of an option label, so
 * the code relies on the dialog giving each button that id. Option index 1 means stop following
 * and index 0 means set as default. Stop following restarts loader 9 with the row id and position,
 * unless the app forbids unfollowing the last coach and at most one row remains. Set default
 * restarts loader 15 with the followed id, name and position.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.view.View;

import com.dalterix.soccer.client.android.framework.model.TFVN4CServerUserReq;
import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

class FollowedCoachActionListener implements View.OnClickListener {

    final FollowedCoachesFragment fragment;

    /**
     * Already corrected for list header rows by onItemClick, so it indexes the adapter directly.
     */
    private final int position;

    FollowedCoachActionListener(final FollowedCoachesFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == fragment.actionSheetOptions.get(1).hashCode()) {
            fragment.actionSheet.dismiss();
            // True only when canUnfollowLastCoach returns false and the adapter holds at most one
            // row. For example, with two rows the removal goes ahead even when unfollowing the
            // last coach is forbidden.
            if (!((ThemeApplication) fragment.getActivity().getApplication()).canUnfollowLastCoach()
                    && !((ThemeApplication) fragment.getActivity().getApplication())
                    .canUnfollowLastCoach() && fragment.adapter.getCount() <= 1) {
                Notifier
                        .showMessage(
                                fragment.getActivity(),
                                fragment.getActivity().getResources().
                                        getString(
                                                StringResourceIds.
                                                        TFVGameDetailsVC_NOTIFIER_CantUnfollowCoach_V7
                                        ),
                                NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR,
                                false,
                                null);
            } else {
                Bundle args = new Bundle();
                // The row id tells the loader what to remove; the position lets
                // StopFollowingLoaderCallbacks drop the matching adapter row when the load ends.
                args.putInt(
                        "com.dalterix.soccer.client.android.extra_row_id",
                        fragment.adapter.getItem(position)
                                .getRowId());
                args.putInt(
                        "com.dalterix.soccer.client.android.extra_position",
                        position);
                // restartLoader, not initLoader, so a repeated tap runs a fresh load with the new
                // bundle instead of reusing an earlier result.
                fragment.getLoaderManager()
                        .restartLoader(
                                9,
                                args,
                                fragment.stopFollowingLoader);
            }
        } else if (v.getId() == fragment.actionSheetOptions.get(0).hashCode()) {
            fragment.actionSheet.dismiss();
            fragment.listView.invalidateViews();
            // The position is passed along, although the automatic call from
            // ActiveRequestsLoaderCallbacks omits it.
            Bundle args = new Bundle();
            args.putString(
                    "com.dalterix.soccer.client.android.extra_user_id",
                    fragment.adapter
                            .getItem(position).getFollowedId());
            args.putString(
                    "com.dalterix.soccer.client.android.extra_user_alias",
                    fragment.adapter
                            .getItem(position).getFollowedName());
            args.putInt(
                    "com.dalterix.soccer.client.android.extra_position",
                    position);
            fragment.getLoaderManager()
                    .restartLoader(
                            15,
                            args,
                            fragment.setDefaultFollowingLoader);
        }
    }
}
