/*
 * Holds the state of a player-list filter: a filter type, flags for active and favourite players,
 * and a list of selected season IDs. Callers switch the flags with the start/end methods or the
 * setters. haveFiltersActive reports whether any flag is on or any season is selected, and
 * removeAllActiveFilters puts everything back to the no-filter state.
 */
package com.dalterix.soccer.client.android.framework.model;

import java.util.ArrayList;

public class TFVPlayersFilter {
    private boolean mFilterActivePlayers;
    private boolean mFilterFavoritPlayers;
    private PlayerFilterType mFilterType;
    /**
     * Stays null until removeAllActiveFilters or setSelectedSeasonIDs runs. The setter stores the
     * caller's list itself, so later changes to that list change the filter.
     */
    private ArrayList<Integer> mSelectedSeasonIDs;

    public void endFilteringActivePlayers() {
        mFilterActivePlayers = false;
    }

    public void endFilteringFavoritPlayers() {
        mFilterFavoritPlayers = false;
    }

    /**
     * Returns the same flag as isFilterActivePlayers.
     */
    public boolean filteringActivePlayers() {
        return mFilterActivePlayers;
    }

    public boolean filteringFavoritPlayers() {
        return mFilterFavoritPlayers;
    }

    public boolean filteringSeasons() {
        return mSelectedSeasonIDs.size() > 0;
    }

    public PlayerFilterType getFilterType() {
        return mFilterType;
    }

    /**
     * Returns the stored list, not a copy, so edits made through it alter the filter.
     */
    public ArrayList<Integer> getSelectedSeasonIDs() {
        return mSelectedSeasonIDs;
    }

    public boolean haveFiltersActive() {
        // A null season list counts as no season filter. The filter type is not consulted, so a
        // type with no flags and no seasons still gives false.
        return ((mSelectedSeasonIDs != null) && (mSelectedSeasonIDs.size() > 0)) || mFilterFavoritPlayers || mFilterActivePlayers;
    }

    public boolean isFilterActivePlayers() {
        return mFilterActivePlayers;
    }

    public boolean isFilterFavoritPlayers() {
        return mFilterFavoritPlayers;
    }

    public void removeAllActiveFilters() {
        // Resets the type and flags and replaces the season list with an empty one.
        mFilterType = PlayerFilterType.TFV_PLAYER_FILTER_TYPE_NONE;
        // A new list is created rather than clearing the old one, so a list already handed out or
        // passed in is left unchanged.
        mSelectedSeasonIDs = new ArrayList<>();
        mFilterFavoritPlayers = false;
        mFilterActivePlayers = false;
    }

    public void setFilterActivePlayers(boolean filterActivePlayers) {
        mFilterActivePlayers = filterActivePlayers;
    }

    public void setFilterFavoritPlayers(boolean filterFavoritPlayers) {
        mFilterFavoritPlayers = filterFavoritPlayers;
    }

    public void setFilterType(PlayerFilterType filterType) {
        mFilterType = filterType;
    }

    public void setSelectedSeasonIDs(ArrayList<Integer> selectedSeasonIDs) {
        mSelectedSeasonIDs = selectedSeasonIDs;
    }

    public void startFilteringActivePlayers() {
        mFilterActivePlayers = true;
    }

    public void startFilteringFavoritPlayers() {
        mFilterFavoritPlayers = true;
    }
}
