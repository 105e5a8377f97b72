/*
 * Shows a player's recent games for PlayerDetailFragment, one row per TFVGamePlayerNote. Each row
 * shows the opponent's logo through the fragment's teamLogoLoader, a "vs" line with the opponent's
 * name, and a line with the score, home or away, and the competition name from the fragment's
 * competitionsById.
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
import com.dalterix.soccer.client.android.framework.model.TFVGamePlayerNote;

import java.util.List;
import java.util.Locale;

class RecentMatchesAdapter extends ArrayAdapter<TFVGamePlayerNote> {

    final PlayerDetailFragment fragment;
    private final LayoutInflater inflater;

    public RecentMatchesAdapter(PlayerDetailFragment playerDetailFragment, Context context)
    {
        super(context, android.R.layout.simple_list_item_2);
        fragment = playerDetailFragment;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces every row, and a null list leaves the adapter empty.
     */
    public void setMatches(List<TFVGamePlayerNote> list)
    {
        clear();
        if(list != null)
        {
            for(int i = 0; i < list.size(); i++)
                add(list.get(i));
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled row is reused, and a new one is inflated only when none is passed in. The
        // child views are looked up again on every call.
        if(convertView == null)
        {
            convertView = inflater.inflate(LayoutIds.n4c_recent_matches_list_item, parent, false);
        }
		ImageView imgList;
		imgList = (ImageView)convertView.findViewById(ViewIds.iv_n4c_recent_matches_list_item_icon);

        TextView tvTopList = (TextView)convertView.findViewById(ViewIds.tv_n4c_recent_matches_list_item_top_line);

        TextView tvBottomList = (TextView)convertView.findViewById(ViewIds.tv_n4c_recent_matches_list_item_bottom_line);


        fragment.teamLogoLoader.display(getItem(position).getExternalGame().getOppositeTeamLogo(), imgList, DrawableResourceIds.calendario_calendar_unknow_icon, ImageType.IMAGE_TYPE_OPONENT_LOGO, true, false, true, false);
        // Locale.US keeps the formatted text the same whatever the device locale is.
        tvTopList.setText(String.format(Locale.US, "vs %s", getItem(position).getExternalGame().getOppositeTeamName()));

        String competitionName;

        // Fall back to the default competition when the game's competition is unknown
		if (fragment.competitionsById.get(getItem(position).getExternalGame().getCompetitionId()) != null)
        {
            competitionName = fragment.competitionsById.get(getItem(position).getExternalGame().getCompetitionId(), new TFVCompetition()).getCompetitionName();
        } else
        {
             competitionName = fragment.competitionsById.get(fragment.defaultCompetitionId, new TFVCompetition()).getCompetitionName();
        }

        // At home (getAtHome() equals 1) the team's own score comes first, and otherwise the
        // opponent's score leads, so the home side's score is always shown first. For example, an
        // away loss by 1 to 3 shows "3 - 1 / Away / <competition>".
        if(getItem(position).getExternalGame().getAtHome() == 1)
            tvBottomList.setText(String.format(Locale.US, "%d - %d / %s / %s", getItem(position).getExternalGame().getScoreMyTeam(), getItem(position).getExternalGame().getScoreOppositeTeam(), fragment.getActivity().getResources().getString(StringResourceIds.MISC_Home), competitionName));
        else
            tvBottomList.setText(String.format(Locale.US, "%d - %d / %s / %s", getItem(position).getExternalGame().getScoreOppositeTeam(), getItem(position).getExternalGame().getScoreMyTeam(), fragment.getActivity().getResources().getString(StringResourceIds.MISC_Away), competitionName));

        return convertView;
    }

}
