package com.dalterix.soccer.client.android.framework.model;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.SparseArray;

import com.facebook.Session;

import java.util.ArrayList;

/**
 * Contains all the required data of an active session
 *
 */
public abstract class BaseApplication extends Application {

    /**
     * Starts non-null; attachActivity and logout keep it non-null.
     */
    private UserPreferences user = new UserPreferences();

    private String accessToken;
    private String sessionUserId;
    private String sessionName;
    private ArrayList<TFVImages> images;
    private boolean loggedIn;
    private SparseArray<TFVPlayer> players;
    private SparseArray<String> opponentNames; // Cached opponent names
    private SparseArray<String> positionNames; // Cached player position names
    private SparseArray<String> playerNames; // Cached player player names
    private SparseArray<String> exerciseNames; // Cached exercise names

    /**
     * Recreates the preferences if they were cleared, then reloads them from the activity's stored
     * preferences.
     */
    public void attachActivity(Activity activity) {
        if(getUser() == null) {
            setUser(new UserPreferences());
        }
        getUser().loadFromPreferences(activity);
    }

    /**
     *  Resets the user session
     *  @param context - the current context
     *  @param facebookLogout - whether the active Facebook session is closed too
     *
     */
    public void logout(Context context, boolean facebookLogout) {

    	// The Facebook session is closed and its token cleared before the active session is
    	// dropped.
    	if(facebookLogout) {
    		if (Session.getActiveSession() != null)
    		{
    			Session.getActiveSession().closeAndClearTokenInformation();
    		}
    		Session.setActiveSession(null);
    	}

        // Stored preferences are cleared before the in-memory user is replaced, so neither keeps
        // the old user.
        getUser().clearPreferences(context);
        setUser(new UserPreferences());
        // The cached players and names are dropped, so they must be reloaded after the next login.
        setImages((ArrayList<TFVImages>)null);
        setPlayers((SparseArray<TFVPlayer>)null);
        setPlayerNames((SparseArray<String>)null);
        setOpponentNames((SparseArray<String>)null);
        setPositionNames((SparseArray<String>)null);
        setExerciseNames((SparseArray<String>)null);
        setLoggedIn(false);
        setAccessToken((String)null);
    }

    public void setPlayerNames(SparseArray<String> playerNames) {
        this.playerNames = playerNames;
    }

    public void setUser(UserPreferences user) {
        this.user = user;
    }

    public void setAccessToken(String token) {
        this.accessToken = token;
    }

    public void setImages(ArrayList<TFVImages> images) {
        this.images = images;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setPlayers(SparseArray<TFVPlayer> players) {
        this.players = players;
    }

    /**
     * The parameter is stored as the session user id despite its name.
     */
    public void setSessionUserId(String accessToken) {
        this.sessionUserId = accessToken;
    }
    public void setOpponentNames(SparseArray<String> opponentNames) {
        this.opponentNames = opponentNames;
    }

    public void setSessionName(String token) {
        this.sessionName = token;
    }

    public void setPositionNames(SparseArray<String> positionNames) {
        this.positionNames = positionNames;
    }

    /**
     * Sets the user Id if it isn't the same as the current one.
     *
     * @param newId - the user id (server key)
     * @return - true if the user id changed
     */
    public boolean updateUserId(String newId) {
        // A missing current id counts as a change, as does a null newId; the new id is stored.
        boolean erased = false;
        if(!java.util.Objects.equals(getUser().getUserId(), newId)) {
            getUser().setUserId(newId);
            getUser().saveToPreferences(this);
            erased = true;
        }
        return erased;
    }

    public void setExerciseNames(SparseArray<String> exerciseNames) {
        this.exerciseNames = exerciseNames;
    }

    public UserPreferences getUser() {
        return user;
    }

    /**
     * A user counts as valid only with a non-null, non-empty Facebook id.
     */
    public boolean hasValidUser() {
        return user != null && user.getFacebookId() != null && !user.getFacebookId().equals("");
    }

    /** @return the players */
    public SparseArray<TFVPlayer> getPlayers() {
        return players;
    }

    public SparseArray<String> getOpponentNames() {
        return opponentNames;
    }

    /** @return the positionNames */
    public SparseArray<String> getPositionNames() {
        return positionNames;
    }

    public SparseArray<String> getExerciseNames() {
        return exerciseNames;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Has any session Id
     */
    public boolean hasSession() {
        // True when logged in or when an access token is held; an empty token counts as none.
        return loggedIn || (accessToken != null && !accessToken.equals(""));
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * The premium upgrade was bought: only a verified purchase sets the session name (the
     * purchase's signature). A Facebook sign-in sets the access token and session user id, not it.
     */
    public boolean isFanPremium() {
        return sessionName != null && !sessionName.equals("");
    }

    /**
     * Get the Session User Id.
     *
     */
    public String getSessionUserId() {
        return sessionUserId;
    }

    public String getSessionName() {
        return sessionName;
    }
}
