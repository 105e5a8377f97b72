/*
 * Translates game enums into drawable resource ids from DrawableResourceIds, with one static
 * switch for a player's position and one for a game event. Neither method keeps state. Each starts
 * from 0, assigns the id for the matching case and returns it, so a constant without a case yields
 * 0, which is not a valid Android resource id. Passing null throws a NullPointerException, because
 * a Java switch on an enum dereferences its argument.
 */
package com.dalterix.soccer.client.android.framework.gameevent;

import com.dalterix.soccer.client.android.framework.DrawableResourceIds;
import com.dalterix.soccer.client.android.framework.model.GameEventType;
import com.dalterix.soccer.client.android.framework.model.PlayerPosition;

public class EnumResourceMapper
{
    /**
     * Maps each playing position, from goalkeeper through backs, midfielders and wingers to
     * forwards and strikers, to its own drawable; no two cases share an id.
     */
    public static int getPlayerPositionResource(PlayerPosition obj)
    {
        // This default survives when no case matches, so callers get 0 rather than an exception.
        int resId = 0;
        // Every case ends in break, so a matched constant causes exactly one assignment.
        switch (obj){
            case PLAYER_POSITION_ID_GOALKEEPER :
                resId = DrawableResourceIds.player_position_goalkeeper;
                break;
            case PLAYER_POSITION_ID_SWEEPER :
                resId = DrawableResourceIds.player_position_sweeper;
                break;
            case PLAYER_POSITION_ID_CENTREBACK :
                resId = DrawableResourceIds.player_position_centre_back;
                break;
            case PLAYER_POSITION_ID_RIGHTBACK :
                resId = DrawableResourceIds.player_position_right_back;
                break;
            case PLAYER_POSITION_ID_LEFTBACK :
                resId = DrawableResourceIds.player_position_left_back;
                break;
            case PLAYER_POSITION_ID_RIGHTWINGBACK :
                resId = DrawableResourceIds.player_position_right_wingback;
                break;
            case PLAYER_POSITION_ID_LEFTWINGBACK :
                resId = DrawableResourceIds.player_position_left_wingback;
                break;
            case PLAYER_POSITION_ID_DEFENSIVEMIDFIELDER :
                resId = DrawableResourceIds.player_position_defensive_midfielder;
                break;
            case PLAYER_POSITION_ID_CENTREMIDFIELDER :
                resId = DrawableResourceIds.player_position_centre_midfielder;
                break;
            case PLAYER_POSITION_ID_ATTACKINGMIDFIELDER :
                resId = DrawableResourceIds.player_position_attacking_midfielder;
                break;
            case PLAYER_POSITION_ID_RIGHTWIDEMIDFIELDER :
                resId = DrawableResourceIds.player_position_right_wide_midfielder;
                break;
            case PLAYER_POSITION_ID_LEFTWIDEMIDFIELDER :
                resId = DrawableResourceIds.player_position_left_wide_midfielder;
                break;
            case PLAYER_POSITION_ID_RIGHTWINGER :
                resId = DrawableResourceIds.player_position_right_winger;
                break;
            case PLAYER_POSITION_ID_LEFTWINGER :
                resId = DrawableResourceIds.player_position_left_winger;
                break;
            case PLAYER_POSITION_ID_CENTREFORWARD :
                resId = DrawableResourceIds.player_position_centre_forward;
                break;
            case PLAYER_POSITION_ID_RIGHTFORWARD :
                resId = DrawableResourceIds.player_position_right_forward;
                break;
            case PLAYER_POSITION_ID_LEFTFORWARD :
                resId = DrawableResourceIds.player_position_left_forward;
                break;
            case PLAYER_POSITION_ID_SECONDARYSTRIKER :
                resId = DrawableResourceIds.player_position_secondary_striker;
                break;
            case PLAYER_POSITION_ID_STRIKER :
                resId = DrawableResourceIds.player_position_striker;
                break;
        }
        return resId;
    }
    
    /**
     * Maps a game event to an icon, and every case here picks the normal_state variant of that
     * icon.
     */
    public static int getGameEventResource(GameEventType obj)
    {
        // Stays 0 for an event type that has no case below.
        int resId = 0;
        switch (obj) {
            case GAME_EVENT_FAULT :
                resId = DrawableResourceIds.games_game_event_fault_normal_state;
                break;
            case GAME_EVENT_RED_CARD :
                resId = DrawableResourceIds.games_game_event_red_card_normal_state;
                break;
            case GAME_EVENT_YELLOW_CARD :
                resId = DrawableResourceIds.games_game_event_yellow_card_normal_state;
                break;
            // A substitution is two events, player in and player out, and each has its own icon.
            case GAME_EVENT_PLAYER_IN :
                resId = DrawableResourceIds.games_game_event_player_in_normal_state;
                break;
            case GAME_EVENT_PLAYER_OUT :
                resId = DrawableResourceIds.games_game_event_player_out_normal_state;
                break;
            case GAME_EVENT_GOAL :
                resId = DrawableResourceIds.games_game_event_goal_normal_state;
                break;
            case GAME_EVENT_KICK_TO_GK :
                resId = DrawableResourceIds.games_game_event_kick_to_gk_normal_state;
                break;
            // The kick-out event uses the kick_missed drawable; no drawable named for kick out is
            // used.
            case GAME_EVENT_KICK_OUT :
                resId = DrawableResourceIds.games_game_event_kick_missed_normal_state;
                break;
            // Each of the four period markers, the start and end of the first and second parts,
            // has its own icon.
            case GAME_EVENT_FIRST_PART_START :
                resId = DrawableResourceIds.games_game_event_first_part_start_normal_state;
                break;
            case GAME_EVENT_FIRST_PART_END :
                resId = DrawableResourceIds.games_game_event_first_part_end_normal_state;
                break;
            case GAME_EVENT_SECOND_PART_START :
                resId = DrawableResourceIds.games_game_event_second_part_start_normal_state;
                break;
            case GAME_EVENT_SECOND_PART_END :
                resId = DrawableResourceIds.games_game_event_second_part_end_normal_state;
                break;
            case GAME_EVENT_TEXT_NOTE :
                resId = DrawableResourceIds.games_game_event_note_normal_state;
                break;
            case GAME_EVENT_OFF_SIDE :
                resId = DrawableResourceIds.games_game_event_off_side_normal_state;
                break;
            case GAME_EVENT_CORNER_KICK :
                resId = DrawableResourceIds.games_game_event_corner_kick_normal_state;
                break;
            // Winning and losing possession map to the won_possession and lost_possession
            // drawables.
            case GAME_EVENT_WIN_POSSESSION :
                resId = DrawableResourceIds.games_game_event_won_possession_normal_state;
                break;
            case GAME_EVENT_LOST_POSSESSION :
                resId = DrawableResourceIds.games_game_event_lost_possession_normal_state;
                break;
            case GAME_EVENT_PENALTY :
                resId = DrawableResourceIds.games_game_event_penalty_normal_state;
                break;
            case GAME_EVENT_CROSSING :
                resId = DrawableResourceIds.games_game_event_crossing_normal_state;
                break;
                
        }
        
        return resId;        
    }
}
