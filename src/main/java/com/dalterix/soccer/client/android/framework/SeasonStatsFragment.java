/*
 * Shows one season's team statistics as home, away and total values, filled in two stages by
 * chained loaders. onResume restarts the season loader, whose callbacks store season and then
 * start the stats loader and a loader on teamCallbacks. The stats callbacks then store
 * seasonStats. After each stage the callbacks call clearLoaders, which draws the season name and
 * logo once season is set and every stat row once both season and seasonStats are set. coachId
 * comes from newInstance, is saved under "mCoachId", is restored in onCreateView, and is passed to
 * the image loader and to each data loader.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.control.ImageLoader;
import com.dalterix.soccer.client.android.framework.model.DictionaryKeys;
import com.dalterix.soccer.client.android.framework.model.ImageType;
import com.dalterix.soccer.client.android.framework.model.TFVSeason;
import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import java.util.Locale;
import java.util.Map;

public class SeasonStatsFragment extends BaseLoaderFragment
{
    /**
     * Each callbacks object is created once per fragment instance and keeps a reference back to
     * it; the same objects are reused on every restartLoader call.
     */
    private SeasonLoaderCallbacks3 seasonCallbacks;
    SeasonStatsCallback teamCallbacks;
    StatsLoaderCallbacks2 statsCallbacks;
    /**
     * Package-private so the callbacks can read coachId and season and write season and
     * seasonStats directly.
     */
    String coachId;
    /**
     * Keyed by DictionaryKeys constants; clearLoaders reads any missing key as 0.
     */
    Map<String,Integer> seasonStats;
    TFVSeason season;
    /**
     * Built in onCreateView, so clearLoaders must not run with a non-null season before the view
     * and this loader exist.
     */
    private ImageLoader imageLoader;

    //region Constructor
    public SeasonStatsFragment()
    {
        // Passing this from the constructor is enough because the callbacks only use the fragment
        // later, when a loader is created or finishes.
        seasonCallbacks = new SeasonLoaderCallbacks3(this);
        teamCallbacks = new SeasonStatsCallback(this);
        statsCallbacks = new StatsLoaderCallbacks2(this);
    }
    //endregion

    //region Lifecycle
    public static SeasonStatsFragment newInstance(String coachId)
    {
        // coachId is set on the field and not in fragment arguments, so after the system recreates
        // the fragment it survives only through onSaveInstanceState and the restore in
        // onCreateView.
        SeasonStatsFragment fragment = new SeasonStatsFragment();
        fragment.coachId = coachId;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // On recreation the saved coachId replaces the field before the image loader below is
        // built with it.
        if(savedInstanceState != null)
            coachId = savedInstanceState.getString("mCoachId");

        rootView = inflater.inflate(LayoutIds.n4c_season_stats_layout, container, false);

        this.applyBackground();

        TFVDalteRixClientActivity.getInstance().setHeader(false, false, true, getActivity().getResources().getString(StringResourceIds.MISC_SeasonStats), null, false, null, false, false, null, false, false, null, false, false, null, false, 0, rootView);

        // Must exist before clearLoaders runs, because drawing the season logo goes through it.
        imageLoader = new ImageLoader(getActivity(), 0, 0, coachId);

        // Redraws from whatever season and seasonStats this instance already holds, so a view
        // rebuilt on the same instance shows earlier data at once; on a new instance both are null
        // and nothing is drawn.
        clearLoaders();

        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // restartLoader drops any earlier load under id 45, so each resume fetches the season
        // again, and that in turn restarts the stats and teamCallbacks loaders.
        getLoaderManager().restartLoader(45, null, seasonCallbacks);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // The key must match the one read in onCreateView.
        outState.putString("mCoachId", coachId);

        super.onSaveInstanceState(outState);
    }
    //endregion

    //region Utils
    final void clearLoaders()
    {
        // Needs only season, so the name and logo appear as soon as the season load finishes,
        // before stats arrive.
        if(season != null)
        {
            TextView seasonName = (TextView)rootView.findViewById(ViewIds.tv_season_stats_name);
            seasonName.setText(season.getName());

            ImageView seasonLogo = (ImageView)rootView.findViewById(ViewIds.iv_season_stats_logo_home);
            imageLoader.display(season.getTeamLogo(), seasonLogo, DrawableResourceIds.logo_equipa_generico192x192, ImageType.IMAGE_TYPE_SEASON_TEAM_LOGO, true, false, true, false);
        }

        // Every stat row waits for both values; if either is null the stat views keep whatever
        // text they already had.
        if(season != null && seasonStats != null)
        {
            // Declared here but assigned only after the count rows, from the home and away goal
            // sums.
            float goalsScoredGameHome;
            float goalsScoredGameOut;
            float goalsConcededGameHome;
            float goalsConcededGameOut;

            // Each count below follows this pattern: a missing key gives 0, a present one goes
            // through CommonUtils.toInt. A game count of 0 also triggers the zero guard for the
            // per-game averages.
            int seasonGames = (seasonStats.containsKey(DictionaryKeys.playerStatsTotalTeamGames) ? CommonUtils.toInt(seasonStats.get(DictionaryKeys.playerStatsTotalTeamGames)) : 0);
            TextView seasonTotalMatches = (TextView)rootView.findViewById(ViewIds.tv_season_stats_season_games_value);
            seasonTotalMatches.setText(String.valueOf(seasonGames));

            int goalsScoredHome = (seasonStats.containsKey(DictionaryKeys.playerStatsGoalsHomeSum) ? CommonUtils.toInt(seasonStats.get(DictionaryKeys.playerStatsGoalsHomeSum)) : 0);
            int goalsScoredOutside = (seasonStats.containsKey(DictionaryKeys.playerStatsGoalsOutSum) ? CommonUtils.toInt(seasonStats.get(DictionaryKeys.playerStatsGoalsOutSum)) : 0);
            // The goals scored total comes from its own key, not from home plus away. The label
            // total can therefore differ from the two side values when the map's figures disagree.
            int goalsScoredTotal = (seasonStats.containsKey(DictionaryKeys.playerStatsGoalsSum) ? CommonUtils.toInt(seasonStats.get(DictionaryKeys.playerStatsGoalsSum)) : 0);

            TextView goalsForHome = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_goals_scored_home_team);
            goalsForHome.setText(String.valueOf(goalsScoredHome));

            TextView goalsForTexts = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_goals_scored_label);
            // Label and total share one view; with label text L and a total of 12 this gives "L
            // (12)". Locale.US keeps the number format independent of the device locale.
            goalsForTexts.setText(String.format(Locale.US, "%s (%d)", getActivity().getResources().getString(StringResourceIds.TFVStatsSeasonTVC_TABLECELL_GoalsScored), goalsScoredTotal));

            TextView goalsForOther = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_goals_scored_other_team);
            goalsForOther.setText(String.valueOf(goalsScoredOutside));

            int goalsConcededHome = (seasonStats.containsKey(DictionaryKeys.playerStatsGoalsSufferedHomeSum) ? CommonUtils.toInt(seasonStats.get(DictionaryKeys.playerStatsGoalsSufferedHomeSum)) : 0);
            int goalsConcededOutside = (seasonStats.containsKey(DictionaryKeys.playerStatsGoalsSufferedOutSum) ? CommonUtils.toInt(seasonStats.get(DictionaryKeys.playerStatsGoalsSufferedOutSum)) : 0);
            // Like goals scored, the conceded total is read from its own key and not summed.
            int goalsConcededTotal = (seasonStats.containsKey(DictionaryKeys.playerStatsGoalsSufferedSum) ? CommonUtils.toInt(seasonStats.get(DictionaryKeys.playerStatsGoalsSufferedSum)) : 0);

            TextView goalsAgainstHome = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_goals_conceded_home_team);
            goalsAgainstHome.setText(String.valueOf(goalsConcededHome));

            TextView goalsAgainstTexts = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_goals_conceded_label);
            goalsAgainstTexts.setText(String.format(Locale.US, "%s (%d)", getActivity().getResources().getString(StringResourceIds.TFVStatsSeasonTVC_TABLECELL_GoalsConceded), goalsConcededTotal));

            TextView goalsAgainstOther = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_goals_conceded_other_team);
            goalsAgainstOther.setText(String.valueOf(goalsConcededOutside));

            int wins_home = (seasonStats.containsKey(DictionaryKeys.playerStatsVictoriesHomeSum) ? CommonUtils.toInt(seasonStats.get(DictionaryKeys.playerStatsVictoriesHomeSum)) : 0);
            int wins_out = (seasonStats.containsKey(DictionaryKeys.playerStatsVictoriesOutSum) ? CommonUtils.toInt(seasonStats.get(DictionaryKeys.playerStatsVictoriesOutSum)) : 0);
            // Wins, draws, losses and both possession rows read no total key; their totals are
            // home plus away, so 7 home and 4 away wins show "(11)".
            int wins_total = wins_home + wins_out;

            TextView winsHome = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_wins_home_team);
            winsHome.setText(String.valueOf(wins_home));

            TextView winsTexts = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_wins_label);
            winsTexts.setText(String.format(Locale.US, "%s (%d)", getActivity().getResources().getString(StringResourceIds.TFVStatsSeasonTVC_TABLECELL_Wins), wins_total));

            TextView winsOther = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_wins_other_team);
            winsOther.setText(String.valueOf(wins_out));

            int draws_home = (seasonStats.containsKey(DictionaryKeys.playerStatsTiesHomeSum) ? CommonUtils.toInt(seasonStats.get(DictionaryKeys.playerStatsTiesHomeSum)) : 0);
            int draws_out = (seasonStats.containsKey(DictionaryKeys.playerStatsTiesOutSum) ? CommonUtils.toInt(seasonStats.get(DictionaryKeys.playerStatsTiesOutSum)) : 0);
            int draws_total = draws_home + draws_out;

            TextView drawsHome = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_draw_home_team);
            drawsHome.setText(String.valueOf(draws_home));

            TextView drawsTexts = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_draw_label);
            drawsTexts.setText(String.format(Locale.US, "%s (%d)", getActivity().getResources().getString(StringResourceIds.TFVStatsSeasonTVC_TABLECELL_Draw), draws_total));

            TextView drawsOther = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_draw_other_team);
            drawsOther.setText(String.valueOf(draws_out));

            int losses_home = (seasonStats.containsKey(DictionaryKeys.playerStatsDefeatsHomeSum) ? CommonUtils.toInt(seasonStats.get(DictionaryKeys.playerStatsDefeatsHomeSum)) : 0);
            int losses_out = (seasonStats.containsKey(DictionaryKeys.playerStatsDefeatsOutSum) ? CommonUtils.toInt(seasonStats.get(DictionaryKeys.playerStatsDefeatsOutSum)) : 0);
            int losses_total = losses_home + losses_out;

            TextView lossesHome = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_losses_home_team);
            lossesHome.setText(String.valueOf(losses_home));

            TextView lossesTexts = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_losses_label);
            lossesTexts.setText(String.format(Locale.US, "%s (%d)", getActivity().getResources().getString(StringResourceIds.TFVStatsSeasonTVC_TABLECELL_Losses), losses_total));

            TextView lossesOther = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_losses_other_team);
            lossesOther.setText(String.valueOf(losses_out));

            int red_cards_home = (seasonStats.containsKey(DictionaryKeys.playerStatsRedCardsHomeSum) ? CommonUtils.toInt(seasonStats.get(DictionaryKeys.playerStatsRedCardsHomeSum)) : 0);
            int red_cards_out = (seasonStats.containsKey(DictionaryKeys.playerStatsRedCardsOutSum) ? CommonUtils.toInt(seasonStats.get(DictionaryKeys.playerStatsRedCardsOutSum)) : 0);
            // The red card total, like the yellow card total below, is read from its own key as
            // the goal totals are.
            int red_cards_total = (seasonStats.containsKey(DictionaryKeys.playerStatsRedCardsSum) ? CommonUtils.toInt(seasonStats.get(DictionaryKeys.playerStatsRedCardsSum)) : 0);

            TextView redCardsHome = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_red_cards_home_team);
            redCardsHome.setText(String.valueOf(red_cards_home));

            TextView redCardsTexts = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_red_cards_label);
            redCardsTexts.setText(String.format(Locale.US, "%s (%d)", getActivity().getResources().getString(StringResourceIds.TFVStatsSeasonTVC_TABLECELL_RedCardsHomeAway_V5), red_cards_total));

            TextView redCardsOther = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_red_cards_other_team);
            redCardsOther.setText(String.valueOf(red_cards_out));

            int yellow_cards_home = (seasonStats.containsKey(DictionaryKeys.playerStatsYellowCardsHomeSum) ? CommonUtils.toInt(seasonStats.get(DictionaryKeys.playerStatsYellowCardsHomeSum)) : 0);
            int yellow_cards_out = (seasonStats.containsKey(DictionaryKeys.playerStatsYellowCardsOutSum) ? CommonUtils.toInt(seasonStats.get(DictionaryKeys.playerStatsYellowCardsOutSum)) : 0);
            int yellow_cards_total = (seasonStats.containsKey(DictionaryKeys.playerStatsYellowCardsSum) ? CommonUtils.toInt(seasonStats.get(DictionaryKeys.playerStatsYellowCardsSum)) : 0);

            TextView yellowCardsHome = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_yellow_cards_home_team);
            yellowCardsHome.setText(String.valueOf(yellow_cards_home));

            TextView yellowCardsTexts = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_yellow_cards_label);
            yellowCardsTexts.setText(String.format(Locale.US, "%s (%d)", getActivity().getResources().getString(StringResourceIds.TFVStatsSeasonTVC_TABLECELL_YellowCardsHomeAway), yellow_cards_total));

            TextView yellowCardsOther = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_yellow_cards_other_team);
            yellowCardsOther.setText(String.valueOf(yellow_cards_out));

            int lost_possession_home = (seasonStats.containsKey(DictionaryKeys.playerStatsLostPossessionHomeSum) ? CommonUtils.toInt(seasonStats.get(DictionaryKeys.playerStatsLostPossessionHomeSum)) : 0);
            int lost_possession_out = (seasonStats.containsKey(DictionaryKeys.playerStatsLostPossessionOutSum) ? CommonUtils.toInt(seasonStats.get(DictionaryKeys.playerStatsLostPossessionOutSum)) : 0);
            // Summed like wins, so this label total always equals the two side values shown beside
            // it.
            int lost_possession_total = lost_possession_home + lost_possession_out;

            TextView lostPossessionHome = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_lost_possession_home_team);
            lostPossessionHome.setText(String.valueOf(lost_possession_home));

            TextView lostPossessionTexts = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_lost_possession_label);
            lostPossessionTexts.setText(String.format(Locale.US, "%s (%d)", getActivity().getResources().getString(StringResourceIds.TFVStatsSeasonTVC_TABLECELL_LostPossession_V7), lost_possession_total));

            TextView lostPossessionOther = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_lost_possession_other_team);
            lostPossessionOther.setText(String.valueOf(lost_possession_out));

            int win_possession_home = (seasonStats.containsKey(DictionaryKeys.playerStatsWinPossessionHomeSum) ? CommonUtils.toInt(seasonStats.get(DictionaryKeys.playerStatsWinPossessionHomeSum)) : 0);
            int win_possession_out = (seasonStats.containsKey(DictionaryKeys.playerStatsWinPossessionOutSum) ? CommonUtils.toInt(seasonStats.get(DictionaryKeys.playerStatsWinPossessionOutSum)) : 0);
            int win_possession_total = win_possession_home + win_possession_out;

            TextView winPossessionHome = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_win_possession_home_team);
            winPossessionHome.setText(String.valueOf(win_possession_home));

            TextView winPossessionTexts = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_win_possession_label);
            winPossessionTexts.setText(String.format(Locale.US, "%s (%d)", getActivity().getResources().getString(StringResourceIds.TFVStatsSeasonTVC_TABLECELL_WinPossession_V7), win_possession_total));

            TextView winPossessionOther = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_win_possession_other_team);
            winPossessionOther.setText(String.valueOf(win_possession_out));

            // Per-game averages over the season's games
            goalsScoredGameHome = seasonGames > 0 ? (float)goalsScoredHome / seasonGames : 0f;
            // Both sides are divided by the total game count, not a per-side count, so the two
            // averages add up to overall goals per game. For example, 18 home and 12 away goals
            // over 20 games give 0.90 and 0.60, and the label shows 1.50. With 0 games each
            // average becomes 0 instead of the NaN or Infinity that float division would give.
            goalsScoredGameOut = seasonGames > 0 ? (float)goalsScoredOutside / seasonGames : 0f;
            goalsConcededGameHome = seasonGames > 0 ? (float)goalsConcededHome / seasonGames : 0f;
            goalsConcededGameOut = seasonGames > 0 ? (float)goalsConcededOutside / seasonGames : 0f;

            TextView goalsForGameHome = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_goal_scored_game_home_team);
            // %.2f with Locale.US rounds to two decimals with a dot separator whatever the device
            // locale, so 0.9 shows as "0.90".
            goalsForGameHome.setText(String.format(Locale.US, "%.2f", goalsScoredGameHome));

            TextView goalsForGameTexts = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_goal_scored_game_label);
            // The label total is the sum of the two float averages and not a separate stat key, so
            // it can carry float rounding from both.
            goalsForGameTexts.setText(String.format(Locale.US, "%s (%.2f)", getActivity().getResources().getString(StringResourceIds.TFVStatsSeasonTVC_TABLECELL_GoalScoredPerGame_V7), (goalsScoredGameHome + goalsScoredGameOut)));

            TextView goalsForGameOther = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_goal_scored_game_other_team);
            goalsForGameOther.setText(String.format(Locale.US, "%.2f", goalsScoredGameOut));

            TextView goalsAgainstGameHome = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_goal_conceded_game_home_team);
            goalsAgainstGameHome.setText(String.format(Locale.US, "%.2f", goalsConcededGameHome));

            TextView goalsAgainstGameTexts = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_goal_conceded_game_label);
            // Built the same way as the goals scored row: 10 home and 14 away conceded over 20
            // games give 0.50, 0.70 and a label of 1.20.
            goalsAgainstGameTexts.setText(String.format(Locale.US, "%s (%.2f)", getActivity().getResources().getString(StringResourceIds.TFVStatsSeasonTVC_TABLECELL_GoalConcededPerGame_V7), (goalsConcededGameHome + goalsConcededGameOut)));

            TextView goalsAgainstGameOther = (TextView)rootView.findViewById(ViewIds.tv_season_stats_stats_goal_conceded_game_other_team);
            goalsAgainstGameOther.setText(String.format(Locale.US, "%.2f", goalsConcededGameOut));
        }
    }
    //endregion
}
