/*
 * Builds one row view per player of a StatsFragment, then puts those rows into the fragment's
 * player layout. doInBackground inflates and fills every row into playerViews. onPostExecute then
 * runs on the UI thread: it clears the layout, starts each player's picture load, adds the rows in
 * order and refreshes the player count. Both phases index fragment.players by row position, so the
 * list must keep its order and size between them.
 */
package com.dalterix.soccer.client.android.framework;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.model.ImageType;
import com.dalterix.soccer.client.android.framework.model.TFVPlayer;

import java.util.ArrayList;
import java.util.List;

class PlayerListTask extends AsyncTask<Void, Void, Void> {

    final StatsFragment fragment;
    /**
     * Rows in the same order as fragment.players; filled by buildViews and read by showViews.
     */
    private List<View> playerViews;
	
    PlayerListTask(StatsFragment f) {
        playerViews = new ArrayList<View>();
        fragment = f;
    }

    @Override
	protected Void doInBackground(Void... params) {
        return buildViews(params);
    }

    protected Void buildViews(Void... params) {
        // With a null player list no rows are built, so showViews only clears the layout and shows
        // a count of 0.
        if (fragment.players != null) {
            LayoutInflater vi = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            for (int i= 0; i < fragment.players.size(); i++) {

                // Inflated without a parent, so showViews supplies the row's layout params when it
                // adds the row.
                View p = vi.inflate(LayoutIds.n4c_player_item, null, false);
                playerViews.add(p);

                TextView position = (TextView) playerViews.get(i).findViewById(ViewIds.tv_n4c_player_list_position);


                position.setText(fragment.players.get(i).getExternalPositionDescription());
                // The position header is shown only for the first player of each position.
                if (i > 0) {
                    // Example: position ids 3, 3, 5 show headers on rows 0 and 2 only, which works
                    // only if the list is grouped by position id.
                    if (fragment.players.get(i).getPositionID() == fragment.players.get(i-1).getPositionID()) {
                        position.setVisibility(View.GONE);
                    } else {
                        position.setVisibility(View.VISIBLE);
                    }
                } else {
                    position.setVisibility(View.VISIBLE);
                }

                ImageView starter = (ImageView) playerViews.get(i).findViewById(ViewIds.iv_n4c_player_list_personal_favorite);
                // The icon is hidden unless the flag is exactly 1; it is never made visible here,
                // so otherwise it keeps the layout's default.
                if (fragment.players.get(i).getIsFavoriteForGame() != 1) {
                    starter.setVisibility(View.GONE);
                }

                StringBuilder p1 = new StringBuilder();
                p1.append(fragment.players.get(i).getNameFirst());
                // The last name is appended only when it is non-null and non-empty. Example: "Ana"
                // with no last name and number 9 gives "Ana (#9)", and "Ana" with "Ruiz" gives
                // "Ana Ruiz (#9)".
                if (fragment.players.get(i).getNameLast() != null && !fragment.players.get(i).getNameLast().equals("")) {
                    p1.append(" ").append(fragment.players.get(i).getNameLast());
                }
                p1.append(" (#").append(String.valueOf(fragment.players.get(i).getPlayerNumber())).append(")");
                ((TextView) playerViews.get(i).findViewById(ViewIds.tv_n4c_player_list_name)).setText(p1.toString());
                ((TextView) playerViews.get(i).findViewById(ViewIds.tv_n4c_player_list_desc)).setText(fragment.players.get(i).getExternalPositionDescription() + " " + fragment.players.get(i).getCountry());
                playerViews.get(i).setOnClickListener(new PlayerClickListener(this, i));
            }

        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        showViews(aVoid);
    }

    protected void showViews(Void aVoid) {

        fragment.playersLayout.removeAllViews();
        for (int i = 0; i < playerViews.size(); i++) {

            ImageView image = (ImageView) playerViews.get(i).findViewById(ViewIds.iv_n4c_player_list_personal);

            // The player's picture path and the row's image view are passed together; the sixth
            // argument is true for players whose active value is not 1.
            fragment.imageLoader.display(fragment.players.get(i).getPicturePath(), image, DrawableResourceIds.image_person, ImageType.IMAGE_TYPE_PLAYER_PICTURE, true, fragment.players.get(i).getActive() != 1, true, false);


            fragment.playersLayout.addView(playerViews.get(i), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The count is refreshed only after all rows are added.
        fragment.updatePlayerCount();
        super.onPostExecute(aVoid);
    }
}
