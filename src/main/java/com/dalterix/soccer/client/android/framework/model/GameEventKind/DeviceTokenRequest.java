/*
 * Holds a device token string and a type byte and writes them under "uDT" and "uDTo"; an unset
 * type is sent as 0.
 */
package com.dalterix.soccer.client.android.framework.model.GameEventKind;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceTokenRequest
{
    private String deviceToken;
    private byte deviceTokenType;

    public DeviceTokenRequest()
    {

    }
    public void setDeviceTokenType(byte type)
    {
        deviceTokenType = type;
    }
    public void setDeviceToken(String token)
    {
        deviceToken = token;
    }

    public JSONObject toJsonObject() throws JSONException
    {
        JSONObject json = new JSONObject();

        json.put("uDT", deviceToken);
        json.put("uDTo", deviceTokenType);

        return json;
    }
}
