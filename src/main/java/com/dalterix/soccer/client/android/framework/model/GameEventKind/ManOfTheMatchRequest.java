/*
 * Wraps a team name as the single "tNm" entry of a JSON object.
 */
package com.dalterix.soccer.client.android.framework.model.GameEventKind;

import org.json.JSONException;
import org.json.JSONObject;

public class ManOfTheMatchRequest
{
    private String teamName;

    public ManOfTheMatchRequest()
    {

    }

    public void setTeamName(String teamName)
    {
        this.teamName = teamName;
    }

    public JSONObject toJsonObject() throws JSONException
    {
        JSONObject json = new JSONObject();

        json.put("tNm", teamName);

        return json;
    }
}
