/*
 * Holds a user id, Facebook id and alias and writes them under "uId", "fIF" and "uAl".
 */
package com.dalterix.soccer.client.android.framework.model.GameEventKind;

import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoRequest
{
    private String userId;
    private String facebookId;
    private String userAlias;

    public UserInfoRequest()
    {

    }

    public void setFacebookId(String value)
    {
        // Rejects a null id only when assertions are enabled. The other two setters accept
        // anything.
        assert value != null : "\n########\n" +
                "# FAIL in " +
                CommonUtils.callerLocation() +
                ".\n" +
                "# FACEBOOK_ID INVALID \n" +
                "########";

        facebookId = value;
    }

    public void setUserId(String value)
    {
        userId = value;
    }

    public void setUserAlias(String value)
    {
        userAlias = value;
    }

    public JSONObject toJsonObject() throws JSONException
    {
        JSONObject json = new JSONObject();

        json.put("fIF", facebookId);
        json.put("uId", userId);
        json.put("uAl", userAlias);

        return json;
    }
}
