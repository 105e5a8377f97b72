/*
 * Collects user, account, device and app-setting values through setters and turns them into a JSON
 * object whose single key "nU" holds every field under a short key. Strings are written as "" when
 * unset, except facebookId and googlePlayToken, which are passed through as given. Byte flags
 * default to 0 when never set. Several setters assert a non-null argument, a check that runs only
 * when Java assertions are enabled.
 */
package com.dalterix.soccer.client.android.framework.model.GameEventKind;

import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSubmission {

    private String userId;
    private String userLoginName;
    private String userFullName;
    private String userAlias;
    private String facebookId;
    private String facebookMail;
    private String facebookName;
    private String appName;
    /**
     * Each flag is a byte that put widens to int, so it appears as a JSON number, 0 unless its
     * setter was called.
     */
    private byte userAuthFlag;
    private byte autoSignGameFlag;
    private byte autoSignPlayerFlag;
    private byte autoAddFriendFlag;
    private byte appPermissionFlag;
    private byte appExtraFlag;
    private byte promotionFlag;
    private String userAbTestGroup;
    private String iosVersion;
    private String deviceModel;
    private String googlePlayToken;

    /**
     * A fresh object is built on every call, so setter calls made later show up in the next result
     * but not in objects already returned.
     */
    public JSONObject toJsonObject() throws JSONException {
        JSONObject returnObject = new JSONObject();

        JSONObject nUObject = new JSONObject();

        nUObject.put("nFN",facebookName!=null ? facebookName : "");
        nUObject.put("nFM",facebookMail!=null ? facebookMail : "");
        // Unlike the neighbouring strings, facebookId is not defaulted to "": when it is null, put
        // removes the key and "nFID" is missing from the output.
        nUObject.put("nFID",facebookId);
        nUObject.put("nUID",userId!=null ? userId : "");
        nUObject.put("nUFN",userFullName!=null ? userFullName : "");
        nUObject.put("apN",appName!=null ? appName : "");
        nUObject.put("nUA",userAlias!=null ? userAlias : "");
        nUObject.put("nUN", userLoginName != null ? userLoginName : "");
        nUObject.put("nUAF",userAuthFlag);
        nUObject.put("asg",autoSignGameFlag);
        nUObject.put("asp", autoSignPlayerFlag);
        nUObject.put("aaf",autoAddFriendFlag);
        nUObject.put("pro",promotionFlag);
        nUObject.put("nUab",userAbTestGroup!=null ? userAbTestGroup : "");
        nUObject.put("iosV", iosVersion != null ? iosVersion : "");
        nUObject.put("dvc", deviceModel != null ? deviceModel: "");
        nUObject.put("aspp", appPermissionFlag);
        // As with "nFID", a null token leaves "gpt" out of the object instead of writing an empty
        // string.
        nUObject.put("gpt", googlePlayToken);
        nUObject.put("aspex",appExtraFlag);

        // putOpt skips only null values, and nUObject is never null here, so "nU" is always
        // present.
        returnObject.putOpt("nU",nUObject);
        return returnObject;
    }


    public void setUserAuthFlag(byte userAuthFlag) {
        this.userAuthFlag = userAuthFlag;
    }

    public void setFacebookName(String facebookName) {
        // The assert is evaluated only with assertions enabled. Without them a null name is stored
        // and later written as "".
        assert null != facebookName : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# USER_FACEBOOK_NAME INVALID \n########";
        this.facebookName = facebookName;
    }

    public void setAutoSignGameFlag(byte autoSignGameFlag) {
        this.autoSignGameFlag = autoSignGameFlag;
    }

    public void setFacebookMail(String facebookMail) {
        this.facebookMail = facebookMail;
    }

    public void setAutoSignPlayerFlag(byte autoSignPlayerFlag) {
        this.autoSignPlayerFlag = autoSignPlayerFlag;
    }

    public void setFacebookId(String facebookId) {
        // With assertions disabled a null id is accepted, and toJsonObject then omits "nFID"
        // rather than writing "".
        assert null != facebookId : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# USER_FACEBOOK_ID INVALID \n########";
        this.facebookId = facebookId;
    }

    public void setAutoAddFriendFlag(byte autoAddFriendFlag) {
        this.autoAddFriendFlag = autoAddFriendFlag;
    }

    public void setUserId(String userId) {
        assert null != userId : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# USERID INVALID \n########";
        this.userId = userId;
    }

    public void setPromotionFlag(byte promotionFlag) {
        this.promotionFlag = promotionFlag;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public void setAppPermissionFlag(byte appPermissionFlag) {
        this.appPermissionFlag = appPermissionFlag;
    }

    public void setAppName(String appName) {
        assert null != appName : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# USER_APP_NAME INVALID \n########";
        this.appName = appName;
    }

    public void setAppExtraFlag(byte appExtraFlag) {
        this.appExtraFlag = appExtraFlag;
    }

    public void setUserAlias(String userAlias) {
        assert null != userAlias : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# USERALIAS INVALID \n########";
        this.userAlias = userAlias;
    }

    public void setUserLoginName(String userLoginName) {
        this.userLoginName = userLoginName;
    }

    public void setUserAbTestGroup(String userAbTestGroup) {
        this.userAbTestGroup = userAbTestGroup;
    }

    public void setIosVersion(String iosVersion) {
        this.iosVersion = iosVersion;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setGooglePlayToken(String googlePlayToken) { this.googlePlayToken = googlePlayToken; }
}
