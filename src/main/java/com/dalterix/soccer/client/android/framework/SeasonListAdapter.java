/*
 * Binds season rows to list items. Each row is an Object[] whose slot 0 holds a followed coach's
 * id as a String and whose slot 1 holds the TFVSeason. getView checks the row's mark against the
 * fragment's selected and pending coach/season pairs. It loads the team logo through the
 * fragment's image loader and shows the coach name from followedRequests beside the season and
 * team names.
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
import com.dalterix.soccer.client.android.framework.model.TFVN4CServerUserReq;
import com.dalterix.soccer.client.android.framework.model.TFVSeason;

import java.util.List;

class SeasonListAdapter extends ArrayAdapter<Object[]> {
    private final LayoutInflater inflater;
	final SeasonListFragment fragment;
    
	public SeasonListAdapter(final SeasonListFragment fragment, Context context) {
		
		super(context, android.R.layout.simple_list_item_2);
		this.fragment = fragment;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

    /**
     * Clearing first means null data just empties the list.
     */
    public void replaceAll(List<Object[]> data) {
        clear();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
               add(data.get(i));
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	
        View v = convertView;
        if (v == null) {
            // Inflates only when no recycled view is supplied; a recycled view is reused and all
            // its fields are overwritten below.
            v = inflater.inflate(LayoutIds.n4c_season_list_item, parent, false);
        }
        
        ImageView teamLogo = (ImageView)v.findViewById(ViewIds.iv_n4c_season_list_team_logo);
        
        ImageView selectorCheck = (ImageView)v.findViewById(ViewIds.iv_n4c_season_list_selector);
        
        TextView name = (TextView)v.findViewById(ViewIds.tv_n4c_season_list_name);
        TextView desc = (TextView)v.findViewById(ViewIds.tv_n4c_season_list_desc);

		// && binds tighter than ||, so a row is checked when it matches the selected pair and
		// nothing is pending, or when it matches the pending pair. Example: selected (c1, 5) with
		// pending -1 checks row (c1, 5); after tapping (c2, 7), pendingSeasonId is 7 and only that
		// row is checked.
		if (((((TFVSeason)getItem(position)[1]).getRowId() == fragment.selectedSeasonId && ((String)(getItem(position)[0])).equals(fragment.selectedCoachId))) && fragment.pendingSeasonId == -1 ||
			(((TFVSeason)getItem(position)[1]).getRowId() == fragment.pendingSeasonId && ((String)(getItem(position)[0])).equals(fragment.pendingCoachId))) {
			selectorCheck.setImageResource(DrawableResourceIds.diversas_check_checked_green_2);
		}
		else {
			selectorCheck.setImageResource(DrawableResourceIds.diversas_check_unchecked_2);
		}
		teamLogo.setVisibility(View.VISIBLE);
		
		desc.setVisibility(View.VISIBLE);
		
		TFVSeason follSeason = (TFVSeason)getItem(position)[1];
		fragment.imageLoader.display(follSeason.getTeamLogo(), teamLogo, DrawableResourceIds.logo_equipa_generico192x192, ImageType.IMAGE_TYPE_SEASON_TEAM_LOGO, true, false, true, false);
		
		// If followedRequests has no entry for this coach id, get returns null and this line
		// throws.
		name.setText(fragment.followedRequests.get((String)getItem(position)[0]).getFollowedName()); //Coach name
		desc.setText(follSeason.getName() + " / " + follSeason.getTeamName()); //Season name and Team name
		
        return v;
    }
}
