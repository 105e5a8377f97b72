/*
 * Loads season statistics for the fragment's coach and season from the server and stores them on
 * the fragment as a map from key to count. onCreateLoader builds a ServerDataLoader with the
 * season row id as its only parameter. onLoadFinished hands the response to loadSeasonStats, which
 * parses the JSON payload, finds the entry whose coach id and season id match the fragment, and
 * copies each counter. Errors carried by the response or raised while parsing are shown as an
 * error message, and afterwards the base onLoadFinished runs.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.DictionaryKeys;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.model.StatsType;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class SeasonStatsCallback extends FragmentLoaderCallbacks {
    final SeasonStatsFragment fragment;

    SeasonStatsCallback(SeasonStatsFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    /**
     * A null response skips parsing entirely and only calls the base handler.
     */
    public void loadSeasonStats(Loader<ServerResponse> loader,
                                ServerResponse response) {
        if (response != null) {
            try {
                // An exception stored in the response is rethrown so that the same catch block
                // reports it, just as it would a parsing failure.
                if (response.getException() != null) {
                    throw response.getException();
                }
                // The payload is expected to be a JSON string. Any other type makes the cast
                // throw, and the catch block reports that failure.
                JSONObject json = new JSONObject(((String) response.getPayload()));
                if (json != null) {
                    // optJSONArray returns null when "seasons" is missing or is not an array. An
                    // absent or empty list leaves seasonStats unchanged and the loaders are not
                    // cleared.
                    JSONArray jsonArray = json.optJSONArray("seasons");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        // One map is shared across the whole loop. If more than one entry matches,
                        // later values overwrite earlier ones under the same keys, and seasonStats
                        // refers to that same map.
                        Map<String, Integer> stats = new HashMap<String, Integer>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject seasonObject = jsonArray.getJSONObject(i);

                            // A missing cId or sId reads as an empty string or 0 instead of
                            // throwing, so such an entry is compared like any other.
                            String coachId = seasonObject.optString("cId");
                            int seasonId = seasonObject.optInt("sId");
                            // Example: with fragment coachId "c7" and season row id 12, an entry
                            // with cId "c7" and sId 12 is copied, while one with sId 11 is
                            // skipped.
                            if (coachId.equals(fragment.coachId) &&
                                    seasonId == fragment.season.getRowId()) {
                                // stats for specific season/coach pair.
                                int playedGames = seasonObject.optInt(DictionaryKeys.PLAYED_GAMES);
                                stats.put(DictionaryKeys.PLAYED_GAMES, Integer.valueOf(playedGames));

                                int totalYellowCards = seasonObject.optInt(DictionaryKeys.TOTAL_YELLOW_CARDS);
                                stats.put(DictionaryKeys.TOTAL_YELLOW_CARDS, Integer.valueOf(totalYellowCards));

                                int totalYellowCardsHome = seasonObject.optInt(DictionaryKeys.TOTAL_YELLOW_CARDS_HOME);
                                stats.put(DictionaryKeys.TOTAL_YELLOW_CARDS_HOME, Integer.valueOf(totalYellowCardsHome));

                                int totalYellowCardsAway = seasonObject.optInt(DictionaryKeys.TOTAL_YELLOW_CARDS_AWAY);
                                stats.put(DictionaryKeys.TOTAL_YELLOW_CARDS_AWAY, Integer.valueOf(totalYellowCardsAway));

                                int totalRedCards = seasonObject.optInt(DictionaryKeys.TOTAL_RED_CARDS);
                                stats.put(DictionaryKeys.TOTAL_RED_CARDS, Integer.valueOf(totalRedCards));

                                int totalRedCardsHome = seasonObject.optInt(DictionaryKeys.TOTAL_RED_CARDS_HOME);
                                stats.put(DictionaryKeys.TOTAL_RED_CARDS_HOME, Integer.valueOf(totalRedCardsHome));

                                int totalRedCardsAway = seasonObject.optInt(DictionaryKeys.TOTAL_RED_CARDS_AWAY);
                                stats.put(DictionaryKeys.TOTAL_RED_CARDS_AWAY, Integer.valueOf(totalRedCardsAway));

                                int scoredGoals = seasonObject.optInt(DictionaryKeys.SCORED_GOALS);
                                stats.put(DictionaryKeys.SCORED_GOALS, Integer.valueOf(scoredGoals));

                                int scoredGoalsHome = seasonObject.optInt(DictionaryKeys.SCORED_GOALS_HOME);
                                stats.put(DictionaryKeys.SCORED_GOALS_HOME, Integer.valueOf(scoredGoalsHome));

                                int scoredGoalsAway = seasonObject.optInt(DictionaryKeys.SCORED_GOALS_AWAY);
                                stats.put(DictionaryKeys.SCORED_GOALS_AWAY, Integer.valueOf(scoredGoalsAway));

                                int sufferedGoals = seasonObject.optInt(DictionaryKeys.SUFFERED_GOALS);
                                stats.put(DictionaryKeys.SUFFERED_GOALS, Integer.valueOf(sufferedGoals));

                                int sufferedGoalsHome = seasonObject.optInt(DictionaryKeys.SUFFERED_GOALS_HOME);
                                stats.put(DictionaryKeys.SUFFERED_GOALS_HOME, Integer.valueOf(sufferedGoalsHome));

                                int sufferedGoalsAway = seasonObject.optInt(DictionaryKeys.SUFFERED_GOALS_AWAY);
                                stats.put(DictionaryKeys.SUFFERED_GOALS_AWAY, Integer.valueOf(sufferedGoalsAway));

                                int loss = seasonObject.optInt(DictionaryKeys.LOSS);
                                stats.put(DictionaryKeys.LOSS, Integer.valueOf(loss));

                                int lossAway = seasonObject.optInt(DictionaryKeys.LOSS_AWAY);
                                stats.put(DictionaryKeys.LOSS_AWAY, Integer.valueOf(lossAway));

                                int win = seasonObject.optInt(DictionaryKeys.WIN);
                                stats.put(DictionaryKeys.WIN, Integer.valueOf(win));

                                int winAway = seasonObject.optInt(DictionaryKeys.WIN_AWAY);
                                stats.put(DictionaryKeys.WIN_AWAY, Integer.valueOf(winAway));

                                int ties = seasonObject.optInt(DictionaryKeys.TIES);
                                stats.put(DictionaryKeys.TIES, Integer.valueOf(ties));

                                int tiesAway = seasonObject.optInt(DictionaryKeys.TIES_AWAY);
                                stats.put(DictionaryKeys.TIES_AWAY, Integer.valueOf(tiesAway));

                                int lostBallPosession = seasonObject.optInt(DictionaryKeys.LOST_BALL_POSSESSION);
                                stats.put(DictionaryKeys.LOST_BALL_POSSESSION, Integer.valueOf(lostBallPosession));

                                int lostBallPosessionHome = seasonObject.optInt(DictionaryKeys.LOST_BALL_POSSESSION_HOME);
                                stats.put(DictionaryKeys.LOST_BALL_POSSESSION_HOME, Integer.valueOf(lostBallPosessionHome));

                                int winBallPosession = seasonObject.optInt(DictionaryKeys.WIN_BALL_POSSESSION);
                                stats.put(DictionaryKeys.WIN_BALL_POSSESSION, Integer.valueOf(winBallPosession));

                                int winBallPosessionHome = seasonObject.optInt(DictionaryKeys.WIN_BALL_POSSESSION_HOME);
                                stats.put(DictionaryKeys.WIN_BALL_POSSESSION_HOME, Integer.valueOf(winBallPosessionHome));

                                // Assigned only inside the match, so when no entry matches the
                                // fragment keeps whatever seasonStats it had before.
                                fragment.seasonStats = stats;
                            }
                        }

                        // Runs whenever the seasons array is non-empty, even when no entry matched
                        // the coach and season.
                        fragment.clearLoaders();
                    }
                }
            } catch (Exception e) {
                // Exceptions from getException, from JSON access or from the cast all end here and
                // are shown as an error, after which the base handler still runs.
                Notifier.showMessage(fragment.getActivity(), e.getMessage(), NotifierMessageType
                        .JSNotifier_MESSAGE_TYPE_ERROR, false, e);
            }
        }

        super.onLoadFinished(loader, response);
    }

    @Override
    public Loader<ServerResponse> onCreateLoader(int id, Bundle args) {
        ArrayList<Object> parameters = new ArrayList<Object>();
        // Reads fragment.season, so the season must be set before this loader is created; the
        // coach id is passed as a separate argument.
        parameters.add(fragment.season.getRowId());
        loader = new ServerDataLoader(fragment.getActivity(),
                "GetStatsForServerToClient",
                fragment.coachId,
                parameters,
                StatsType.N4C_SERVER_STATS_TYPE_SEASON_STATS,
                null,
                null,
                null);

        return super.onCreateLoader(id, args);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // Casts the untyped arguments and routes them to loadSeasonStats, which calls the base
        // onLoadFinished itself.
        this.loadSeasonStats((Loader<ServerResponse>) loader, (ServerResponse) data);
    }

}
