/*
 * Builds a summary of a user profile from a JSON object with short keys. fromJson copies the
 * string fields with optString and parses the numeric fields from text, where empty text counts as
 * zero. The parse runs in one pass, and any bad number aborts it before an object is returned.
 * Getters expose experience, pro level, user id, alias and the fiv text.
 */
package com.dalterix.soccer.client.android.framework.model;

import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import org.json.JSONObject;

public class UserProfileSummary {

    private String userId;
    private String alias;
    private byte experience;
    private byte proLevel;
    private byte activeFlag;
    private int assignedGames;
    private int assignedPractices;
    private int acceptedFriends;
    private int assignedPracticePoints;
    private int assignedPracticeExtra;
    private String fivText;
    private String news;
    private String abbreviation;
    private String restrictionBefore;
    private String restrictionAfter;

    public static UserProfileSummary fromJson(JSONObject pJson) {

        // The assert fires only when assertions are enabled; otherwise a null object skips
        // parsing, and the summary comes back with zero numbers and null strings.
        assert (pJson != null) : "\n########\n# FAIL in " + CommonUtils.callerLocation() + ".\n# JSON NULL \n########";

        UserProfileSummary lResponse = new UserProfileSummary();

        if (pJson != null ) {

            // optString returns an empty string, not null, for a missing key, so these string
            // fields are never null after a non-null parse.
            lResponse.news = pJson.optString("uNews");
            lResponse.abbreviation = pJson.optString("nUab");
            // Empty or missing numeric values become 0. In the byte fields (uEx, pro, aFl), text
            // outside -128 to 127, or non-numeric text, throws NumberFormatException and aborts
            // the whole parse.
            lResponse.experience = Byte.parseByte(!pJson.optString("uEx").equals("")?pJson.optString("uEx"):"0");
            lResponse.userId = pJson.optString("uId");
            lResponse.alias = pJson.optString("uAl");
            lResponse.proLevel = Byte.parseByte(!pJson.optString("pro").equals("")?pJson.optString("pro"):"0");
            lResponse.activeFlag = Byte.parseByte(!pJson.optString("aFl").equals("")?pJson.optString("aFl"):"0");
            // Counts are ints, so a count above 127, such as 200 games, is read as is.
            lResponse.assignedGames = Integer.parseInt(!pJson.optString("asg").equals("") ?pJson.optString("asg"):"0");
            // Each int count accepts -2147483648 to 2147483647; text such as "12abc" or a value
            // past that range throws NumberFormatException, which, like the byte fields, ends the
            // whole parse.
            lResponse.assignedPractices = Integer.parseInt(!pJson.optString("asp").equals("") ?pJson.optString("asp"):"0");
            lResponse.acceptedFriends = Integer.parseInt(!pJson.optString("aaf").equals("") ?pJson.optString("aaf"):"0");
            lResponse.assignedPracticePoints = Integer.parseInt(!pJson.optString("aspp").equals("") ?pJson.optString("aspp"):"0");
            lResponse.assignedPracticeExtra = Integer.parseInt(!pJson.optString("aspex").equals("") ?pJson.optString("aspex"):"0");
            lResponse.fivText = pJson.optString("fiv");
            lResponse.restrictionBefore = pJson.optString("rSB");
            lResponse.restrictionAfter = pJson.optString("rSA");
        }

        return lResponse;

    }

    public byte getExperience() {
        return experience;
    }

    public byte getProLevel() {
        return proLevel;
    }

    public String getUserId() {
        return userId;
    }

    public String getAlias() {
        return alias;
    }

    public String getFivText() {
        return fivText;
    }
}
