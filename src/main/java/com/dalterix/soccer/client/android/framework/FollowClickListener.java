/*
 * Click handler for the single action button in a coach's dialog. It closes the dialog and
 * restarts loader 12 with a bundle holding the alias, id and position of the coach at the stored
 * adapter index. FollowRequestLoaderCallbacks reads these values back to send the follow request.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.view.View;

import com.dalterix.soccer.client.android.framework.model.TFVN4CServerUser;

class FollowClickListener implements View.OnClickListener {
    final FollowCoachListFragment fragment;
    /**
     * Adapter index, already corrected for list header rows by the fragment.
     */
    private final int position;

    FollowClickListener(FollowCoachListFragment followCoachListFragment, int i) {
        this.fragment = followCoachListFragment;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.fragment.actionDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("com.dalterix.soccer.client.android.extra_user_alias", this.fragment.adapter.getItem(this.position).getUserAlias());
        bundle.putString("com.dalterix.soccer.client.android.extra_user_id", this.fragment.adapter.getItem(this.position).getUserId());
        bundle.putInt("com.dalterix.soccer.client.android.extra_position", this.position);
        this.fragment.getLoaderManager().restartLoader(12, bundle, this.fragment.followCallbacks);
    }
}
