/*
 * Holds one game record (opponent, date, competition, scores, broadcast flag) together with static
 * helpers. Each helper opens a database adapter on the named database and forwards a query about
 * games, events, competitions or notes. newInstance fills a game from JSON by reflection, matching
 * each key to a private field. The related-object fields for players, events, season and
 * competition are filled only through setters, for example by getAllGamesFromSeason. Equality and
 * hashing use only the row id.
 */
package com.dalterix.soccer.client.android.framework.model;

import android.annotation.SuppressLint;
import android.content.Context;

import com.dalterix.soccer.client.android.framework.gameevent.AppLimits;
import com.dalterix.soccer.client.android.framework.model.db.TFVCompetitionDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVGameDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVGameEventDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVGamePlayerNoteDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPlayerDbAdapter;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TFVGame implements Serializable
{
    private static final long serialVersionUID = 7003404994038729353L;

    /**
     * Delegates to the note adapter and returns true once that call returns.
     */
    public static boolean assocAllNotesWithTemporaryGammeIdTo(Context in_oContext, String in_sDBName, int in_iGameId)
    {
        TFVGamePlayerNoteDbAdapter oGameDbAdapter = new TFVGamePlayerNoteDbAdapter(in_oContext, in_sDBName);
       
        oGameDbAdapter.assocAllNotesWithTemporaryGammeIdTo(in_iGameId);

        return true;
    }

    /**
     * Like the other static helpers, it opens a new adapter on in_sDBName for each call; the
     * result is the adapter's own boolean.
     */
    public static boolean cancelBroadcastOfAllGames(Context in_oContext, String in_sDBName)
    {
        TFVGameDbAdapter oGameDbAdapter = new TFVGameDbAdapter(in_oContext, in_sDBName);
        
        return oGameDbAdapter.cancelBroadcastOfAllGames();       
    }

    /**
     * This prefix lookup and the ones below pass the text unchanged to the adapter and return its
     * list as is.
     */
    public static ArrayList<String> getAllCompetitionPlacesWithPrefix(Context in_oContext, String in_sDBName, String in_oPrefix)
    {
        TFVGameDbAdapter oGameDbAdapter = new TFVGameDbAdapter(in_oContext, in_sDBName);

        ArrayList<String> oCompetitionPlaces = oGameDbAdapter.getAllCompetitionPlacesWithPrefix(in_oPrefix);

        return oCompetitionPlaces;
    }

    public static ArrayList<String> getAllCompetitionsNamesWithString(Context in_oContext, String in_sDBName, String in_oCompetitionName)
    {
        TFVGameDbAdapter oGameDbAdapter = new TFVGameDbAdapter(in_oContext, in_sDBName);

        ArrayList<String> oCompetitions = oGameDbAdapter.getAllCompetitionNamesWithPrefix(in_oCompetitionName);

        return oCompetitions;
    }

    /**
     * Country names come from the player adapter rather than the game adapter.
     */
    public static ArrayList<String> getAllCountryNamesWithPrefix(Context in_oContext, String in_sDBName, String in_oCountryName)
    {
        TFVPlayerDbAdapter oPlayerDbAdapter = new TFVPlayerDbAdapter(in_oContext, in_sDBName);

        ArrayList<String> oCountries = oPlayerDbAdapter.getAllCountryNamesWithPrefix(in_oCountryName);

        return oCountries;
    }

    /**
     * Walks every integer from the value of GAME_EVENT_FAULT through the value of
     * GAME_EVENT_SECOND_PART_END inclusive. Each integer is resolved with fromValue, and the
     * integer and its description are stored under the two dictionary keys. The list is ordered by
     * that integer.
     */
    public static ArrayList<Map<String, Object>> getAllEventsEnteties(Context in_oContext, String in_sDBName)
    {
        ArrayList<Map<String, Object>> oArrayList = new ArrayList<Map<String, Object>>();

        for (int i = GameEventType.GAME_EVENT_FAULT.getValue(); i <= GameEventType.GAME_EVENT_SECOND_PART_END.getValue(); i++)
        {
            String sEventName = AppLimits.getGameEventDescription(in_oContext, GameEventType.fromValue(i));

            Map<String, Object> oDicEntety = new HashMap<String, Object>();

            oDicEntety.put("kDIC_KEY_ENTETIE_ID", i);
            oDicEntety.put("kDIC_KEY_ENTETIE_NAME", sEventName);

            oArrayList.add(oDicEntety);
        }

        return oArrayList;
    }

    /**
     * Loads the game's events and, for each one whose event id maps to a GameEventType, sets its
     * description. When in_bWithPlayerInfo is true it also attaches the player looked up by the
     * event's player id. Events with an unknown type are returned with neither, and a null list
     * from the adapter is returned as null.
     */
    public static ArrayList<TFVGameEvent> getAllGameEventsFromGame(Context in_oContext, String in_sDBName, int in_iGameId, boolean in_bWithPlayerInfo)
    {
        TFVGameEventDbAdapter oGameEventDbAdapter = new TFVGameEventDbAdapter(in_oContext, in_sDBName);

        ArrayList<TFVGameEvent> oGameEvents = oGameEventDbAdapter.selectAllWithGameId(in_iGameId);
        
        if (oGameEvents != null)
        {
            for (int i = 0; i < oGameEvents.size(); i++)
            {
                GameEventType oGameEventType = GameEventType.fromValue(oGameEvents.get(i).getEventID());
                
                if (oGameEventType != null)
                {
                    String sEventName = AppLimits.getGameEventDescription(in_oContext, oGameEventType);
                                            
                    oGameEvents.get(i).setExternalEventDescription(sEventName);
                
                    if (in_bWithPlayerInfo == true)
                    {
                        // A new player adapter is created for each event in the loop.
                        TFVPlayerDbAdapter oPlayerDbAdapter = new TFVPlayerDbAdapter(in_oContext, in_sDBName);
                
                        TFVPlayer oExternalPlayer = oPlayerDbAdapter.selectWithId(oGameEvents.get(i).getPlayerID());
                        
                        oGameEvents.get(i).setExternalPlayer(oExternalPlayer);
                    }
                }
            }
        }
        
        return oGameEvents;
    }

    /**
     * The dates are forwarded unchanged, with null as the adapter's third argument.
     */
    public static ArrayList<String> getAllGamesDateBetween(Context in_oContext, String in_sDBName, String p_sFromDate, String p_sToDate)
    {
        TFVGameDbAdapter oGameDbAdapter = new TFVGameDbAdapter(in_oContext, in_sDBName);

        ArrayList<String> oGameDates = oGameDbAdapter.getAllGamesDateBetween(p_sFromDate, p_sToDate, null);

        return oGameDates;
    }

    /**
     * Attaches a competition to each game of the season. When the game's competition id finds no
     * row, the competition with the adapter's default id is attached instead. The returned list is
     * iterated directly.
     */
    public static ArrayList<TFVGame> getAllGamesFromSeason(Context in_oContext, String in_sDBName, int in_iSeasonId)
    {
        TFVGameDbAdapter oGameDbAdapter = new TFVGameDbAdapter(in_oContext, in_sDBName);

        ArrayList<TFVGame> oGames = oGameDbAdapter.getAllGamesFromSeason(in_iSeasonId);

        for (TFVGame game : oGames)
        {
            TFVCompetition oCompetition = new TFVCompetitionDbAdapter(in_oContext, in_sDBName).selectWithId(game.getCompetitionId());

            if (oCompetition == null)
            {
                // Each lookup here creates a fresh competition adapter.
                int iFriendlyCompetitionId = new TFVCompetitionDbAdapter(in_oContext, in_sDBName).getDefaultID();
				oCompetition = new TFVCompetitionDbAdapter(in_oContext, in_sDBName).selectWithId(iFriendlyCompetitionId);
            }

            game.setExternalCompetition(oCompetition);
        }

        return oGames;
    }

    /**
     * Unlike the three-argument overload, this one does not attach competitions.
     */
    public static ArrayList<TFVGame> getAllGamesFromSeason(Context in_oContext, String in_sDBName, int in_iSeasonId, String in_sFromDate, String in_sToDate)
    {
        TFVGameDbAdapter oGameDbAdapter = new TFVGameDbAdapter(in_oContext, in_sDBName);

        ArrayList<TFVGame> oGames = oGameDbAdapter.getAllGamesFromSeason(in_iSeasonId, in_sFromDate, in_sToDate);

        return oGames;
    }

    public static ArrayList<String> getAllOponentNamesWithPrefix(Context in_oContext, String in_sDBName, String in_sOponentName)
    {
        TFVGameDbAdapter oGameDbAdapter = new TFVGameDbAdapter(in_oContext, in_sDBName);

        ArrayList<String> oOponnets = oGameDbAdapter.getAllOponentNamesWithPrefix(in_sOponentName);

        return oOponnets;
    }

    /**
     * Passes null as the start and the current UTC time as the end, so the result covers the
     * season's games up to now. No competitions are attached.
     */
    public static ArrayList<TFVGame> getAllPastGamesFromSeason(Context in_oContext, String in_sDBName, int in_iSeasonId)
    {
        String sLastDateTime = DateUtils.formatNowUtc(true);

        TFVGameDbAdapter oGameDbAdapter = new TFVGameDbAdapter(in_oContext, in_sDBName);

        ArrayList<TFVGame> oGames = oGameDbAdapter.getAllGamesFromSeason(in_iSeasonId, null, sLastDateTime);

        return oGames;
    }

    /**
     * Converts every array element with newInstance. getJSONObject throws JSONException when an
     * element is not an object, and that aborts the whole list.
     */
    public static ArrayList<Object> getObjectList(JSONArray in_oJsonArray) throws IllegalAccessException, JSONException
    {
        ArrayList<Object> oGames = new ArrayList<Object>();

        for (int i= 0; i < in_oJsonArray.length(); i++)
        {           
            oGames.add(TFVGame.newInstance(in_oJsonArray.getJSONObject(i)));
        }

        return oGames;
    }

    public static String getOpenentImagePathByOponentName(Context in_oContext, String in_sDBName, String in_sOponentName)
    {
        TFVGameDbAdapter oGameDbAdapter = new TFVGameDbAdapter(in_oContext, in_sDBName);

        return oGameDbAdapter.getOpenentImagePathByOponentName(in_sOponentName);
    }

    public static String getOponentImagePathByGameId(Context in_oContext, String in_sDBName, int in_iGameId)
    {
        TFVGameDbAdapter oGameDbAdapter = new TFVGameDbAdapter(in_oContext, in_sDBName);

        // Both image-path helpers return the adapter's string as is, one by opponent name and one
        // by game id.
        return oGameDbAdapter.getOpenentImagePathByGameId(in_iGameId);
    }

    public static boolean isGameAtHome(Context in_oContext, String in_sDBName, int in_iGameId)
    {
        TFVGameDbAdapter oGameDbAdapter = new TFVGameDbAdapter(in_oContext, in_sDBName);

        return oGameDbAdapter.isGameAtHome(in_iGameId);
    }
    
    /**
     * Copies JSON members into fields by reflection. Each key becomes a field name by upper-casing
     * its first letter and prefixing "m": "oppositeTeamName" sets mOppositeTeamName and "seasonID"
     * sets mSeasonID, while "seasonId" matches nothing. Only int, String and short fields are
     * written, and a null object gives a game with default values.
     */
    @SuppressLint("SimpleDateFormat")
    public static TFVGame newInstance(JSONObject in_oJsonObject) throws IllegalAccessException
    {
        TFVGame oGame = new TFVGame();

        if (in_oJsonObject != null)
        {
            Iterator<?> keys = in_oJsonObject.keys();

            while(keys.hasNext())
            {
                String sKey = (String)keys.next();

                // Locale.US keeps the upper-casing independent of the device locale, for example
                // the Turkish dotted i.
                String sFirstLetter = sKey.substring(0, 1).toUpperCase(Locale.US);
                String sRest = sKey.substring(1, sKey.length());
                String sVoName = sFirstLetter + sRest;

                try
                {
                    // JSON keys map to fields by name: "key" -> "mKey"
                    Field oFieldObj = TFVGame.class.getDeclaredField("m" + sVoName);

                    // optInt yields 0 when the value is not numeric.
                    if (oFieldObj.getType().equals(int.class))
                        oFieldObj.setInt(oGame, in_oJsonObject.optInt(sKey));
                    else if (oFieldObj.getType().equals(String.class))
                        oFieldObj.set(oGame, in_oJsonObject.optString(sKey));
                    else if (oFieldObj.getType().equals(short.class))
                    {
                        // An empty string is mapped to "0", so a blank short value parses as 0.
                        // Other non-numeric text makes Short.parseShort throw
                        // NumberFormatException, which is not caught here.
                        String sValue = (!in_oJsonObject.optString(sKey).equals("")) ? in_oJsonObject.optString(sKey) : "0";

                        oFieldObj.setShort(oGame, Short.parseShort(sValue)); 
                    }
                }
                catch (NoSuchFieldException e)
                {
                    // A key with no matching field is skipped, so extra JSON members do not abort
                    // the parse.
                    ;
                }
            }       
        }
        
        return oGame;
    }
    
    /**
     * Database row id; the only field used by equals and hashCode.
     */
    private int mRowId;

    private int mSportID;

    private int mSeasonID;

    private String mOppositeTeamLogo;

    private String mOppositeTeamName;

    /**
     * Short values such as this one and mIsBroadcasted are filled from JSON through the short
     * branch of newInstance.
     */
    private short mAtHome;

    private String mDate;

    private int mCompetitionId;

    private String mCompetitionName;

    private String mCompetitionPlace;

    private short mScoreMyTeam;

    private short mScoreOppositeTeam;

    private short mIsBroadcasted;
 
    private int mOppositeID;

    private String mLastChangeDate;
    
    /**
     * Fields prefixed External are never set by newInstance because their types are not int,
     * String or short. They are attached through the setters.
     */
    private ArrayList<TFVPlayer> mExternalPlayersInMatch;

    private ArrayList<TFVGameEvent> mExternalGameEvents;

    private TFVSeason mExternalSeason;

    private TFVCompetition mExternalCompetition;

    /**
     * Two games are equal when their row ids match, regardless of any other field.
     */
    @Override
    public boolean equals(Object obj)
    {
        TFVGame game = (TFVGame)obj;

        return (mRowId == game.mRowId);
    }

    public short getAtHome()
    {
        return mAtHome;
    }

    public int getCompetitionId()
    {
        return mCompetitionId;
    }

    public String getCompetitionName()
    {
        return mCompetitionName;
    }

    public String getCompetitionPlace()
    {
        return mCompetitionPlace;
    }

    public String getDate()
    {
        return mDate;
    }

    public TFVCompetition getExternalCompetition()
    {
        return mExternalCompetition;
    }

    public ArrayList<TFVGameEvent> getExternalGameEvents()
    {
        return mExternalGameEvents;
    }

    public ArrayList<TFVPlayer> getExternalPlayersInMatch()
    {
        return mExternalPlayersInMatch;
    }

    public TFVSeason getExternalSeason()
    {
        return mExternalSeason;
    }

    public short getIsBroadcasted()
    {
        return mIsBroadcasted;
    }

    public String getLastChangeDate()
    {
        return mLastChangeDate;
    }

    public int getOppositeID()
    {
        return mOppositeID;
    }

    public String getOppositeTeamLogo()
    {
        return mOppositeTeamLogo;
    }

    public String getOppositeTeamName()
    {
        return mOppositeTeamName;
    }

    public int getRowId()
    {
        return mRowId;
    }

    public short getScoreMyTeam()
    {
        return mScoreMyTeam;
    }

    public short getScoreOppositeTeam()
    {
        return mScoreOppositeTeam;
    }

    public int getSeasonID()
    {
        return mSeasonID;
    }

    public int getSportID()
    {
        return mSportID;
    }

    /**
     * Matches equals, so games act as set members or map keys by row id alone.
     */
    @Override
    public int hashCode()
    {
        return mRowId;
    }

    public void setAtHome(short in_iAtHome)
    {
        mAtHome = in_iAtHome;
    }

    public void setCompetitionId(int p_iCompetitionId)
    {
        mCompetitionId = p_iCompetitionId;
    }

    public void setCompetitionName(String p_oCompetitionName)
    {
        mCompetitionName = p_oCompetitionName;
    }

    public void setCompetitionPlace(String p_oCompetitionPlace)
    {
        mCompetitionPlace = p_oCompetitionPlace;
    }
    
    public void setDate(String p_oDate)
    {
        mDate= p_oDate;
    }

    /**
     * Used by getAllGamesFromSeason to attach the looked-up or default competition.
     */
    public void setExternalCompetition(TFVCompetition p_oExternalCompetition)
    {
        this.mExternalCompetition = p_oExternalCompetition;
    }
    
    public void setExternalGameEvents(ArrayList<TFVGameEvent> in_oExternalGameEvents)
    {
        mExternalGameEvents = in_oExternalGameEvents;
    }

    public void setExternalPlayersInMatch(ArrayList<TFVPlayer> in_mExternalPlayersInMatch)
    {
        mExternalPlayersInMatch = in_mExternalPlayersInMatch;
    }
    
    public void setExternalSeason(TFVSeason in_oExternalSeason)
    {
        mExternalSeason = in_oExternalSeason;
    }

    public void setIsBroadcasted(short in_iIsBroadcasted)
    {
        mIsBroadcasted = in_iIsBroadcasted;
    }

    public void setLastChangeDate(String in_oLastChangeDate)
    {
        mLastChangeDate = in_oLastChangeDate;
    }

    public void setOppositeID(int in_iOppositeID)
    {
        mOppositeID = in_iOppositeID;
    }

    public void setOppositeTeamLogo(String p_oOppositeTeamLogo)
    {
        mOppositeTeamLogo = p_oOppositeTeamLogo;
    }

    public void setOppositeTeamName(String p_oOppositeTeamName)
    {
        mOppositeTeamName = p_oOppositeTeamName;
    }

    public void setRowId(int in_iRowId)
    {
        mRowId = in_iRowId;
    }

    public void setScoreMyTeam(short in_iScoreMyTeam)
    {
        mScoreMyTeam = in_iScoreMyTeam;
    }

    public void setScoreOppositeTeam(short in_iScoreOppositeTeam)
    {
        mScoreOppositeTeam = in_iScoreOppositeTeam;
    }

    public void setSeasonID(int p_iSeasonID)
    {
        mSeasonID = p_iSeasonID;
    }

    public void setSportID(int p_iSportID)
    {
        mSportID = p_iSportID;
    }

    /**
     * Appends the fields with no separator between them, giving output such as "RowId: 5SeasonID:
     * 2". A null related list prints as an empty count, and season and competition print through
     * string concatenation.
     */
    @Override
    public String toString()
    {
        StringBuilder oStringBuilder = new StringBuilder();

        oStringBuilder.append("\n" + "GAME: " + "\n");
        oStringBuilder.append("RowId: " + mRowId);
        oStringBuilder.append("SeasonID: " + mSeasonID);
        oStringBuilder.append("SportID: " + mSportID);
        oStringBuilder.append("OppositeTeamLogo: " + mOppositeTeamLogo);
        oStringBuilder.append("OppositeTeamName: " + mOppositeTeamName);
        oStringBuilder.append("AtHome: " + mAtHome);
        oStringBuilder.append("Date: " + mDate);
        oStringBuilder.append("CompetitionId: " + mCompetitionId);
        oStringBuilder.append("CompetitionName: " + mCompetitionName);
        oStringBuilder.append("CompetitionPlace: " + mCompetitionPlace);
        oStringBuilder.append("ScoreMyTeam: " + mScoreMyTeam);
        oStringBuilder.append("ScoreOppositeTeam: " + mScoreOppositeTeam);
        oStringBuilder.append("IsBroadcasted: " + mIsBroadcasted);
        oStringBuilder.append("OppositeID: " + mOppositeID);
        oStringBuilder.append("LastChangeDate: " + mLastChangeDate);

        oStringBuilder.append("ExternalPlayersInMatch: " + ((mExternalPlayersInMatch != null) ? mExternalPlayersInMatch.size() : ""));
        oStringBuilder.append("ExternalGameEvents: " + ((mExternalGameEvents != null) ? mExternalGameEvents.size() : ""));
        oStringBuilder.append("ExternalSeason: " + mExternalSeason);
        oStringBuilder.append("ExternalCompetition: " + mExternalCompetition);

        return oStringBuilder.toString();
    }
}
