/*
 * Builds a request carrying a row id, a follow-request state and two lists of followed player and
 * season ids. toJsonObject always writes both lists, as empty arrays when an array is null.
 */
package com.dalterix.soccer.client.android.framework.model.GameEventKind;

import com.dalterix.soccer.client.android.framework.model.FollowRequestState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestStateRequest
{
    private int rowId;
    private FollowRequestState requestState;
    private int[] followedPlayerIds;
    private int[] followedSeasonIds;

    public RequestStateRequest()
    {

    }

    public void setRowId(int value)
    {
        rowId = value;
    }

    public void setRequestState(FollowRequestState value)
    {
        requestState = value;
    }


    /**
     * requestState must be set before this call; otherwise getValue() on null throws
     * NullPointerException. rowId is sent as 0 if never set.
     */
    public JSONObject toJsonObject() throws JSONException
    {
        JSONObject json = new JSONObject();

        json.put("rowId", rowId);
        json.put("RequestStateID", requestState.getValue());

        JSONArray playerIdsJsonArray = new JSONArray();

        // A null array still produces the key, with an empty list, so the JSON shape does not
        // change.
        if (followedPlayerIds != null)
        {
            for (int i = 0; i < followedPlayerIds.length; i++)
            {
                playerIdsJsonArray.put(followedPlayerIds[i]);
            }
        }

        json.put("RequestFollowedPlayersList", playerIdsJsonArray);

        JSONArray seasonIdsJsonArray = new JSONArray();

        if (followedSeasonIds != null)
        {
            for (int i = 0; i < followedSeasonIds.length; i++)
            {
                seasonIdsJsonArray.put(followedSeasonIds[i]);
            }
        }

        json.put("RequestFollowedSeasonsList", seasonIdsJsonArray);

        return json;
    }
}
