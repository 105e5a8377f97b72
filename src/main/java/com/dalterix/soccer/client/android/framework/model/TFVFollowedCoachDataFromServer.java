/*
 * Builds a snapshot of one followed coach's sync response from a server JSON object and lets
 * callers query it. newInstance copies in the coach id, a list of allowed record ids per table, a
 * list of tables with records to update, a raw string setting, a set of short update flags and
 * several numeric ids. Each entry of the two lists is built by TFVAllowedTableIds.newInstance or
 * TFVTableToUpdate.newInstance. The lookup methods scan those lists by table name, and
 * getCalendarEvents merges the game and practice records into one list. Setters let callers
 * overwrite any value after parsing.
 */
package com.dalterix.soccer.client.android.framework.model;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TFVFollowedCoachDataFromServer
{            
    /**
     * Coach id from key "fCID"; optString gives an empty string when the key is absent.
     */
    private String mFollowedCoachId;
    
    /**
     * Allowed ids per table, read from "rCS". After parsing a non-null JSON object this list is
     * non-null even when the array is missing.
     */
    private ArrayList<TFVAllowedTableIds> mAllowedRecords;

    /**
     * Tables with changed records, read from "rUL". It has the same non-null rule as
     * mAllowedRecords and is read by getTableToUpdate and getCalendarEvents.
     */
    private ArrayList<TFVTableToUpdate> mTablesToUpdate;
    
    private String mSyncJustOneMountADay;
    
    /**
     * This flag and the ones below arrive as JSON ints and are narrowed to short in newInstance;
     * absent keys give 0.
     */
    private short mIsFullUpdate;
    
    private short mIsGalleryUpdate;
    
    private short mIsCalendarUpdate; 

    private short mIsClientAuxRecordsUpdate;
    
    private short mIsSinglePlayerPraticeAndGamesUpdate;
    
    private short mIsGameResultsUpdate;
    
    private short mIsGameUpdate;
    
    private short mIsPracticeUpdate;
    
    private short mIsSinglePlayerUpdate;
    
    private int mPlayerId;
    
    private int mPracticeId;
    
    private int mGameId;
    
    private int mSeasonId;    
    
    private int mClientPlayerPracticesAndGamesUpdatePlayerId; // Used in cPpuPid
    
    /**
     * When in_oJsonObject is null, the result keeps every field at its Java default: null lists
     * and strings, zero numbers. Otherwise each value is read with the opt* methods, so a missing
     * key yields 0 or an empty string instead of throwing. The declared exceptions come from the
     * nested factory calls.
     */
    public static TFVFollowedCoachDataFromServer newInstance(Context in_oContext, JSONObject in_oJsonObject) throws IllegalAccessException, JSONException
    {
        TFVFollowedCoachDataFromServer oFollowedCoachDataFromServer = new TFVFollowedCoachDataFromServer();
                       
        if (in_oJsonObject != null)
        {            
            oFollowedCoachDataFromServer.mFollowedCoachId = in_oJsonObject.optString("fCID");
                                                              
            JSONArray oAllowedTableIdsJsonArray = in_oJsonObject.optJSONArray("rCS");
            // The list is created before the array is checked, so callers get an empty list rather
            // than null when "rCS" is absent.
            oFollowedCoachDataFromServer.mAllowedRecords = new ArrayList<TFVAllowedTableIds>();
            if (oAllowedTableIdsJsonArray != null)
            {             
                for (int i = 0 ; i < oAllowedTableIdsJsonArray.length(); i++)
                {
                    // optJSONObject returns null for an entry that is not an object, and that null
                    // is passed to the nested factory. Only non-null results are kept.
                    TFVAllowedTableIds oAllowedTableIdsObj = TFVAllowedTableIds.newInstance(oAllowedTableIdsJsonArray.optJSONObject(i));
                                        
                    if (oAllowedTableIdsObj != null)
                        oFollowedCoachDataFromServer.mAllowedRecords.add(oAllowedTableIdsObj);
                }
            }
            
            JSONArray oTableToUpdateJsonArray = in_oJsonObject.optJSONArray("rUL");                               
            // Same pattern as the allowed list: it is created even without "rUL", and entries
            // whose factory returns null are dropped.
            oFollowedCoachDataFromServer.mTablesToUpdate = new ArrayList<TFVTableToUpdate>();
            if (oTableToUpdateJsonArray != null)
            {                            
                for (int i = 0 ; i < oTableToUpdateJsonArray.length(); i++)
                {
                    // Unlike the factory for allowed ids, this one also receives the Context.
                    TFVTableToUpdate oTableToUpdateObj = TFVTableToUpdate.newInstance(in_oContext, oTableToUpdateJsonArray.optJSONObject(i));
                                        
                    if (oTableToUpdateObj != null)
                        oFollowedCoachDataFromServer.mTablesToUpdate.add(oTableToUpdateObj);
                }
            }
                                                          
            oFollowedCoachDataFromServer.mSyncJustOneMountADay =  in_oJsonObject.optString("cSMd");
            // The cast keeps only the low 16 bits, so an optInt result of 70000 would be stored as
            // 4464.
            oFollowedCoachDataFromServer.mIsFullUpdate = (short)in_oJsonObject.optInt("cUI");

            oFollowedCoachDataFromServer.mIsCalendarUpdate = (short)in_oJsonObject.optInt("cLU");
            oFollowedCoachDataFromServer.mIsGalleryUpdate = (short)in_oJsonObject.optInt("cGU");
            oFollowedCoachDataFromServer.mIsClientAuxRecordsUpdate = (short)in_oJsonObject.optInt("cAuxU");
            
            oFollowedCoachDataFromServer.mIsSinglePlayerPraticeAndGamesUpdate = (short)in_oJsonObject.optInt("cPpu");
            
            oFollowedCoachDataFromServer.mIsGameResultsUpdate = (short)in_oJsonObject.optInt("cGru");
            oFollowedCoachDataFromServer.mIsGameUpdate = (short)in_oJsonObject.optInt("sGu");
            oFollowedCoachDataFromServer.mIsPracticeUpdate = (short)in_oJsonObject.optInt("sPu");
            oFollowedCoachDataFromServer.mIsSinglePlayerUpdate = (short)in_oJsonObject.optInt("sPlu");
            
            // Kept separately even when it also becomes mPlayerId below.
            oFollowedCoachDataFromServer.mClientPlayerPracticesAndGamesUpdatePlayerId = in_oJsonObject.optInt("cPpuPid");
            
            oFollowedCoachDataFromServer.mPlayerId = in_oJsonObject.optInt("pId");
            // Fallback when "pId" is missing, 0 or negative: the id comes from "cPpuPid". For
            // example, {"pId":0,"cPpuPid":12} gives a player id of 12. If both keys are absent the
            // id stays 0.
            if (oFollowedCoachDataFromServer.mPlayerId <= 0)
            	oFollowedCoachDataFromServer.mPlayerId = in_oJsonObject.optInt("cPpuPid");
            oFollowedCoachDataFromServer.mPracticeId = in_oJsonObject.optInt("prId");
            oFollowedCoachDataFromServer.mGameId = in_oJsonObject.optInt("gId");
            
            oFollowedCoachDataFromServer.mSeasonId = in_oJsonObject.optInt("sId");            
        }
                
        return oFollowedCoachDataFromServer;
    }      
   
    public ArrayList<TFVAllowedTableIds> getAllowedRecords()
    {
        return mAllowedRecords;
    }
    
    /**
     * Linear scan that returns the first entry whose table name equals in_sTableName exactly
     * (case-sensitive), or null when none match. It iterates mAllowedRecords, so that list must
     * already have been set by newInstance or setAllowedRecords.
     */
    public TFVAllowedTableIds getAllowedRecordsFromTable(String in_sTableName)
    {           
        for (TFVAllowedTableIds oAllowedTableIds : mAllowedRecords)
        {            
            if (oAllowedTableIds.getTableName().equals(in_sTableName))        
                    return oAllowedTableIds;
        }
        
        return null;
    }  
    
    /**
     * Collects the records of every table named "Game" or "Pratice" in the order the tables
     * appear, adding the same record objects rather than copies. For example, tables Game (2
     * records), Player (5) and Pratice (1) give 3 events, games first.
     */
    public ArrayList<Object> getCalendarEvents()
    {
        ArrayList<Object> oCalendarEvents = new ArrayList<Object>();
        
        for (TFVTableToUpdate oTableToUpdate : getTablesToUpdate())
        {           
            // Names are compared exactly, so tables named "game" or "Practice" add nothing.
            if (oTableToUpdate.getTableName().equals("Game"))
            {
                ArrayList<Object> oGames = oTableToUpdate.getRecordsToUpdate();             
                
                for (Object oObj : oGames)
                {
                    oCalendarEvents.add(oObj);
                }
            }
            else if (oTableToUpdate.getTableName().equals("Pratice"))
            {
                ArrayList<Object> oPractices = oTableToUpdate.getRecordsToUpdate();             
                
                for (Object oObj : oPractices)
                {
                    oCalendarEvents.add(oObj);
                }
            }           
        }
        
        return oCalendarEvents;
    }
    
    public int getClientPlayerPracticesAndGamesUpdatePlayerId()
    {
        return mClientPlayerPracticesAndGamesUpdatePlayerId;
    }
    
    public String getFollowedCoachId()
    {
        return mFollowedCoachId;
    }

    public int getGameId()
    {
        return mGameId;
    }
    
    public short getIsCalendarUpdate()
    {
        return mIsCalendarUpdate;
    }

    public short getIsClientAuxRecordsUpdate()
    {
        return mIsClientAuxRecordsUpdate;
    }

    public short getIsFullUpdate()
    {
        return mIsFullUpdate;
    }

    public short getIsGalleryUpdate()
    {
        return mIsGalleryUpdate;
    }
    
    public short getIsGameResultsUpdate()
    {
        return mIsGameResultsUpdate;
    }
    
    public short getIsGameUpdate()
    {
        return mIsGameUpdate;
    }
    
    public short getIsPracticeUpdate()
    {
        return mIsPracticeUpdate;
    }
    
    public short getIsSinglePlayerPraticeAndGamesUpdate()
    {
        return mIsSinglePlayerPraticeAndGamesUpdate;
    }
    
    public short getIsSinglePlayerUpdate()
    {
        return mIsSinglePlayerUpdate;
    }
    
    public int getPlayerId()
    {
        return mPlayerId;
    }

    public int getPracticeId()
    {
        return mPracticeId;
    }

    public int getSeasonId()
    {
        return mSeasonId;
    }

    /**
     * Returns the "cSMd" string as received, without parsing.
     */
    public String getSyncJustOneMountADay()
    {
        return mSyncJustOneMountADay;
    }

    /**
     * Same first-match scan as getAllowedRecordsFromTable, but over mTablesToUpdate. It returns
     * null when no table has the given name.
     */
    public TFVTableToUpdate getTableToUpdate(String in_sTableName)
    {         
        for (TFVTableToUpdate oTableToUpdate : mTablesToUpdate)
        {            
            if (oTableToUpdate.getTableName().equals(in_sTableName))        
                    return oTableToUpdate;
        }
        
        return null;
    }  
    
    /**
     * Returns the live list, so a caller's changes are seen by getCalendarEvents and
     * getTableToUpdate.
     */
    public ArrayList<TFVTableToUpdate> getTablesToUpdate()
    {
        return mTablesToUpdate;
    }
    
    /**
     * Replaces the list reference that getAllowedRecordsFromTable iterates.
     */
    public void setAllowedRecords(ArrayList<TFVAllowedTableIds> in_oAllowedRecords)
    {
        mAllowedRecords = in_oAllowedRecords;
    }    
    
    public void setClientPlayerPracticesAndGamesUpdatePlayerId(int in_mClientPlayerPracticesAndGamesUpdatePlayerId)
    {
        mClientPlayerPracticesAndGamesUpdatePlayerId = in_mClientPlayerPracticesAndGamesUpdatePlayerId;
    }
    
    public void setFollowedCoachId(String in_sFollowedCoachId)
    {
        mFollowedCoachId = in_sFollowedCoachId;
    }


    public void setGameId(int in_iGameId)
    {
        mGameId = in_iGameId;
    }
    
    public void setIsCalendarUpdate(short in_sIsCalendarUpdate)
    {
        mIsCalendarUpdate = in_sIsCalendarUpdate;
    }

    public void setIsClientAuxRecordsUpdate(short in_sIsClientAuxRecordsUpdate)
    {
        mIsClientAuxRecordsUpdate = in_sIsClientAuxRecordsUpdate;
    }

    public void setIsFullUpdate(short in_sIsFullUpdate)
    {
        mIsFullUpdate = in_sIsFullUpdate;
    }

    public void setIsGalleryUpdate(short in_sIsGalleryUpdate)
    {
        mIsGalleryUpdate = in_sIsGalleryUpdate;
    }
    
    public void setIsGameResultsUpdate(short in_sIsGameResultsUpdate)
    {
        mIsGameResultsUpdate = in_sIsGameResultsUpdate;
    }
    
    public void setIsGameUpdate(short in_sIsGameUpdate)
    {
        mIsGameUpdate = in_sIsGameUpdate;
    }
    
    public void setIsPracticeUpdate(short in_sIsPraticeUpdate)
    {
        mIsPracticeUpdate = in_sIsPraticeUpdate;
    }
    
    public void setIsSinglePlayerPraticeAndGamesUpdate(short in_sIsSinglePlayerPraticeAndGamesUpdate)
    {
        mIsSinglePlayerPraticeAndGamesUpdate = in_sIsSinglePlayerPraticeAndGamesUpdate;
    }
    
    public void setIsSinglePlayerUpdate(short in_sIsSinglePlayerUpdate)
    {
        mIsSinglePlayerUpdate = in_sIsSinglePlayerUpdate;
    }
    
    public void setPlayerId(int in_iPlayerId)
    {
        mPlayerId = in_iPlayerId;
    }

    public void setPracticeId(int in_iPracticeId)
    {
        mPracticeId = in_iPracticeId;
    }

    public void setSeasonId(int in_iSeasonId)
    {
        mSeasonId = in_iSeasonId;
    }

    public void setSyncJustOneMountADay(String in_SyncJustOneMountADay)
    {
        mSyncJustOneMountADay = in_SyncJustOneMountADay;
    }
    
    /**
     * Replaces the list reference that getTableToUpdate and getCalendarEvents iterate.
     */
    public void setTablesToUpdate(ArrayList<TFVTableToUpdate> in_oTablesToUpdate)
    {
        mTablesToUpdate = in_oTablesToUpdate;
    }           
}
