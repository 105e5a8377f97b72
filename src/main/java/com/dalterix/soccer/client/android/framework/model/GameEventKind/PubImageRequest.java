/*
 * Holds an app name and a screen name and writes them under the JSON keys "appName" and "screen".
 */
package com.dalterix.soccer.client.android.framework.model.GameEventKind;

import org.json.JSONException;
import org.json.JSONObject;

public class PubImageRequest
{
    private String appName;
    private String screen;

    public PubImageRequest()
    {

    }

    public void setAppName(String value)
    {
        appName = value;
    }

    public void setScreen(String value)
    {
        screen = value;
    }


    public JSONObject toJsonObject() throws JSONException
    {
        JSONObject json = new JSONObject();

        json.put("appName", appName);
        json.put("screen", screen);

        return json;
    }
}
