/*
 * Builds a stats request whose JSON keys depend on the stats type. The type, club id and season
 * ids are written for every handled type. Player ids are added for player stats and for the
 * subcategory, category and dominance group, which also send the date range. Season stats send
 * every season id as an array.
 */
package com.dalterix.soccer.client.android.framework.model.GameEventKind;

import java.util.ArrayList;

import com.dalterix.soccer.client.android.framework.model.StatsType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetStatsRequest
{
    private StatsType statsType;
    private String clubId;
    /**
     * How this list is used depends on the type. The per-player and category types send only its
     * first element, while season stats send all of it.
     */
    private ArrayList<Integer> seasonIds;
    private int[] playerIds;
    private String minDate;
    private String maxDate;

    public JSONObject toJsonObject() throws JSONException
    {
        JSONObject json = new JSONObject();

        // statsType must be set first, because a switch on a null enum throws
        // NullPointerException. A type with no case here yields an empty JSON object.
        switch (statsType)
        {
            case N4C_SERVER_STATS_TYPE_PLAYER_STATS:
                json.put("JSONTOKEN_STATS_TYPE", statsType.getValue());
                json.put("cId", clubId);

                // Only the first season is used. For example, [7, 9] gives "sId": 7, and a null or
                // empty list leaves "sId" out.
                if (seasonIds != null && seasonIds.size() > 0)
                {
                    json.put("sId", seasonIds.get(0));
                }

                // The "players" key is left out when the array is null or empty, and the ids keep
                // their array order.
                if (playerIds != null && playerIds.length > 0)
                {
                    JSONArray playerIdsJsonArray = new JSONArray();

                    for (int i = 0; i < playerIds.length; i++)
                    {
                        playerIdsJsonArray.put(playerIds[i]);
                    }

                    json.put("players", playerIdsJsonArray);
                }
                break;

            // These three types share one body. It differs from player stats only by adding "dMin"
            // and "dMax", whose values are written as set, with no check.
            case N4C_SERVER_STATS_TYPE_SUBCATEGORIE_STATS:
            case N4C_SERVER_STATS_TYPE_CATEGORIE_STATS:
            case N4C_SERVER_STATS_TYPE_DOMINANCE:
                json.put("JSONTOKEN_STATS_TYPE", statsType.getValue());
                json.put("cId", clubId);

                if (seasonIds != null && seasonIds.size() > 0)
                {
                    json.put("sId", seasonIds.get(0));
                }

                json.put("dMin", minDate);
                json.put("dMax", maxDate);

                if (playerIds != null && playerIds.length > 0)
                {
                    JSONArray playerIdsJsonArray = new JSONArray();

                    for (int i = 0; i < playerIds.length; i++)
                    {
                        playerIdsJsonArray.put(playerIds[i]);
                    }

                    json.put("players", playerIdsJsonArray);
                }


                break;

            // Season stats never send players or dates. "seasons" is always present and is an
            // empty array when seasonIds is null.
            case N4C_SERVER_STATS_TYPE_SEASON_STATS:
                json.put("JSONTOKEN_STATS_TYPE", statsType.getValue());
                json.put("cId", clubId);

                JSONArray seasonIdsJsonArray = new JSONArray();

                if (seasonIds != null)
                {
                    for (int i = 0; i < seasonIds.size(); i++)
                    {
                        seasonIdsJsonArray.put(seasonIds.get(i));
                    }
                }

                json.put("seasons", seasonIdsJsonArray);
                break;
        }

        return json;
    }

    public void setStatsType(StatsType statsType)
    {
        this.statsType = statsType;
    }

    public void setClubId(String clubId)
    {
        this.clubId = clubId;
    }

    public void setSeasonIds(ArrayList<Integer> seasonIds)
    {
        this.seasonIds = seasonIds;
    }

    public void setPlayerIds(int[] playerIds)
    {
        this.playerIds = playerIds;
    }

    public void setMinDate(String minDate)
    {
        this.minDate = minDate;
    }

    public void setMaxDate(String maxDate)
    {
        this.maxDate = maxDate;
    }
}
