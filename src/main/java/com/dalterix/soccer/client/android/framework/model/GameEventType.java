/*
 * Enumerates match events with integer codes 1 to 19, plus GAME_EVENT_UNKNOW at -1; getValue gives
 * a constant's code and fromValue maps a stored code back to its constant.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum GameEventType {
	GAME_EVENT_FAULT(1),
	GAME_EVENT_RED_CARD(2),
	GAME_EVENT_YELLOW_CARD(3),
	GAME_EVENT_PLAYER_IN(4),
	GAME_EVENT_PLAYER_OUT(5),
	GAME_EVENT_GOAL(6),
	GAME_EVENT_KICK_TO_GK(7),
	GAME_EVENT_KICK_OUT(8),
	
	GAME_EVENT_FIRST_PART_START(9),
	GAME_EVENT_FIRST_PART_END(10),
	GAME_EVENT_SECOND_PART_START(11),
	GAME_EVENT_SECOND_PART_END(12),
	GAME_EVENT_TEXT_NOTE(13),
	GAME_EVENT_OFF_SIDE(14),
	GAME_EVENT_CORNER_KICK(15),
	GAME_EVENT_WIN_POSSESSION(16),
	GAME_EVENT_LOST_POSSESSION(17),
	GAME_EVENT_PENALTY(18),
	
	GAME_EVENT_CROSSING(19),
	
	GAME_EVENT_UNKNOW(-1);
			
	private final int value;

    private GameEventType(int value) {
        this.value = value;
    }
    
    /**
     * Scans values() in order and stops at the first match; a code with no constant, such as 20 or
     * 0, yields null rather than GAME_EVENT_UNKNOW, so callers must check for null.
     */
    public static GameEventType fromValue(int value) {
    	GameEventType ret = null;
        for (GameEventType eventType: values()) {
            if (eventType.getValue() == value) {
            	ret = eventType;
            	break;
            }
        }
        return ret;
    }

	public int getValue() {
		return value;
	}
}
