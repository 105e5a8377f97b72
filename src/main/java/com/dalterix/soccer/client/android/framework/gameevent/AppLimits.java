/*
 * Static helpers for game events, with no shared state. getGameEventDescription maps each event
 * type to a localized label. isEventSplitBalanced checks, from database counts, whether a game's
 * events are spread evenly across its two halves. getKeyEventTypes returns a fixed list of ten
 * event types, and getLimit returns a constant. Each call stands alone and can be made in any
 * order.
 */
package com.dalterix.soccer.client.android.framework.gameevent;

import android.content.Context;

import com.dalterix.soccer.client.android.framework.StringResourceIds;
import com.dalterix.soccer.client.android.framework.model.GameEventType;
import com.dalterix.soccer.client.android.framework.model.db.TFVGameEventDbAdapter;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Locale;

public class AppLimits {

    public static  int getLimit(){
        return 40;
    }

    /**
     * Looks up one string resource per listed event type through the context's resources.
     * GAME_EVENT_UNKNOW yields an empty string, and so does any type that reaches the default
     * branch.
     */
    public static String getGameEventDescription(Context context,GameEventType gameEventType) {

        // Starting from an empty string means the method never returns null, even when the default
        // branch is taken.
        String label = "";

        switch (gameEventType) {
            case GAME_EVENT_FAULT: // Fault
                label = context.getResources().getString(StringResourceIds.keyGameEventDescription_keyFoul);
                break;
            case GAME_EVENT_RED_CARD: // Red Card
                label = context.getResources().getString(StringResourceIds.keyGameEventDescription_keyRedCard);
                break;
            case GAME_EVENT_YELLOW_CARD: // Yellow Card
                label = context.getResources().getString(StringResourceIds.keyGameEventDescription_keyYellowCard);
                break;
            case GAME_EVENT_PLAYER_IN: // Player In
                label = context.getResources().getString(StringResourceIds.keyGameEventDescription_keyPlayerIn);
                break;
            case GAME_EVENT_PLAYER_OUT: // Player Out
                label = context.getResources().getString(StringResourceIds.keyGameEventDescription_keyPlayerOut);
                break;
            case GAME_EVENT_GOAL: // Goal
                label = context.getResources().getString(StringResourceIds.keyGameEventDescription_keyGoal);
                break;
            case GAME_EVENT_KICK_TO_GK: // Kick To Goal Keeper
                label = context.getResources().getString(StringResourceIds.keyGameEventDescription_keyShotOnTarget);
                break;
            case GAME_EVENT_KICK_OUT: // Kick  Out
                label = context.getResources().getString(StringResourceIds.keyGameEventDescription_keyShotOffTarget);
                break;
            case GAME_EVENT_FIRST_PART_START: // First Part Start
                label = context.getResources().getString(StringResourceIds.keyGameEventDescription_keyFirstHalfStart);
                break;
            case GAME_EVENT_FIRST_PART_END: // First Part End
                label = context.getResources().getString(StringResourceIds.keyGameEventDescription_keyFirstHalfEnd);
                break;
            case GAME_EVENT_SECOND_PART_START: // Second Part Start
                label = context.getResources().getString(StringResourceIds.keyGameEventDescription_keySecondHalfStart);
                break;
            case GAME_EVENT_SECOND_PART_END: // Second Part End
                label = context.getResources().getString(StringResourceIds.keyGameEventDescription_keySecondHalfEnd);
                break;
            case GAME_EVENT_TEXT_NOTE: // Player Note
                label = context.getResources().getString(StringResourceIds.keyGameEventDescription_keyPlayerTextNote);
                break;
            case GAME_EVENT_OFF_SIDE: // Offside
                label = context.getResources().getString(StringResourceIds.keyGameEventDescription_keyOffSide);
                break;
            case GAME_EVENT_CORNER_KICK: // CORNER KICK
                label = context.getResources().getString(StringResourceIds.keyGameEventDescription_keyCornerKick);
                break;
            case GAME_EVENT_WIN_POSSESSION: // Ganhar posse
                label = context.getResources().getString(StringResourceIds.keyGameEventDescription_keyWinPossession);
                break;
            case GAME_EVENT_LOST_POSSESSION: // Perder posse
                label = context.getResources().getString(StringResourceIds.keyGameEventDescription_keyLostPossession);
                break;
            case GAME_EVENT_PENALTY: // Penalty
                label = context.getResources().getString(StringResourceIds.keyGameEventDescription_keyPenalty);
                break;
            case GAME_EVENT_CROSSING:// Crossing
                label = context.getResources().getString(StringResourceIds.keyGameEventDescription_keyCrossing);
                break;
            case GAME_EVENT_UNKNOW:
                label = "";
                break;
            default:
                // The assert runs only when assertions are enabled; otherwise the default branch
                // simply returns the empty label.
                assert(false) : String.format(Locale.US, "\n########\n# FAIL in '%s': Not found event with id %d\n########", CommonUtils.callerLocation(), gameEventType);
                break;
        }
        return label;

    }


    /**
     * Counts the events in parts 1 and 2 through two separate adapters and turns each count into a
     * percentage of their sum. The game counts as balanced unless the two percentages differ by
     * more than 20 points; events from other parts are not counted. For example, counts of 30 and
     * 20 give 60 and 40, a difference of 20, so the split is balanced. Counts of 31 and 19 give 62
     * and 38, a difference of 24, so it is not.
     */
    public static boolean isEventSplitBalanced(Context context,String gameId) {

        boolean isBalanced = true;

        double firstPart = new TFVGameEventDbAdapter(context, gameId).countEventsByPart(1);
        double secondPart = new TFVGameEventDbAdapter(context, gameId).countEventsByPart(2);

        // The cast truncates toward zero, so the two percentages can sum below 100: counts of 1
        // and 2 give 33 and 66. With no events at all, 0/0 is NaN, which casts to 0, so an empty
        // game counts as balanced.
        int firstPercent = (int) ((firstPart / (firstPart + secondPart)) * 100);
        int secondPercent = (int) ((secondPart / (firstPart + secondPart)) * 100);

        // The test is strictly greater than 20, so a gap of exactly 20 points still counts as
        // balanced.
        if (Math.abs(firstPercent - secondPercent) > 20) {

            isBalanced = false;
        }


        return isBalanced;
    }



    /**
     * Builds a new list of ten types in a fixed order on each call, so callers may change the list
     * without affecting later calls.
     */
    public static ArrayList<GameEventType> getKeyEventTypes() {

       final ArrayList<GameEventType> keyEventLst = new ArrayList<GameEventType>();

        keyEventLst.add(GameEventType.GAME_EVENT_FAULT);
        keyEventLst.add(GameEventType.GAME_EVENT_CORNER_KICK);
        keyEventLst.add(GameEventType.GAME_EVENT_RED_CARD);
        keyEventLst.add(GameEventType.GAME_EVENT_YELLOW_CARD);
        keyEventLst.add(GameEventType.GAME_EVENT_GOAL);
        keyEventLst.add(GameEventType.GAME_EVENT_KICK_TO_GK);
        keyEventLst.add(GameEventType.GAME_EVENT_KICK_OUT);
        keyEventLst.add(GameEventType.GAME_EVENT_OFF_SIDE);
        keyEventLst.add(GameEventType.GAME_EVENT_WIN_POSSESSION);
        keyEventLst.add(GameEventType.GAME_EVENT_LOST_POSSESSION);

        return keyEventLst;

    }


}
