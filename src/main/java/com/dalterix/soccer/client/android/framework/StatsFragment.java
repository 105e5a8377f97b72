/*
 * Stats screen with six tappable category rows and the followed coach's player list under a count
 * header. onCreateView inflates the layout, sets the header, creates the image loader and wires
 * the rows to onClick. onResume restarts loader 47 each time the screen comes back, so the player
 * list reloads on every resume. The loader callbacks and PlayerListTask fill players and
 * playersLayout and call updatePlayerCount, so these package-private fields are state shared with
 * those helpers.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.control.ImageLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.StatsType2;
import com.dalterix.soccer.client.android.framework.model.TFVPlayer;
import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;

import java.util.ArrayList;
import java.util.Locale;

public class StatsFragment extends BaseLoaderFragment  implements View.OnClickListener {

    /**
     * Created in onCreateView, before onResume starts the loader, so it exists by the time
     * PlayerListTask uses it to load pictures.
     */
    ImageLoader imageLoader;
    /**
     * Latest loaded players, or null before a load and after a loader reset; row indexes in the
     * layout and in PlayerClickListener refer to this list.
     */
    ArrayList<TFVPlayer> players;
    /**
     * Container that PlayerListTask and the callbacks clear and refill with player rows.
     */
    LinearLayout playersLayout;

    /**
     * Created together with the fragment, so every restart in onResume reuses the same callbacks
     * object.
     */
    private PlayersLoaderCallbacks2 loaderCallbacks = new PlayersLoaderCallbacks2(this);

    public static StatsFragment newInstance() {
        return new StatsFragment();
    }

    /**
     * Writes the localized label followed by the count in parentheses; 12 players gives "label
     * (12)", and a null list gives "(0)". Locale.US keeps the digits ASCII whatever the device
     * locale is.
     */
    final void updatePlayerCount() {
        if (players != null) {
            ((TextView)rootView.findViewById(ViewIds.tv_n4c_stats_players_list)).setText(String.format(Locale.US, "%s (%d)", getActivity().getResources().getString(StringResourceIds.MISC_Players), players.size()));
        } else {
            ((TextView)rootView.findViewById(ViewIds.tv_n4c_stats_players_list)).setText(String.format(Locale.US, "%s (%d)", getActivity().getResources().getString(StringResourceIds.MISC_Players), 0));
        }

    }

    @Override
    public void onClick(View v) {
        // Each row replaces the shared content container with a detail fragment for the default
        // followed coach, using the same slide animations and adding to the back stack so back
        // returns here. Four rows open StatsChartFragment with different StatsType2 values under
        // the tag CHARTS. General stats and events open their own fragments, and any other id does
        // nothing.
        if (v.getId() == ViewIds.rl_n4c_stats_subcategory) {
            getFragmentManager().beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, StatsChartFragment.newInstance(((BaseApplication)getActivity().getApplication()).getUser().getDefaultFollowingCoachId(),StatsType2.STATS_TYPE_SUBCATEGORIES, null), "CHARTS").addToBackStack(null).commit();

        } else if (v.getId() == ViewIds.rl_n4c_stats_category) {
            getFragmentManager().beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, StatsChartFragment.newInstance(((BaseApplication)getActivity().getApplication()).getUser().getDefaultFollowingCoachId(), StatsType2.STATS_TYPE_CATEGORIES, null), "CHARTS").addToBackStack(null).commit();

        } else if (v.getId() == ViewIds.rl_n4c_stats_main_purpose) {
            getFragmentManager().beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, StatsChartFragment.newInstance(((BaseApplication)getActivity().getApplication()).getUser().getDefaultFollowingCoachId(), StatsType2.STATS_TYPE_DOMINANT, null), "CHARTS").addToBackStack(null).commit();

        } else if (v.getId() == ViewIds.rl_n4c_stats_general_stats) {
            getFragmentManager().beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, SeasonStatsFragment.newInstance(((BaseApplication)getActivity().getApplication()).getUser().getDefaultFollowingCoachId()), "SEASON_STATS_DETAIL").addToBackStack(null).commit();

        } else if (v.getId() == ViewIds.rl_n4c_stats_events) {
            getFragmentManager().beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, GameEventsFragment.newInstance(((BaseApplication)getActivity().getApplication()).getUser().getDefaultFollowingCoachId()), "FIELD_GAME_EVENTS").addToBackStack(null).commit();

        } else if (v.getId() == ViewIds.rl_n4c_stats_games_stats) {
            getFragmentManager().beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, StatsChartFragment.newInstance(((BaseApplication)getActivity().getApplication()).getUser().getDefaultFollowingCoachId(),StatsType2.STATS_TYPE_GAMES, null), "CHARTS").addToBackStack(null).commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(LayoutIds.n4c_stats_layout, container, false);
        applyBackground();

        TFVDalteRixClientActivity.getInstance().setHeader(true, false, true, getActivity().getResources().getString(StringResourceIds.MISC_Stats), null, false, null, false, false, null, false, false, null, false, false, null, false, 0, rootView);

        // Rebuilt on each view creation for the user's default followed coach.
        imageLoader = new ImageLoader(getActivity(), 0, 0, ((BaseApplication)getActivity().getApplication()).getUser().getDefaultFollowingCoachId());

        playersLayout = (LinearLayout) rootView.findViewById(ViewIds.lv_n4c_stats_players_list);


        ((RelativeLayout)rootView.findViewById(ViewIds.rl_n4c_stats_subcategory)).setOnClickListener(this);
        ((RelativeLayout)rootView.findViewById(ViewIds.rl_n4c_stats_category)).setOnClickListener(this);
        ((RelativeLayout)rootView.findViewById(ViewIds.rl_n4c_stats_main_purpose)).setOnClickListener(this);
        ((RelativeLayout)rootView.findViewById(ViewIds.rl_n4c_stats_general_stats)).setOnClickListener(this);
        ((RelativeLayout)rootView.findViewById(ViewIds.rl_n4c_stats_events)).setOnClickListener(this);
        ((RelativeLayout)rootView.findViewById(ViewIds.rl_n4c_stats_games_stats)).setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // restartLoader discards any earlier result and loads again, so returning from a detail
        // screen refreshes the list and count.
        getLoaderManager().restartLoader(47, null, loaderCallbacks);
    }
}
