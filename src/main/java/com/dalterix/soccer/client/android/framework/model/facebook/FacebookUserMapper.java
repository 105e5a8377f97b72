/*
 * Flattens a signed-in Graph user into plain strings. mapUser copies the typed getters and reads
 * the remaining fields through a property-lookup helper, so the result no longer depends on the
 * Graph user. Fields are set only in mapUser, and the getters are read-only.
 */
package com.dalterix.soccer.client.android.framework.model.facebook;

import com.facebook.model.GraphUser;

/**
 * Plain copy of the Facebook Graph user that signed in, kept by the login screen. Email, gender
 * and locale have no Graph getter and are read as properties; a missing one stays null.
 */
public class FacebookUserMapper
{
    private String id;
    private String name;
    private String firstName;
    private String lastName;
    private String email;
    private String link;
    private String gender;
    private String locale;
    /**
     * Stored as the text the Graph user gave; no date parsing happens here.
     */
    private String birthday;

    /**
     * A null user throws a NullPointerException before anything is copied.
     */
    public static FacebookUserMapper mapUser(GraphUser graphUser)
    {
        FacebookUserMapper facebookUser = new FacebookUserMapper();
        facebookUser.id = graphUser.getId();
        facebookUser.name = graphUser.getName();
        facebookUser.firstName = graphUser.getFirstName();
        facebookUser.lastName = graphUser.getLastName();
        facebookUser.link = graphUser.getLink();
        facebookUser.birthday = graphUser.getBirthday();
        // These three come from the generic property map, and a value that is not a string is
        // turned into text with toString.
        facebookUser.email = propertyString(graphUser, "email");
        facebookUser.gender = propertyString(graphUser, "gender");
        facebookUser.locale = propertyString(graphUser, "locale");

        return facebookUser;
    }

    private static String propertyString(GraphUser graphUser, String propertyName)
    {
        Object value = graphUser.getProperty(propertyName);
        // An absent property gives null, not the text "null".
        return value != null ? value.toString() : null;
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public String getLastName()
    {
        return lastName;
    }

    public String getEmail()
    {
        return email;
    }

    public String getLink()
    {
        return link;
    }

    public String getGender()
    {
        return gender;
    }

    public String getLocale()
    {
        return locale;
    }

    public String getBirthday()
    {
        return birthday;
    }
}
