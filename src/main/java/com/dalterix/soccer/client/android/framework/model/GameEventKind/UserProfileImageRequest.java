package com.dalterix.soccer.client.android.framework.model.GameEventKind;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileImageRequest {
    private String userId;

    public UserProfileImageRequest() {

    }

    /**
     * Gives the same empty instance as the constructor; the user id must still be set through
     * setUserId.
     */
    public static UserProfileImageRequest newInstance() {
        return new UserProfileImageRequest();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public JSONObject toJsonObject() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("uId", userId);
        return json;
    }
}
