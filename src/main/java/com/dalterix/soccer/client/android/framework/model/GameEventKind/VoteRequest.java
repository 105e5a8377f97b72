/*
 * Builds a vote request from a game id, the game owner's id and three lists of player ids.
 * toJsonObject copies each list into its own JSON array. A null list is sent as an empty array, so
 * all five keys are always present. gameId is sent as 0 when never set.
 */
package com.dalterix.soccer.client.android.framework.model.GameEventKind;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoteRequest
{
    private int gameId;
    private String gameOwnerId;
    private ArrayList<Integer> playerOnGameIds;
    private ArrayList<Integer> playerInGameIds;
    private ArrayList<Integer> playerOutGameIds;

    public VoteRequest()
    {

    }

    public void setGameId(int value)
    {
        gameId = value;
    }

    public void setGameOwnerId(String value)
    {
        gameOwnerId = value;
    }

    /**
     * The list is stored by reference, so changes the caller makes before toJsonObject runs appear
     * in the output.
     */
    public void setPlayerOnGameIds(ArrayList<Integer> ids)
    {
        playerOnGameIds = ids;
    }

    public void setPlayerInGameIds(ArrayList<Integer> ids)
    {
        playerInGameIds = ids;
    }

    public void setPlayerOutGameIds(ArrayList<Integer> ids)
    {
        playerOutGameIds = ids;
    }

    public JSONObject toJsonObject() throws JSONException
    {
        JSONObject json = new JSONObject();

        json.put("gId", gameId);
        json.put("gOUid", gameOwnerId);

        // The ids are copied one by one in list order. For example, [4, 2] becomes [4,2] under
        // "poGL". The two blocks below do the same for "pIGL" and "pOGL".
        JSONArray onGameJson = new JSONArray();

        if (playerOnGameIds != null)
        {
            for (int i = 0; i < playerOnGameIds.size(); i++)
            {
                onGameJson.put(playerOnGameIds.get(i));
            }
        }

        json.put("poGL", onGameJson);


        JSONArray inGameJson = new JSONArray();

        if (playerInGameIds != null)
        {
            for (int i = 0; i < playerInGameIds.size(); i++)
            {
                inGameJson.put(playerInGameIds.get(i));
            }
        }

        json.put("pIGL", inGameJson);


        JSONArray outGameJson = new JSONArray();

        if (playerOutGameIds != null)
        {
            for (int i = 0; i < playerOutGameIds.size(); i++)
            {
                outGameJson.put(playerOutGameIds.get(i));
            }
        }

        json.put("pOGL", outGameJson);
        return json;
    }
}
