/*
 * Collects the alias, user id and presentation message of a user to follow, for sending as JSON.
 */
package com.dalterix.soccer.client.android.framework.model.GameEventKind;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowingRequest
{
    private String userToFollowAlias;
    private String userToFollowUserId;
    private String presentationMessage;

    public FollowingRequest()
    {

    }

    public void setUserToFollowAlias(String value)
    {
        userToFollowAlias = value;
    }

    public void setUserToFollowUserId(String value)
    {
        userToFollowUserId = value;
    }

    public void setPresentationMessage(String value)
    {
        presentationMessage = value;
    }


    /**
     * The three values are nested under a single "UserFollowingRequest" key instead of sitting at
     * the top level. Because innerJson is never null, putOpt always adds that key.
     */
    public JSONObject toJsonObject() throws JSONException
    {
        JSONObject json = new JSONObject();
        JSONObject innerJson = new JSONObject();

        innerJson.put("UserToFollowAlias", userToFollowAlias);
        innerJson.put("UserToFollowUserId", userToFollowUserId);

        innerJson.put("PresentationMessage", presentationMessage);

        json.putOpt("UserFollowingRequest", innerJson);

        return json;
    }
}
