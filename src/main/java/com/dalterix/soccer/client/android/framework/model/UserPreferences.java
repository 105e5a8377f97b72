/*
 * Keeps the signed-in user's profile, login, followed-coach and per-game data in memory and
 * mirrors it to the private app_share_prefs preferences file. loadFromPreferences fills the fields
 * from stored keys, using fixed defaults for absent keys. saveToPreferences writes them back in
 * one commit, then stores the association-request and followed-users objects through
 * TFVComplexPreferences in two further commits. Per-game votes, substitutions, man of the match
 * and submitted counts live under keys that end in a coach id and a game id. The last sync date
 * lives under a key ending in the followed coach id, so each coach keeps its own. setFollowedUser
 * switches coach: it updates the coach fields, reloads that coach's sync date, marks the wall for
 * refresh and saves everything.
 */
package com.dalterix.soccer.client.android.framework.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalterix.soccer.client.android.framework.utils.LanguageUtils;
import com.dalterix.soccer.client.android.framework.utils.TFVComplexPreferences;

import java.util.Locale;

public class UserPreferences {
	private String userId;
	private String userAlias;	
	private String facebookToken;
	private String facebookId;
	private String facebookUsername;
	private String facebookName;
	private String facebookFirstName;
	private String facebookMiddleName;
	private String facebookLastName;
	private String facebookBirthday;
	private String facebookLink;
	private String facebookEmail;

	private String registeredUserLoginName;
	private String registeredUserLoginPass;
	/**
	 * saveToPreferences calls getValue() on this field, so it needs a non-null value before a
	 * save; loadFromPreferences sets it through UserRegistryType.fromValue.
	 */
	private UserRegistryType registeredType;

	/**
	 * An empty or null id means no coach is followed (see hasDefaultCoach); setFollowedUser(null)
	 * writes "" here.
	 */
	private String defaultFollowingCoachId;
	private String defaultFollowingCoachName;
	/**
	 * -1 when no season is set, the value used both by setFollowedUser(null) and as the load
	 * default.
	 */
	private int defaultFollowingCoachSeasonId;
	
	/**
	 * Kept per coach. It is saved and loaded under a key ending in the current
	 * defaultFollowingCoachId, so changing that id before a load or save changes which date is
	 * read or written.
	 */
	private String lastSyncDate;

	private boolean licenseValid;

	private int weekStartDay;

	/**
	 * Written as-is by saveToPreferences; country alone loads as "" rather than null when absent.
	 */
	private String gender;
	private String locale;
	private String phone;
	private String city;
	private String country;

	/**
	 * Set when the followed coach is set or changes, and kept: each wall shown from then on reloads.
	 */
	private boolean wallRefresh;

	/**
	 * Cached copy of the votes and substitutions last loaded through getCurrentVotesAndSubs or
	 * saved through saveVotesAndSubs; null until one of those runs.
	 */
	private TFVVotesAndSubsOfGame votesAndSubs;
	
	/**
	 * Both start as empty objects, and after loadFromPreferences they hold the loaded object or a
	 * new empty one.
	 */
	private TFVGetRequestAssocToUser assocToUserRequest = new TFVGetRequestAssocToUser();
	private TFVFollowedUsersInfo followedUsersInfo = new TFVFollowedUsersInfo();	

	/**
	 * Leaves every field at its Java default except the two objects above; call
	 * loadFromPreferences to fill it from storage.
	 */
	public UserPreferences() {
	}

	/**
	 * Updates the in-memory field first, then stores the object under its own key and commits.
	 * saveToPreferences calls this after its main commit.
	 */
	private void saveFollowedUsersInfo(Context context, TFVFollowedUsersInfo followedUsersInfo) {			
		TFVComplexPreferences prefs = TFVComplexPreferences.getComplexPreferences(context, "com.dalterix.soccer.client.android.app_share_prefs", Context.MODE_PRIVATE);
		setFollowedUsersInfo(followedUsersInfo);
		prefs.putObject("com.dalterix.soccer.client.android.share_prefs_field_followed_user_info", followedUsersInfo);			
		prefs.commit();		
	}
	
	/**
	 * Same pattern as saveFollowedUsersInfo, for the association-request object.
	 */
	private void saveAssocToUser(Context context, TFVGetRequestAssocToUser assocToUserRequest) {
		TFVComplexPreferences prefs = TFVComplexPreferences.getComplexPreferences(context, "com.dalterix.soccer.client.android.app_share_prefs", Context.MODE_PRIVATE);
		setAssocToUserRequest(assocToUserRequest);
		prefs.putObject("com.dalterix.soccer.client.android.share_prefs_field_assoc_to_user", assocToUserRequest);
		prefs.commit();		
	}
	
	/**
	 * Private, so inside this class the season id changes only through setFollowedUser and
	 * loadFromPreferences.
	 */
	private void setDefaultFollowingCoachSeasonId(int defaultFollowingCoachSeasonId) {
		this.defaultFollowingCoachSeasonId = defaultFollowingCoachSeasonId;		
	}
	
	/**
	 * The field is set to the stored object, which may be null here. A new empty object is
	 * returned in that case, and loadFromPreferences then stores the returned value, so the field
	 * ends up non-null.
	 */
	private TFVGetRequestAssocToUser loadAssocToUser(Context context) {
		TFVComplexPreferences prefs = TFVComplexPreferences.getComplexPreferences(context, "com.dalterix.soccer.client.android.app_share_prefs", Context.MODE_PRIVATE);
		TFVGetRequestAssocToUser followedUserRequest = prefs.getObject("com.dalterix.soccer.client.android.share_prefs_field_assoc_to_user", TFVGetRequestAssocToUser.class);				
		setAssocToUserRequest(followedUserRequest);
		return followedUserRequest != null ? followedUserRequest : new TFVGetRequestAssocToUser();
	}
	
	/**
	 * Mirrors loadAssocToUser: a missing stored object is replaced by a new empty
	 * TFVFollowedUsersInfo in the return value.
	 */
	private TFVFollowedUsersInfo loadFollowedUsersInfo(Context context) {
		TFVComplexPreferences prefs = TFVComplexPreferences.getComplexPreferences(context, "com.dalterix.soccer.client.android.app_share_prefs", Context.MODE_PRIVATE);
		TFVFollowedUsersInfo followedUserInfo = prefs.getObject("com.dalterix.soccer.client.android.share_prefs_field_followed_user_info", TFVFollowedUsersInfo.class);			
		setFollowedUsersInfo(followedUserInfo);
		return followedUserInfo != null ? followedUserInfo : new TFVFollowedUsersInfo();
	}
	
	/**
	 * The key is the fixed prefix plus the coach id and game id; for example, coachId "c7" and
	 * gameId 42 give a key ending "_votes_and_subs_c7_42". Locale.US keeps %d in ASCII digits on
	 * any device. Returns a new empty object when nothing is stored, and leaves the cached field
	 * alone.
	 */
	public TFVVotesAndSubsOfGame loadVotesAndSubs(Context context, String coachId, int gameId) {
		TFVComplexPreferences prefs = TFVComplexPreferences.getComplexPreferences(context, "com.dalterix.soccer.client.android.app_share_prefs", Context.MODE_PRIVATE);
		TFVVotesAndSubsOfGame votesAndSubs = prefs.getObject(String.format(Locale.US, "com.dalterix.soccer.client.android.share_prefs_field_votes_and_subs_%s_%d", coachId, gameId), TFVVotesAndSubsOfGame.class);	
		return votesAndSubs != null ? votesAndSubs : new TFVVotesAndSubsOfGame();
	}
	
	/**
	 * With load true, replaces the cache from storage, so the result is never null. With load
	 * false, coachId and gameId are ignored and the cache is returned as is, which is null before
	 * any load or save.
	 */
	public TFVVotesAndSubsOfGame getCurrentVotesAndSubs(Context context, boolean load, String coachId, int gameId) {
		if (load) {
			votesAndSubs = loadVotesAndSubs(context, coachId, gameId);
		}		
		return votesAndSubs;
	}	
	
	/**
	 * Updates the cache, then stores under the coach and game ids read from the object itself, so
	 * those ids decide which game's key is written. A null argument throws at getCoachId().
	 */
	public void saveVotesAndSubs(Context context, TFVVotesAndSubsOfGame votesAndSubs) {
		this.votesAndSubs = votesAndSubs;
		storeVotesAndSubs(context, votesAndSubs, votesAndSubs.getCoachId(), votesAndSubs.getGameId());
	}
	
	/**
	 * Writes under the same key format loadVotesAndSubs reads, but leaves the cache untouched, so
	 * it can save a game other than the current one.
	 */
	public void storeVotesAndSubs(Context context, TFVVotesAndSubsOfGame votesAndSubs, String coachId, int gameId) {
		TFVComplexPreferences prefs = TFVComplexPreferences.getComplexPreferences(context, "com.dalterix.soccer.client.android.app_share_prefs", Context.MODE_PRIVATE);
		prefs.putObject(String.format(Locale.US, "com.dalterix.soccer.client.android.share_prefs_field_votes_and_subs_%s_%d", coachId, gameId), votesAndSubs);			
		prefs.commit();
	}
	
	public String getUserId() {
		return userId;
	}
	
	public String loadLastSyncDate(Context context) {
		// Reads the date stored for the current coach id into lastSyncDate, or null if none is
		// stored. With an id of "" the key ends in "_", and with null it ends in "_null", because
		// %s formats null that way.
		SharedPreferences prefs = context.getSharedPreferences("com.dalterix.soccer.client.android.app_share_prefs", Context.MODE_PRIVATE);
		setLastSyncDate( prefs.getString(String.format(Locale.US, "com.dalterix.soccer.client.android.share_prefs_field_last_sync_date_%s", getDefaultFollowingCoachId()), null) );
		return defaultFollowingCoachId;
	}
	
	public void saveManOfTheMatch(Context context, String coachId, int gameId, int manOfTheMatchPlayerId) {
		// Stores the chosen player id under a key ending in the coach and game ids, e.g. "c7" and
		// 42 give "..._man_of_the_match_selected_c7_42"; a later call for the same game overwrites
		// it.
		SharedPreferences.Editor prefsEditor = context.getSharedPreferences("com.dalterix.soccer.client.android.app_share_prefs", Context.MODE_PRIVATE).edit();
		prefsEditor.putInt(String.format(Locale.US, "com.dalterix.soccer.client.android.share_prefs_field_man_of_the_match_selected_%s_%d", coachId, gameId), manOfTheMatchPlayerId);
		prefsEditor.commit();
	}
	
	public String getUserAlias() {
		return userAlias;
	}	
	
	public String getFacebookToken() {
		return facebookToken;
	}
	
	public String getFacebookId() {
		return facebookId;
	}
	
	public void setWeekStartDay(int weekStartDay) {
		this.weekStartDay = weekStartDay;		
	}
	
	/**
	 * Synchronized with loadFromPreferences, so a coach switch and a reload on this object don't
	 * interleave. The coach id must be set before loadLastSyncDate, because that key is built from
	 * it; saveToPreferences then writes the date back under the same key.
	 */
	public synchronized void setFollowedUser(Context context, TFVN4CServerUserReq followedUser, int individualSeasonId) {
		if (followedUser != null) {
			setDefaultFollowingCoachId(followedUser.getFollowedId());
			setDefaultFollowingCoachName(followedUser.getFollowedName());
			setDefaultFollowingCoachSeasonId( individualSeasonId );
			loadLastSyncDate(context);
		}
		else {
			// An empty id makes hasDefaultCoach false and makes the sync-date key end in "_".
			setDefaultFollowingCoachId("");
			setDefaultFollowingCoachName("");
			setDefaultFollowingCoachSeasonId( -1 );
			loadLastSyncDate(context);
		}
		wallRefresh = true;
		
		saveToPreferences(context);
	}
	
	
	public void saveNumPlayersSubsSubmitted(Context context, String coachId, int gameId, int nSubmitteds) {
		// Stores a count per coach and game; getNumPlayersSubsSubmitted reads the same key.
		SharedPreferences.Editor prefsEditor = context.getSharedPreferences("com.dalterix.soccer.client.android.app_share_prefs", Context.MODE_PRIVATE).edit();
		prefsEditor.putInt(String.format(Locale.US, "com.dalterix.soccer.client.android.share_prefs_field_num_players_subs_submitted_%s_%d", coachId, gameId), nSubmitteds);
		prefsEditor.commit();		
	}
	
	/**
	 * Returns 0 when nothing was saved for that coach and game.
	 */
	public int getNumPlayersSubsSubmitted(Context context, String coachId, int gameId) {
		SharedPreferences prefs = context.getSharedPreferences("com.dalterix.soccer.client.android.app_share_prefs", Context.MODE_PRIVATE);
		return prefs.getInt(String.format(Locale.US, "com.dalterix.soccer.client.android.share_prefs_field_num_players_subs_submitted_%s_%d", coachId, gameId), 0);
	}
	
	/**
	 * Not synchronized itself, but setFollowedUser calls it while holding this object's lock. All
	 * plain fields go through one editor, and commit() writes them synchronously before the two
	 * object saves below run.
	 */
	public void saveToPreferences(Context context) {
		SharedPreferences.Editor prefsEditor = context.getSharedPreferences("com.dalterix.soccer.client.android.app_share_prefs", Context.MODE_PRIVATE).edit();
		prefsEditor.putString("com.dalterix.soccer.client.android.share_prefs_field_user_id", getUserId());
		prefsEditor.putString("com.dalterix.soccer.client.android.share_prefs_field_user_alias", getUserAlias());
		prefsEditor.putString("com.dalterix.soccer.client.android.share_prefs_field_facebook_token", getFacebookToken());
		prefsEditor.putString("com.dalterix.soccer.client.android.share_prefs_field_facebook_id", getFacebookId());
		prefsEditor.putString("com.dalterix.soccer.client.android.share_prefs_field_facebook_username", getFacebookUsername());
		prefsEditor.putString("com.dalterix.soccer.client.android.share_prefs_field_facebook_name", getFacebookName());
		prefsEditor.putString("com.dalterix.soccer.client.android.share_prefs_field_facebook_first_name", getFacebookFirstName());
		prefsEditor.putString("com.dalterix.soccer.client.android.share_prefs_field_facebook_midle_name", getFacebookMiddleName());
		prefsEditor.putString("com.dalterix.soccer.client.android.share_prefs_field_facebook_last_name", getFacebookLastName());
		prefsEditor.putString("com.dalterix.soccer.client.android.share_prefs_field_facebook_birthday", getFacebookBirthday());
		prefsEditor.putString("com.dalterix.soccer.client.android.share_prefs_field_facebook_link", getFacebookLink());
		prefsEditor.putString("com.dalterix.soccer.client.android.share_prefs_field_facebook_email", getFacebookEmail());
		
		prefsEditor.putString("com.dalterix.soccer.client.android.share_prefs_field_registered_user_login_name", getRegisteredUserLoginName());
		prefsEditor.putString("com.dalterix.soccer.client.android.share_prefs_field_registered_user_login_pass", getRegisteredUserLoginPass());
		// Dereferences registeredType, so that field must be non-null here.
		prefsEditor.putInt("com.dalterix.soccer.client.android.share_prefs_field_user_registered_type", getRegisteredType().getValue() );
		
		prefsEditor.putString("com.dalterix.soccer.client.android.share_prefs_field_default_following_coach_id", getDefaultFollowingCoachId());		
		prefsEditor.putString("com.dalterix.soccer.client.android.share_prefs_field_default_following_coach_name", getDefaultFollowingCoachName());
		prefsEditor.putInt("com.dalterix.soccer.client.android.share_prefs_field_default_following_coach_season_id", getDefaultFollowingCoachSeasonId());		
		
		prefsEditor.putBoolean("com.dalterix.soccer.client.android.share_prefs_field_license_valid", isLicenseValid());
		
		// The key uses the current coach id, so this writes only the followed coach's sync date
		// and leaves other coaches' dates stored as they were.
		prefsEditor.putString(String.format(Locale.US, "com.dalterix.soccer.client.android.share_prefs_field_last_sync_date_%s", getDefaultFollowingCoachId()), getLastSyncDate());
		
		prefsEditor.putInt("com.dalterix.soccer.client.android.share_prefs_field_week_start_day", getWeekStartDay());
		
		prefsEditor.putString("com.dalterix.soccer.client.android.share_prefs_field_gender", gender);
		prefsEditor.putString("com.dalterix.soccer.client.android.share_prefs_field_locale", locale);
		prefsEditor.putString("com.dalterix.soccer.client.android.share_prefs_field_phone", phone);
		prefsEditor.putString("com.dalterix.soccer.client.android.share_prefs_field_city", city);
		prefsEditor.putString("com.dalterix.soccer.client.android.share_prefs_field_country", getCountry());
		
		prefsEditor.commit();
		
		// Each helper sets its field to the object it is given, which is the current one, and
		// commits through TFVComplexPreferences separately from the commit above.
		saveAssocToUser(context, getAssocToUserRequest());
		saveFollowedUsersInfo(context, getFollowedUsersInfo());
	}
	
	/**
	 * Missing keys fall back to fixed defaults: strings to null, country to "", the registered
	 * type to the Unknow constant's code, the season id to -1, the license to false and the week
	 * start day to 0.
	 */
	public synchronized void loadFromPreferences(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("com.dalterix.soccer.client.android.app_share_prefs", Context.MODE_PRIVATE);
		
		setUserId( prefs.getString("com.dalterix.soccer.client.android.share_prefs_field_user_id", null) );
		setUserAlias( prefs.getString("com.dalterix.soccer.client.android.share_prefs_field_user_alias", null) );
		
		setFacebookToken( prefs.getString("com.dalterix.soccer.client.android.share_prefs_field_facebook_token", null) );
	
		setFacebookId( prefs.getString("com.dalterix.soccer.client.android.share_prefs_field_facebook_id", null) );
		
		setFacebookUsername( prefs.getString("com.dalterix.soccer.client.android.share_prefs_field_facebook_username", null));
		
		setFacebookName(prefs.getString("com.dalterix.soccer.client.android.share_prefs_field_facebook_name", null));
		
		setFacebookFirstName(prefs.getString("com.dalterix.soccer.client.android.share_prefs_field_facebook_first_name", null));
		
		setFacebookMiddleName(prefs.getString("com.dalterix.soccer.client.android.share_prefs_field_facebook_midle_name", null));
		
		setFacebookLastName(prefs.getString("com.dalterix.soccer.client.android.share_prefs_field_facebook_last_name", null));
		
		setFacebookBirthday(prefs.getString("com.dalterix.soccer.client.android.share_prefs_field_facebook_birthday", null));
		
		setFacebookLink(prefs.getString("com.dalterix.soccer.client.android.share_prefs_field_facebook_link", null));
		
		setFacebookEmail(prefs.getString("com.dalterix.soccer.client.android.share_prefs_field_facebook_email", null));
		
		setRegisteredUserLoginName(prefs.getString("com.dalterix.soccer.client.android.share_prefs_field_registered_user_login_name", null));
		
		setRegisteredUserLoginPass(prefs.getString("com.dalterix.soccer.client.android.share_prefs_field_registered_user_login_pass", null));

		// The stored integer is mapped back through UserRegistryType.fromValue; when the key is
		// absent, the Unknow constant's own value is read instead.
		setRegisteredType( UserRegistryType.fromValue(prefs.getInt("com.dalterix.soccer.client.android.share_prefs_field_user_registered_type", UserRegistryType.N4CServerUserRegestryType_Unknow.getValue())) );		
		
		setDefaultFollowingCoachId( prefs.getString("com.dalterix.soccer.client.android.share_prefs_field_default_following_coach_id", null)  );		
		
		setDefaultFollowingCoachName( prefs.getString("com.dalterix.soccer.client.android.share_prefs_field_default_following_coach_name", null)  );
		//individual season id preference  
		setDefaultFollowingCoachSeasonId( prefs.getInt("com.dalterix.soccer.client.android.share_prefs_field_default_following_coach_season_id", -1)  );
		
		setLicenseValid( prefs.getBoolean("com.dalterix.soccer.client.android.share_prefs_field_license_valid", false) );
		
		setWeekStartDay(prefs.getInt("com.dalterix.soccer.client.android.share_prefs_field_week_start_day", 0));
		
		setGender(prefs.getString("com.dalterix.soccer.client.android.share_prefs_field_gender", null));
		setLocale(prefs.getString("com.dalterix.soccer.client.android.share_prefs_field_locale", null));
		setPhone(prefs.getString("com.dalterix.soccer.client.android.share_prefs_field_phone", null));
		setCity(prefs.getString("com.dalterix.soccer.client.android.share_prefs_field_city", null));
		setCountry(prefs.getString("com.dalterix.soccer.client.android.share_prefs_field_country", ""));
		
		// The sync-date key needs the coach id, which is why the coach fields are read first. When
		// no id is stored, the date is not read and lastSyncDate keeps whatever it held.
		if (getDefaultFollowingCoachId() != null) {

			setLastSyncDate(prefs.getString(String.format(Locale.US, "com.dalterix.soccer.client.android.share_prefs_field_last_sync_date_%s", getDefaultFollowingCoachId()), null));
		}
		
		// These two run last; each loader returns a new empty object in place of a missing stored
		// one, and that return value is what ends up in the field.
		setAssocToUserRequest( loadAssocToUser(context) );
		
		setFollowedUsersInfo( loadFollowedUsersInfo(context) );
	}
	
	public void clearPreferences(Context context) {
		// Removes every key in the app_share_prefs SharedPreferences file, including the
		// man-of-the-match and submitted-count entries. The fields of this object keep their
		// values until they are reloaded or set.
		SharedPreferences.Editor prefsEditor = context.getSharedPreferences("com.dalterix.soccer.client.android.app_share_prefs", Context.MODE_PRIVATE).edit();
		prefsEditor.clear();
		prefsEditor.commit();
	}

	public void setFacebookLink(String facebookLink) {
		this.facebookLink = facebookLink;
	}
	
	public void setFacebookEmail(String facebookEmail) {		
		this.facebookEmail = facebookEmail;
	}
	
	public void setFacebookBirthday(String facebookBirthday) {
		this.facebookBirthday = facebookBirthday;
	}
	
	public void setFacebookLastName(String facebookLastName) {
		this.facebookLastName = facebookLastName;
	}
	
	public void setFacebookMiddleName(String facebookMiddleName) {		
		this.facebookMiddleName = facebookMiddleName;
	}
	
	public void setFacebookFirstName(String facebookfirstName) {
		this.facebookFirstName = facebookfirstName;
	}
	
	public void setFacebookName(String facebookName) {		
		this.facebookName = facebookName;
	}
	
	public void setFacebookUsername(String facebookUsername) {		
		this.facebookUsername = facebookUsername;
	}

	public void setFacebookId(String facebookId) {
		this.facebookId = facebookId;
	}
	
	public void setLicenseValid(boolean licenseValid) {
		this.licenseValid = licenseValid;		
	}
	
	public void setFacebookToken(String facebookToken) {
		this.facebookToken = facebookToken;
	}
	
	public void setUserAlias(String userName) {
		this.userAlias = userName;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;		
	}
	
	public String getFacebookUsername() {
		return facebookUsername;
	}
	
	public String getFacebookName() {
		return facebookName;
	}
	
	public String getFacebookFirstName() {
		return facebookFirstName;
	}
	
	public String getFacebookMiddleName() {
		return facebookMiddleName;
	}
	
	public String getFacebookLastName() {
		return facebookLastName;
	}
	
	public String getFacebookBirthday() {
		return facebookBirthday;
	}
	
	public String getFacebookLink() {
		return facebookLink;
	}
	
	public String getFacebookEmail() {
		return facebookEmail;
	}
	
	public String getDefaultFollowingCoachId() {
		return defaultFollowingCoachId;
	}
	
	public void setDefaultFollowingCoachId(String defaultFollowingCoachId) {
		this.defaultFollowingCoachId = defaultFollowingCoachId;
	}

	public String getLastSyncDate() {
		return lastSyncDate;
	}
	
	public void setLastSyncDate(String lastSyncDate) {
		this.lastSyncDate = lastSyncDate;
	}
	
	public String getDefaultFollowingCoachName() {
		return defaultFollowingCoachName;
	}

	public void setDefaultFollowingCoachName(String defaultFollowingCoachName) {
		this.defaultFollowingCoachName = defaultFollowingCoachName;
	}	

	public TFVGetRequestAssocToUser getAssocToUserRequest() {
		return assocToUserRequest;
	}

	public void setAssocToUserRequest(TFVGetRequestAssocToUser assocToUserRequest) {
		this.assocToUserRequest = assocToUserRequest;
	}

	public void setRegisteredUserLoginName(String registeredUserLoginName) {
		this.registeredUserLoginName = registeredUserLoginName;
	}
	
	public String getRegisteredUserLoginName() {
		return registeredUserLoginName;
	}
	
	public void setRegisteredUserLoginPass(String registeredUserLoginPass) {
		this.registeredUserLoginPass = registeredUserLoginPass;		
	}
	
	public String getRegisteredUserLoginPass() {
		return registeredUserLoginPass;
	}
	
	public UserRegistryType getRegisteredType() {
		return registeredType;
	}
	
	public void setRegisteredType(UserRegistryType registeredType) {
		this.registeredType = registeredType;
	}
	
	public void setFollowedUsersInfo(TFVFollowedUsersInfo followedUsersInfo) {
		this.followedUsersInfo = followedUsersInfo;
	}

	public TFVFollowedUsersInfo getFollowedUsersInfo() {
		return followedUsersInfo;
	}
	
	public boolean hasDefaultCoach() {
		// False for null and for "", the value setFollowedUser(null) writes; any other id, even "
		// ", counts as a coach.
		return ( defaultFollowingCoachId != null && defaultFollowingCoachId.equals("") != true );
	}
	
	public boolean hasPendingRequests() {
		// True if either count is above zero, e.g. 0 accepted and 2 pending; false when the object
		// is null.
		return ( assocToUserRequest != null && (assocToUserRequest.getAcceptedRequests() > 0 || assocToUserRequest.getPendingRequests() > 0) );
	}
		
	public int getDefaultFollowingCoachSeasonId() {
		return defaultFollowingCoachSeasonId;
	}
	
	public boolean isLicenseValid() {
		return licenseValid;
	}
	
	public int getWeekStartDay() {
		return weekStartDay;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getCountry() {
		return country;
	}

	/**
	 * The language of the user's locale ("pt" of "pt_BR"), or the device's when no locale is known.
	 */
	public String getLanguage() {
		// A locale with no underscore, such as "en", comes back whole from split.
		return (locale != null && !locale.equals("")) ? locale.split("_")[0] : LanguageUtils.getLanguageCode();
	}

	public boolean hasFollowedUserInfo() {
		// False when the object is null or its getFollowedUsersInfo() reports empty.
		return followedUsersInfo != null && !followedUsersInfo.getFollowedUsersInfo().isEmpty();
	}

	/**
	 * True from the time the followed coach was set or changed.
	 */
	public boolean needsWallRefresh() {
		return wallRefresh;
	}
}
