/*
 * Shows the past games a coach can pick from, one row per game, with a check mark on the
 * fragment's selected game. A row whose id is 0 stands for all games of the season and shows only
 * a label. Other rows show the opponent logo through the fragment's image loader, the opponent
 * name, and a line with score, venue and competition. setGames replaces the contents once the
 * past-games loader finishes.
 */
package com.dalterix.soccer.client.android.framework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.model.ImageType;
import com.dalterix.soccer.client.android.framework.model.TFVCompetition;
import com.dalterix.soccer.client.android.framework.model.TFVGame;

import java.util.List;

class GameListAdapter extends ArrayAdapter<TFVGame> {

    private final LayoutInflater inflater;
    final GameSelectionFragment fragment;

    public GameListAdapter(GameSelectionFragment fragment, Context context) {
        super(context, android.R.layout.simple_list_item_2);
        this.fragment = fragment;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Clears first, so the list matches the given games in order; null leaves it empty. The
     * fragment's click handler relies on this order, because it indexes its own games list with
     * the row position.
     */
    public void setGames(List<TFVGame> list) {
        this.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                this.add(list.get(i));
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.n4c_game_list_item, parent, false);
        }
        ImageView opponentLogoIv = (ImageView) convertView.findViewById(ViewIds.iv_n4c_game_list_opponent_team_logo);
        ImageView selectorIv = (ImageView) convertView.findViewById(ViewIds.iv_n4c_game_list_selector);
        TextView opponentTeamTv = (TextView) convertView.findViewById(ViewIds.tv_n4c_game_list_opponent_team);
        TextView descTv = (TextView) convertView.findViewById(ViewIds.tv_n4c_game_list_desc);

        // Comparing with selectedGameId leaves the id-0 row checked when no single game is chosen.
        if (getItem(position).getRowId() == fragment.selectedGameId) {
            selectorIv.setImageResource(DrawableResourceIds.diversas_check_checked_green_2);
        } else {
            selectorIv.setImageResource(DrawableResourceIds.diversas_check_unchecked_2);
        }
        if (getItem(position).getRowId() == 0) {
            opponentLogoIv.setVisibility(View.GONE);
            descTv.setVisibility(View.GONE);
            opponentTeamTv.setText(fragment.getActivity().getResources().getString(StringResourceIds.TFVStatsByFieldZoneV2TVC_TABLECELL_AllGamesFromSeason));
        } else {

            // A reused row may come from the id-0 row, so the logo and the description are made
            // visible again.
            opponentLogoIv.setVisibility(View.VISIBLE);
            descTv.setVisibility(View.VISIBLE);

            TFVGame game = getItem(position);
            TFVCompetition competition = game.getExternalCompetition();
            String competitionName = "";
            if(competition!=null)
            competitionName = competition.getCompetitionName();

            // Games without a logo pass an empty path, with the same unknown-opponent placeholder
            // drawable.
            if (game != null && game.getOppositeTeamLogo() != null && !game.getOppositeTeamLogo().equals("")) {
                fragment.imageLoader.display(game.getOppositeTeamLogo(), opponentLogoIv, DrawableResourceIds.calendario_calendar_unknow_icon, ImageType.IMAGE_TYPE_OPONENT_LOGO, true, false, true, false);
            } else {
                fragment.imageLoader.display("", opponentLogoIv, DrawableResourceIds.calendario_calendar_unknow_icon, ImageType.IMAGE_TYPE_OPONENT_LOGO, true, false, true, false);
            }

            opponentTeamTv.setText("vs "+getItem(position).getOppositeTeamName());

            // The line reads as score / venue / competition, for example "2 - 1 / Home / Cup". An
            // atHome value of 1 means home and any other value means away. A missing competition
            // leaves the last part empty.
            descTv.setText(getItem(position).getScoreMyTeam() + " - " + getItem(position).getScoreOppositeTeam() + " / "
                    + (getItem(position).getAtHome() == 1 ? fragment.getActivity().getResources().getString(StringResourceIds.MISC_Home) : fragment.getActivity().getResources().getString(
											StringResourceIds.MISC_Away)) + " / " + competitionName);
        }

        return convertView;
    }
}
