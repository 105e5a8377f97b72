/*
 * ArrayAdapter over TFVPlayer rows that inflates its own row layout. It shows the position title
 * only above the first player of each position, a favourite mark and the name with the shirt
 * number. It hands the picture path to an ImageLoader built for the given user id.
 */
package com.dalterix.soccer.client.android.framework.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.DrawableResourceIds;
import com.dalterix.soccer.client.android.framework.LayoutIds;
import com.dalterix.soccer.client.android.framework.ViewIds;
import com.dalterix.soccer.client.android.framework.model.ImageType;
import com.dalterix.soccer.client.android.framework.model.TFVPlayer;

import java.util.List;

/**
 * The user's players, grouped by position: a row shows the position title (for the first player of
 * a position), the picture, the favourite mark, the name with number and the description.
 */
public class PlayersAdapter extends ArrayAdapter<TFVPlayer> {
	private final LayoutInflater inflater;
	private final ImageLoader imageLoader;

	public PlayersAdapter(Context context, String userId) {
		super(context, android.R.layout.simple_list_item_2);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(context, 0, 0, userId);
	}

	/**
	 * Replaces the players; a null list leaves the adapter empty.
	 */
	public void setItems(List<TFVPlayer> players) {
		clear();
		if (players != null) {
			for (int i = 0; i < players.size(); i++)
				add(players.get(i));
		}
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = inflater.inflate(LayoutIds.n4c_player_item, parent, false);
		}
		TFVPlayer player = getItem(position);

		TextView tvPosition = (TextView) view.findViewById(ViewIds.tv_n4c_player_list_position);
		tvPosition.setText(player.getExternalPositionDescription());
		// The position title shows only where the position changes, so the list must be ordered by
		// position
		if (position > 0 && player.getPositionID() == getItem(position - 1).getPositionID()) {
			// With position ids [1, 1, 2], the title is shown on rows 0 and 2 and hidden on row 1.
			tvPosition.setVisibility(View.GONE);
		} else {
			tvPosition.setVisibility(View.VISIBLE);
		}

		ImageView favorite = (ImageView) view.findViewById(ViewIds.iv_n4c_player_list_personal_favorite);
		// Only the value 1 counts as favourite; 0 or any other value hides the mark.
		favorite.setVisibility(player.getIsFavoriteForGame() == 1 ? View.VISIBLE : View.GONE);

		// The first name must be non-null, because StringBuilder throws NullPointerException on a
		// null string.
		StringBuilder name = new StringBuilder(player.getNameFirst());
		if (player.getNameLast() != null && !player.getNameLast().equals("")) {
			name.append(" ").append(player.getNameLast());
		}
		// A player with both names and number 9 reads "First Last (#9)"; a null or empty last name
		// drops the space and the last name.
		name.append(" (#").append(String.valueOf(player.getPlayerNumber())).append(")");
		((TextView) view.findViewById(ViewIds.tv_n4c_player_list_name)).setText(name.toString());
		((TextView) view.findViewById(ViewIds.tv_n4c_player_list_desc)).setText(player.getExternalPositionDescription() + " " + player.getCountry());

		ImageView picture = (ImageView) view.findViewById(ViewIds.iv_n4c_player_list_personal);
		// The boolean getActive() != 1 is true for any player whose active value is not 1.
		imageLoader.display(player.getPicturePath(), picture, DrawableResourceIds.image_person, ImageType.IMAGE_TYPE_PLAYER_PICTURE, true, player.getActive() != 1, true, false);
		return view;
	}
}
