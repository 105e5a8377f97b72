/*
 * Shows one player's season statistics in a scrolling layout of labelled counts and home/other
 * pairs. newInstance stores the player and coach id directly on the fragment, and
 * onSaveInstanceState and onCreateView carry them across recreation under matching keys.
 * onCreateView inflates the layout, sets the header from the player's first name and calls
 * bindStats once. onResume restarts three loaders, each driven by a callbacks object built with a
 * reference to this fragment. Within this class, stats and season are only read, by bindStats,
 * which fills every view from them.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.model.DictionaryKeys;
import com.dalterix.soccer.client.android.framework.model.TFVPlayer;
import com.dalterix.soccer.client.android.framework.model.TFVSeason;
import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.CustomProgressDialog;

import java.util.Locale;
import java.util.Map;

/**
 * Fragment whose shown state lives in package-visible fields, so helper objects in the same
 * package that hold a reference to it can read and change them.
 */
public class PlayerStatsFragment extends BaseLoaderFragment {

    /**
     * Player whose stats are shown; it must be non-null before onCreateView, which calls
     * getNameFirst on it. It is set by newInstance or restored from saved state.
     */
    TFVPlayer player;
    /**
     * Kept across recreation together with player under the key mCoachId; this class stores it but
     * does not otherwise read it.
     */
    String coachId;
    /**
     * Used only as the second choice for the title, when stats has no season name.
     */
    TFVSeason season;
    /**
     * Raw stats keyed by DictionaryKeys; bindStats converts each value with CommonUtils.toInt and
     * treats a missing key as 0. While null, bindStats leaves the views untouched.
     */
    Map<String, Object> stats;

    /**
     * Set when the season loads; cleared when a server sync starts. PlayerStatsServerDataCallbacks reloads stats and season only when
     * this and detailsLoaded are both true.
     */
    boolean seasonLoaded;
    /**
     * Companion flag to seasonLoaded; this class declares it but never sets or reads it.
     */
    boolean detailsLoaded;

    /**
     * Built once with the fragment at field initialisation, so the same object is reused every
     * time onResume restarts loader 39.
     */
    PlayerStatsDbLoaderCallbacks statsCallbacks = new PlayerStatsDbLoaderCallbacks(this);
    /**
     * Reused object for loader 48, restarted on each resume.
     */
    PlayerStatsSeasonLoaderCallbacks seasonCallbacks = new PlayerStatsSeasonLoaderCallbacks(this);
    /**
     * Held with the other callbacks, but no loader in this class is restarted with it.
     */
    PlayerStatsServerLoaderCallbacks seasonDetailsCallbacks = new PlayerStatsServerLoaderCallbacks(this);
    /**
     * Reused object for loader 71, the server sync started last in onResume.
     */
    private PlayerStatsServerDataCallbacks serverCallbacks = new PlayerStatsServerDataCallbacks(this);
    /**
     * Built with this fragment like the others; this class never passes it to a loader.
     */
    private PlaceholderLoaderCallbacks placeholderCallbacks = new PlaceholderLoaderCallbacks(this);

    /**
     * Sets the fields directly instead of through an arguments Bundle, so they last only as long
     * as this instance. onSaveInstanceState and onCreateView are what carry them across
     * recreation.
     */
    public static PlayerStatsFragment newInstance(String coachId, TFVPlayer player) {
        PlayerStatsFragment f = new PlayerStatsFragment();
        f.player = player;
        f.coachId = coachId;
        return f;
    }

    /**
     * Writes every stat view from stats, in a fixed order: title, training count and time,
     * squad-list and match counts, then ten home/other pairs. It runs only when both player and
     * stats are non-null, so an early call is a harmless no-op. It depends on rootView already
     * being inflated and on getActivity() for the label strings.
     */
    final void bindStats() {
        if (player != null && stats != null) {
            // Title precedence: the season name inside stats wins, then the loaded season's name,
            // and otherwise an empty string, so a stale title is cleared.
            if (stats.containsKey(DictionaryKeys.playerStatsSeasonName))
                ((TextView)rootView.findViewById(ViewIds.tv_player_stats_title)).setText((String)stats.get(DictionaryKeys.playerStatsSeasonName));
            else if (season != null)
                ((TextView)rootView.findViewById(ViewIds.tv_player_stats_title)).setText(season.getName());
            else
                ((TextView)rootView.findViewById(ViewIds.tv_player_stats_title)).setText("");
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_training_sessions_value)).setText(
                    stats.containsKey(DictionaryKeys.playerStatsSeasonPractices) ? String.valueOf(CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsSeasonPractices))) : "0"
            );
            // The time is shown with its suffix, for example 90 becomes "90 min.". Locale.US keeps
            // the digits ASCII whatever the device language.
            int training_time =  stats.containsKey(DictionaryKeys.playerStatsSeasonPracticesTime) ? CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsSeasonPracticesTime)) : 0;
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_training_time_value)).setText(String.format(
                    Locale.US,
                    "%d min.",
                    training_time
            ));
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_matches_squad_list_value)).setText(
                    stats.containsKey(DictionaryKeys.playerStatsTotalGamesInSquadList) ? String.valueOf(CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsTotalGamesInSquadList))) : "0"
            );
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_matches_played_value)).setText(
                    stats.containsKey(DictionaryKeys.playerStatsTotalGamesPlayed) ? String.valueOf(CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsTotalGamesPlayed))) : "0"
            );
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_matches_started_value)).setText(
                    stats.containsKey(DictionaryKeys.playerStatsTotalGamesStarted) ? String.valueOf(CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsTotalGamesStarted))) : "0"
            );
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_matches_completed_value)).setText(
                    stats.containsKey(DictionaryKeys.playerStatsTotalGamesCompleted) ? String.valueOf(CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsTotalGamesCompleted))) : "0"
            );
            // From here on, each stat uses the same three-view pattern: the home value, the other
            // value, and a label of the form "<name> (<home + other>)". For example, goals of 3
            // home and 2 other show 3 and 2 on either side and "(5)" after the resource string.
            int goals_home = stats.containsKey(DictionaryKeys.playerStatsGoalsHomeSum) ? CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsGoalsHomeSum)) : 0;
            int goals_other = stats.containsKey(DictionaryKeys.playerStatsGoalsOutSum) ? CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsGoalsOutSum)) : 0;
            // The total is computed here rather than read from stats, so it always matches the two
            // numbers shown beside it.
            int total_goals = goals_home + goals_other;
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_goals_home_team)).setText(String.valueOf(goals_home));
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_goals_label)).setText(String.format(
                    Locale.US,
                    "%s (%d)",
                    getActivity().getResources().getString(StringResourceIds.MISC_Goals),
                    total_goals
            ));
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_goals_other_team)).setText(String.valueOf(goals_other));

            // Wins follow the goals pattern. The home and other values come from separate keys and
            // default to 0 when absent.
            int wins_home = stats.containsKey(DictionaryKeys.playerStatsWinsHomeSum) ? CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsWinsHomeSum)) : 0;
            int wins_other = stats.containsKey(DictionaryKeys.playerStatsWinsOutSum) ? CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsWinsOutSum)) : 0;
            int total_wins = wins_home + wins_other;
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_wins_home_team)).setText(String.valueOf(wins_home));
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_wins_label)).setText(String.format(
                    Locale.US,
                    "%s (%d)",
                    getActivity().getResources().getString(StringResourceIds.TFVStatsSeasonTVC_TABLECELL_Wins),
                    total_wins
            ));
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_wins_other_team)).setText(String.valueOf(wins_other));

            // Draws read the Ties keys; only the label string names them as draws.
            int draw_home = stats.containsKey(DictionaryKeys.playerStatsTiesHomeSum) ? CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsTiesHomeSum)) : 0;
            int draw_other = stats.containsKey(DictionaryKeys.playerStatsTiesOutSum) ? CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsTiesOutSum)) : 0;
            int total_draw = draw_home + draw_other;
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_draw_home_team)).setText(String.valueOf(draw_home));
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_draw_label)).setText(String.format(
                    Locale.US,
                    "%s (%d)",
                    getActivity().getResources().getString(StringResourceIds.TFVStatsSeasonTVC_TABLECELL_Draw),
                    total_draw
            ));
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_draw_other_team)).setText(String.valueOf(draw_other));

            // Losses read DefeatHomeSum for home but DefeatsOutSum for other. The two key names
            // differ in form, so each must match what the stats source supplies, or that side
            // falls back to 0.
            int loss_home = stats.containsKey(DictionaryKeys.playerStatsDefeatHomeSum) ? CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsDefeatHomeSum)) : 0;
            int loss_other = stats.containsKey(DictionaryKeys.playerStatsDefeatsOutSum) ? CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsDefeatsOutSum)) : 0;
            int total_loss = loss_home + loss_other;
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_losses_home_team)).setText(String.valueOf(loss_home));
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_losses_label)).setText(String.format(
                    Locale.US,
                    "%s (%d)",
                    getActivity().getResources().getString(StringResourceIds.TFVStatsSeasonTVC_TABLECELL_Losses),
                    total_loss
            ));
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_losses_other_team)).setText(String.valueOf(loss_other));

            // Red cards use the same pattern. If only the home key is present, the other side
            // shows 0 and the total equals the home count.
            int red_home = stats.containsKey(DictionaryKeys.playerStatsRedCardsHomeSum) ? CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsRedCardsHomeSum)) : 0;
            int red_other = stats.containsKey(DictionaryKeys.playerStatsRedCardsOutSum) ? CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsRedCardsOutSum)) : 0;
            int total_red = red_home + red_other;
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_red_cards_home_team)).setText(String.valueOf(red_home));
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_red_cards_label)).setText(String.format(
                    Locale.US,
                    "%s (%d)",
                    getActivity().getResources().getString(StringResourceIds.TFVStatsSeasonTVC_TABLECELL_RedCardsHomeAway_V5),
                    total_red
            ));
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_red_cards_other_team)).setText(String.valueOf(red_other));

            // Yellow cards, with the same pattern and defaults.
            int yellow_home = stats.containsKey(DictionaryKeys.playerStatsYellowCardsHomeSum) ? CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsYellowCardsHomeSum)) : 0;
            int yellow_other = stats.containsKey(DictionaryKeys.playerStatsYellowCardsOutSum) ? CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsYellowCardsOutSum)) : 0;
            int total_yellow = yellow_home + yellow_other;
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_yellow_cards_home_team)).setText(String.valueOf(yellow_home));
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_yellow_cards_label)).setText(String.format(
                    Locale.US,
                    "%s (%d)",
                    getActivity().getResources().getString(StringResourceIds.TFVStatsSeasonTVC_TABLECELL_YellowCardsHomeAway),
                    total_yellow
            ));
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_yellow_cards_other_team)).setText(String.valueOf(yellow_other));

            // Possession won, home and other summed into the label.
            int winposs_home = stats.containsKey(DictionaryKeys.playerStatsWinPossessionHomeSum) ? CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsWinPossessionHomeSum)) : 0;
            int winposs_other = stats.containsKey(DictionaryKeys.playerStatsWinPossessionOutSum) ? CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsWinPossessionOutSum)) : 0;
            int total_winposs = winposs_home + winposs_other;
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_win_possession_home_team)).setText(String.valueOf(winposs_home));
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_win_possession_label)).setText(String.format(
                    Locale.US,
                    "%s (%d)",
                    getActivity().getResources().getString(StringResourceIds.TFVStatsSeasonTVC_TABLECELL_WinPossession_V7),
                    total_winposs
            ));
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_win_possession_other_team)).setText(String.valueOf(winposs_other));

            // Possession lost, using the same pattern.
            int lostposs_home = stats.containsKey(DictionaryKeys.playerStatsLostPossessionHomeSum) ? CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsLostPossessionHomeSum)) : 0;
            int lostposs_other = stats.containsKey(DictionaryKeys.playerStatsLostPossessionOutSum) ? CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsLostPossessionOutSum)) : 0;
            int total_lostposs = lostposs_home + lostposs_other;
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_lost_possession_home_team)).setText(String.valueOf(lostposs_home));
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_lost_possession_label)).setText(String.format(
                    Locale.US,
                    "%s (%d)",
                    getActivity().getResources().getString(StringResourceIds.TFVStatsSeasonTVC_TABLECELL_LostPossession_V7),
                    total_lostposs
            ));
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_lost_possession_other_team)).setText(String.valueOf(lostposs_other));

            // Shots on target; with neither key present, all three views read 0 and the label ends
            // in "(0)".
            int shotsontarget_home = stats.containsKey(DictionaryKeys.playerStatsShotOnTargetHomeSum) ? CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsShotOnTargetHomeSum)) : 0;
            int shotsontarget_other = stats.containsKey(DictionaryKeys.playerStatsShotOnTargetOutSum) ? CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsShotOnTargetOutSum)) : 0;
            int total_shotsontarget = shotsontarget_home + shotsontarget_other;
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_shots_on_target_home_team)).setText(String.valueOf(shotsontarget_home));
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_shots_on_target_label)).setText(String.format(
                    Locale.US,
                    "%s (%d)",
                    getActivity().getResources().getString(StringResourceIds.TFVStatsSeasonTVC_TABLECELL_ShotsOnTarget_V7),
                    total_shotsontarget
            ));
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_shots_on_target_other_team)).setText(String.valueOf(shotsontarget_other));

            // Shots off target, with the same pattern.
            int shotsofftarget_home = stats.containsKey(DictionaryKeys.playerStatsShotOffTargetHomeSum) ? CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsShotOffTargetHomeSum)) : 0;
            int shotsofftarget_other = stats.containsKey(DictionaryKeys.playerStatsShotOffTargetOutSum) ? CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsShotOffTargetOutSum)) : 0;
            int total_shotsofftarget = shotsofftarget_home + shotsofftarget_other;
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_shots_off_target_home_team)).setText(String.valueOf(shotsofftarget_home));
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_shots_off_target_label)).setText(String.format(
                    Locale.US,
                    "%s (%d)",
                    getActivity().getResources().getString(StringResourceIds.TFVStatsSeasonTVC_TABLECELL_ShotsOffTarget_V7),
                    total_shotsofftarget
            ));
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_shots_off_target_other_team)).setText(String.valueOf(shotsofftarget_other));

            // Offsides is the last pair. Its label total is home plus other, like every block
            // above.
            int offsides_home = stats.containsKey(DictionaryKeys.playerStatsOffsideHomeSum) ? CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsOffsideHomeSum)) : 0;
            int offsides_other = stats.containsKey(DictionaryKeys.playerStatsOffsideOutSum) ? CommonUtils.toInt(stats.get(DictionaryKeys.playerStatsOffsideOutSum)) : 0;
            int total_offsides = offsides_home + offsides_other;
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_offside_home_team)).setText(String.valueOf(offsides_home));
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_offside_label)).setText(String.format(
                    Locale.US,
                    "%s (%d)",
                    getActivity().getResources().getString(StringResourceIds.TFVStatsSeasonTVC_TABLECELL_OffSides_V7),
                    total_offsides
            ));
            ((TextView)rootView.findViewById(ViewIds.tv_player_stats_stats_offside_other_team)).setText(String.valueOf(offsides_other));
        }
    }

    /**
     * Builds the view and binds whatever data is already present; the loaders themselves are
     * started later, in onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After recreation, the fields newInstance set are empty, so they are read back here using
        // the same keys onSaveInstanceState writes. Without this, player would be null and the
        // header call below would throw.
        if (savedInstanceState != null) {
            coachId = savedInstanceState.getString("mCoachId");
            player = (TFVPlayer)savedInstanceState.getSerializable("mPlayer");
        }
        // resumeCallback and rootView are inherited fields; both are replaced on every view
        // creation. rootView is what bindStats reads its views from.
        resumeCallback = new CustomProgressDialog(getActivity());
        // The layout is inflated with attachToRoot false; the fragment framework attaches the
        // returned view itself.
        rootView = inflater.inflate(LayoutIds.n4c_player_stats_layout, container, false);
        // Applied right after inflation, before the header and stats are filled in.
        applyBackground();
        // The header title comes from a string resource used as the format, with the player's
        // first name as its only argument. If the resource has no format specifier, the name is
        // simply not shown.
        TFVDalteRixClientActivity.getInstance().setHeader(
                false,
                false,
                true,
                String.format(
                        Locale.US,
                        getActivity().getResources().getString(StringResourceIds.TFVPlayerStatsDetailsVC_TITLE_PlayerStats_V2),
                        player.getNameFirst()
                ),
                null,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                null,
                false,
                0,
                rootView
        );
        ((ScrollView)rootView.findViewById(ViewIds.sv_player_stats)).setVerticalScrollBarEnabled(false);
        ((ScrollView)rootView.findViewById(ViewIds.sv_player_stats)).setHorizontalScrollBarEnabled(false);
        // Called after inflation, so rootView is ready. If stats has not arrived yet, the layout
        // keeps its own initial content.
        bindStats();
        // The same rootView is kept in the field, so later bindStats calls update this returned
        // hierarchy.
        return rootView;
    }

    @Override
    public void onResume() {
        // The base class runs its resume handling before the loaders below are restarted.
        super.onResume();
        // Loaders are restarted on every resume, so stats, the season and a server sync are
        // fetched fresh each time. Ids 39 and 48 must match the ones PlayerStatsServerDataCallbacks restarts.
        getLoaderManager().restartLoader(39, null, statsCallbacks);
        getLoaderManager().restartLoader(48, null, seasonCallbacks);
        // Restarted after the two local loaders, with a different id so its results stay apart
        // from theirs.
        getLoaderManager().restartLoader(71, null, serverCallbacks);
    }

    /**
     * Saves only coachId and player. Stats, season and the flags are not saved and must come again
     * from the loaders restarted in onResume.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putString("mCoachId", coachId);
        // putSerializable requires TFVPlayer to be Serializable. The key must stay equal to the
        // one read in onCreateView.
        savedInstanceState.putSerializable("mPlayer", player);
        super.onSaveInstanceState(savedInstanceState);
    }
}
