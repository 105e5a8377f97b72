/*
 * Keeps followed users in insertion order and indexes them by user id for direct lookup. Each map
 * value is that user's position in the list, so add, update and remove must keep the list and the
 * map in step. Removing a user shifts the later positions down by one and rewrites their map
 * entries to match.
 */
package com.dalterix.soccer.client.android.framework.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TFVFollowedUsersInfo
{
    private ArrayList<TFVN4CServerUser> mFollowedUsersInfo;
    
    /**
     * Invariant: for every key, mFollowedUsersInfo.get(value) holds the user with that id.
     */
    private HashMap<String, Integer> mUserIdsIndex;
    
    public TFVFollowedUsersInfo()
    {
        mFollowedUsersInfo = new ArrayList<TFVN4CServerUser>();
        
        mUserIdsIndex = new HashMap<String, Integer>();
    }
    
    /**
     * Called only from addUserInfo after the id is known to be indexed. It replaces the entry in
     * place, so positions and the map stay unchanged.
     */
    private void updateUserInfo(TFVN4CServerUser in_oN4CServerUser)
    {       
        int iIndex = mUserIdsIndex.get(in_oN4CServerUser.getUserId());
        
        mFollowedUsersInfo.set(iIndex, in_oN4CServerUser);
    }
    
    /**
     * Adding a user id that already exists replaces the stored object instead of appending a
     * duplicate.
     */
    public void addUserInfo(TFVN4CServerUser in_oN4CServerUser)
    {    
        if (indexOfUserInfo(in_oN4CServerUser.getUserId()) > -1)
        {
            updateUserInfo(in_oN4CServerUser);
        }
        else
        {
            // Appending at size() keeps every earlier index valid, so only the new id needs a map
            // entry.
            Integer iIndex = mFollowedUsersInfo.size();
            
            mFollowedUsersInfo.add(iIndex, in_oN4CServerUser);
            
            mUserIdsIndex.put(in_oN4CServerUser.getUserId(), iIndex);
        }
    }
   
    public ArrayList<TFVN4CServerUser> getFollowedUsersInfo()
    {
        return mFollowedUsersInfo;
    }
    
    public HashMap<String, Integer> getUserIdsIndex()
    {
        return mUserIdsIndex;
    }
    
    public TFVN4CServerUser getUserInfo(int in_iIndex)
    {        
        TFVN4CServerUser oN4CServerObj = mFollowedUsersInfo.get(in_iIndex);
              
        return oN4CServerObj;
    }
    
    public TFVN4CServerUser getUserInfo(String in_sUserId)
    {
        TFVN4CServerUser oN4CServerObj = null;
        
        Integer iIndex = mUserIdsIndex.get(in_sUserId);
        
        if ((iIndex != null) && (iIndex >= 0))
            oN4CServerObj = mFollowedUsersInfo.get(iIndex);
              
        return oN4CServerObj;
    }
    
    public int indexOfUserInfo(String in_sUserId)
    {
        int iIndex = -1;
        
        Integer iValue = mUserIdsIndex.get(in_sUserId);
        if ((iValue != null) && (iValue >= 0))
            iIndex = iValue;
        
        return iIndex;
       
    }
    
    /**
     * Expects in_sUserId to be indexed, because the looked-up Integer is unboxed into an int.
     */
    public void removeUserInfo(String in_sUserId)
    {
        int iIndex = mUserIdsIndex.get(in_sUserId);
        
        mFollowedUsersInfo.remove(iIndex);
        
        mUserIdsIndex.remove(in_sUserId);       
        
        // Entries after the removed one moved down by one position in the list
        for (Map.Entry<String, Integer> oEntry : mUserIdsIndex.entrySet())
        {
            // With A, B and C at 0, 1 and 2, removing B leaves A at 0 and moves C from 2 to 1.
            if (oEntry.getValue() != null && oEntry.getValue() > iIndex)
                oEntry.setValue(oEntry.getValue() - 1);
        }
    }
    
    /**
     * Replaces only the list; a matching index map must be supplied through setUserIdsIndex.
     */
    public void setFollowedUsersInfo(ArrayList<TFVN4CServerUser> in_ArrayList)
    {
        mFollowedUsersInfo = in_ArrayList;
    }
    
    public void setUserIdsIndex(HashMap<String, Integer> in_HashMap)
    {
        mUserIdsIndex = in_HashMap;
    }
}
