/*
 * Holds a user's follow requests as received from the server. newInstance reads the accepted and
 * pending counts, the ids the user can keep, and the request list under "tRL".
 * newInstanceServerUserRequestsUpdatedWithList reads only that list. Afterwards the list is
 * changed in place by addAssocToUser and removeAssocToUser, and queried by request state or by
 * followed id.
 */
package com.dalterix.soccer.client.android.framework.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TFVGetRequestAssocToUser implements Serializable {
    private static final long serialVersionUID = -2840080282158912000L;

    private int mAcceptedRequests;
    private int mPendingRequests;
    private int[] mRequestsIdsThatUserCanKeep;
    private ArrayList<TFVN4CServerUserReq> mServerUserRequestsList;

    public TFVGetRequestAssocToUser() {
    }

    public static TFVGetRequestAssocToUser newInstance(JSONObject objAttributes) throws JSONException {
        TFVGetRequestAssocToUser object = new TFVGetRequestAssocToUser();

        if (objAttributes != null) {
            // optInt gives 0 when a count key is absent or not numeric.
            object.mAcceptedRequests = objAttributes.optInt("n4cServerToken_acceptedRequests");
            object.mPendingRequests = objAttributes.optInt("n4cServerToken_pendingRequests");

            JSONArray requestsIDsList = objAttributes.optJSONArray("n4cServerToken_requestsIDsThatUserCanKeep");
            object.mRequestsIdsThatUserCanKeep = new int[requestsIDsList.length()];

            // Each element is read as text and then parsed, so ["12", 40] becomes {12, 40}. A
            // non-numeric element throws NumberFormatException, which is not a JSONException.
            for (int i = 0; i < requestsIDsList.length(); i++) {
                String value = requestsIDsList.getString(i);
                object.mRequestsIdsThatUserCanKeep[i] = Integer.parseInt(value);
            }

            // Unlike the opt reads above, getJSONArray throws JSONException when "tRL" is missing
            // or is not an array.
            JSONArray serverUserRequestList = objAttributes.getJSONArray("tRL");
            object.mServerUserRequestsList = TFVN4CServerUserReq.getList(serverUserRequestList);
        }

        return object;
    }
    
    /**
     * Sets only the request list. The counts stay 0 and the id array stays null.
     */
    public static TFVGetRequestAssocToUser newInstanceServerUserRequestsUpdatedWithList(JSONObject objAttributes) throws JSONException {
        TFVGetRequestAssocToUser object = new TFVGetRequestAssocToUser();

        if (objAttributes != null) {
            JSONArray serverUserRequestList = objAttributes.getJSONArray("tRL");
            object.mServerUserRequestsList = TFVN4CServerUserReq.getList(serverUserRequestList);
        }

        return object;
    }
    
    /**
     * Requires the list to exist, set by a factory method or by setServerUserRequestsList. The new
     * request takes the user's id and app name, is appended at the end, and keeps whatever state
     * its no-argument constructor gives it.
     */
    public void addAssocToUser(TFVN4CServerUser requestUserToAssoc) {
    	TFVN4CServerUserReq newRequest = new TFVN4CServerUserReq();
    	newRequest.setFollowedId(requestUserToAssoc.getUserId());
    	newRequest.setFollowedName(requestUserToAssoc.getAppName());
    	
    	this.mServerUserRequestsList.add(newRequest);
    }
    
    public int getAcceptedRequests() {
        return mAcceptedRequests;
    }

    public int getPendingRequests() {
        return mPendingRequests;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to it are seen here too.
     */
    public int[] getRequestsIdsThatUserCanKeep() {
        return mRequestsIdsThatUserCanKeep;
    }

    /**
     * && binds tighter than ||, so each state check pairs with its own flag. A request is added
     * when it is pending and showPendingRequests is false, or when it is accepted and
     * showAcceptedRequests is false; requests in any other state are never added. The result is a
     * new list, and it is empty rather than null when there are no requests.
     */
    public ArrayList<TFVN4CServerUserReq> getServerUserActiveRequestsList(boolean showPendingRequests, boolean showAcceptedRequests) {
    	ArrayList<TFVN4CServerUserReq> serverUserActiveRequestsList = new ArrayList<TFVN4CServerUserReq>();
    	
    	if(this.mServerUserRequestsList != null && !this.mServerUserRequestsList.isEmpty()) {
	    	for(TFVN4CServerUserReq request : this.mServerUserRequestsList) {
	    		if(request.getRequestState() == FollowRequestState.REQUEST_STATE_PENDING.getValue() && !showPendingRequests ||
	    				request.getRequestState() == FollowRequestState.REQUEST_STATE_ACEPTED.getValue() && !showAcceptedRequests) { 
	    			serverUserActiveRequestsList.add(request);
	    		}
	    	}
    	}
    	
    	return serverUserActiveRequestsList;
    }
    
    /**
     * Returns the first request whose followed id equals userIDToSearch. It returns null when no
     * request matches or when the list is null.
     */
    public TFVN4CServerUserReq getServerUserRequest(String userIDToSearch) {
    	if(this.mServerUserRequestsList != null) {
	    	for(TFVN4CServerUserReq request : this.mServerUserRequestsList) {
	    		if(request.getFollowedId().equals(userIDToSearch)) return request;
	    	}
    	}
    	return null;
    }

    public ArrayList<TFVN4CServerUserReq> getServerUserRequestsList() {
        return mServerUserRequestsList;
    }
    
    /**
     * The int argument selects ArrayList.remove(int), so this removes by position rather than by
     * value. An index outside 0 to size-1 throws IndexOutOfBoundsException.
     */
    public void removeAssocToUser(int requestIndexToRemove) {
    	this.mServerUserRequestsList.remove(requestIndexToRemove);
    }

    public void setAcceptedRequests(int acceptedRequests) {
        this.mAcceptedRequests = acceptedRequests;
    }

    public void setPendingRequests(int pendingRequests) {
        this.mPendingRequests = pendingRequests;
    }

    public void setRequestsIdsThatUserCanKeep(int[] requestsIdsThatUserCanKeep) {
        this.mRequestsIdsThatUserCanKeep = requestsIdsThatUserCanKeep;
    }

    public void setServerUserRequestsList(ArrayList<TFVN4CServerUserReq> serverUserRequestsList) {
        this.mServerUserRequestsList = serverUserRequestsList;
    }    
}
