/*
 * Fills each row of a game's event list with a player or team label, an icon chosen from the event
 * id, and a bottom line giving the minute and the description. The owning fragment supplies the
 * player map, competition, coach id and activity resources that getView reads, and setEvents
 * replaces the whole content when events arrive. The coach's settings decide once, when the
 * adapter is built, whether minutes show as the raw stored time or as a running match clock split
 * by part.
 */
package com.dalterix.soccer.client.android.framework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.gameevent.AppLimits;
import com.dalterix.soccer.client.android.framework.gameevent.EnumResourceMapper;
import com.dalterix.soccer.client.android.framework.gameevent.GamePartType;
import com.dalterix.soccer.client.android.framework.gameevent.EventType;
import com.dalterix.soccer.client.android.framework.model.GameEventType;
import com.dalterix.soccer.client.android.framework.model.TFVGameEvent;
import com.dalterix.soccer.client.android.framework.model.TFVPlayer;

import java.util.List;
import java.util.Locale;

class GameEventsAdapter extends ArrayAdapter<TFVGameEvent> {

    private final LayoutInflater inflater;
    final GameEventsFragment2 fragment;
    /**
     * Read only in the constructor, so a change to the coach's setting shows only in a newly built
     * adapter.
     */
    private boolean usePartTimes;

    public GameEventsAdapter(GameEventsFragment2 fragment, Context context) {
        super(context, android.R.layout.simple_list_item_2);
        this.fragment = fragment;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        usePartTimes = AppLimits.isEventSplitBalanced(fragment.getActivity(), fragment.coachId);
    }
    /**
     * Empties the adapter before adding, so the list mirrors the given events in their order; null
     * leaves it empty.
     */
    public void setEvents(List<TFVGameEvent> events) {
        this.clear();
        if (events != null) {
            for (int i = 0; i < events.size(); i++) {
                this.add(events.get(i));
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled and a reused view keeps its old contents, so every field below is set
        // again on each call.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.n4c_game_events_list_item, parent, false);
        }
        ImageView photoImageView = (ImageView) convertView.findViewById(ViewIds.iv_n4c_game_events_list_item_icon);
        TextView nameTextView = (TextView) convertView.findViewById(ViewIds.tv_n4c_game_events_list_item_top_line);
        TextView addressTextView = (TextView) convertView.findViewById(ViewIds.tv_n4c_game_events_list_item_bottom_line);

        TFVGameEvent gameEvent = getItem(position);

        String playerName;
        // A missing or empty first name falls back to the localized unknown-player text.
        if (gameEvent.getExternalPlayer() != null && gameEvent.getExternalPlayer().getNameFirst() != null && !gameEvent.getExternalPlayer().getNameFirst().equals("")) {
            playerName = gameEvent.getExternalPlayer().getNameFirst();
        } else {
            playerName = fragment.getActivity().getResources().getString(StringResourceIds.TFVGameDetailsVC_TABLECELL_UnknowPlayer_V3);
        }
        if (gameEvent.getEventType() == EventType.EVENT_TYPE_PLAYER_NOTE.getValue()) {
            nameTextView.setText(playerName);
            addressTextView.setText(gameEvent.getEventTextNote());
        } else if (gameEvent.getEventType() == EventType.EVENT_TYPE_PLAYER_EVENT.getValue() ||gameEvent.getEventType() == EventType.EVENT_TYPE_DUAL_PLAYERS.getValue()) {
            nameTextView.setText(playerName);
            String description = "";
            if (gameEvent.getExternalEventDescription() != null) {
                description = gameEvent.getExternalEventDescription();
            }
        } else if (gameEvent.getEventType() == EventType.EVENT_TYPE_TEAM_EVENT.getValue()) {
            // Team events list the first names of the players on the field at that moment, joined
            // by commas. Ids of zero or less, and ids not in the fragment's player map, are
            // skipped. For example, ids 7, 0 and 9 with only 7 and 9 known give those two names
            // joined by a comma. An empty or null id list leaves the top line blank.
            if (gameEvent.getExternalPlayerIdsInFieldOnEventMoment() != null && gameEvent.getExternalPlayerIdsInFieldOnEventMoment().size() > 0) {
                StringBuilder playerNames = new StringBuilder();
                for (int i = 0; i < gameEvent.getExternalPlayerIdsInFieldOnEventMoment().size(); i++) {
                    int playerId = gameEvent.getExternalPlayerIdsInFieldOnEventMoment().get(i);
                    if (playerId > 0) {
                        TFVPlayer player = fragment.playersById.get(playerId);
                        if (player != null) {
                            if (playerNames.length() > 0) {
                                playerNames.append(", ");
                            }
                            playerNames.append(player.getNameFirst());
                        }
                    }
                }
                nameTextView.setText(playerNames.toString());
            } else {
                nameTextView.setText("");
            }
            String description = "";
            if (gameEvent.getExternalEventDescription() != null) {
                description = gameEvent.getExternalEventDescription();
            }
            addressTextView.setText(String.format(Locale.US, fragment.getActivity().getResources().getString(
                    StringResourceIds.event_at_time), gameEvent.getEventTime(), description));
        }

        // An event id with no enum value, or one with no mapped drawable, clears the image, so a
        // recycled row does not keep the previous event's icon.
        GameEventType gameEventTypeEnum = GameEventType.fromValue(gameEvent.getEventID());
        int resource = 0;
        if (gameEventTypeEnum != null) {
            resource = EnumResourceMapper.getGameEventResource(gameEventTypeEnum);
        }
        if (resource > 0) {
            photoImageView.setImageResource(resource);
        } else {
            photoImageView.setImageDrawable(null);
        }

        // Every path below sets the bottom line again, so its final text is the time and the
        // description, whatever the type branch above wrote.
        String description = "";
        if (gameEvent.getExternalEventDescription() != null) {
            description = gameEvent.getExternalEventDescription();
        }
        if (!usePartTimes) {
            addressTextView.setText(String.format(Locale.US, fragment.getActivity().getResources().getString(
                    StringResourceIds.event_at_time), gameEvent.getEventTime(), description));
        } else {
            // Without a competition the clock falls back to 45-minute regular parts and no
            // extra-time length.
            final int regularTime, extraTime;
            if (fragment.competition != null) {
                regularTime = fragment.competition.getCompetitionRegularPartTime();
            } else {
                regularTime = 45;
            }
            if (fragment.competition != null) {
                extraTime = fragment.competition.getCompetitionExtensionPartTime();
            } else {
                extraTime = 0;
            }
            // Within a regular part the minute is offset by the parts before it. With 45-minute
            // parts, minute 10 of the part whose value is 2 shows as 10 + 1 * 45 = 55. A minute
            // beyond the part length shows in the stoppage-time form instead, so minute 47 of that
            // part gives a base of 2 * 45 = 90 plus 2.
            if (gameEvent.getEventPart() == GamePartType.EVENT_TYPE_FIRST_PART.getValue() || gameEvent.getEventPart() == GamePartType.EVENT_TYPE_SECOND_PART.getValue()) {
                if (gameEvent.getEventTime() <= regularTime) {
                    addressTextView.setText(String.format(Locale.US, fragment.getActivity().getResources().getString(
                            StringResourceIds.event_at_time), (gameEvent.getEventTime() + (gameEvent.getEventPart() - 1) * regularTime), description));
                } else if (gameEvent.getEventTime() > regularTime) {
                    addressTextView.setText(String.format(Locale.US, fragment.getActivity().getResources().getString(
                            StringResourceIds.event_extra_time), gameEvent.getEventPart() * regularTime, (gameEvent.getEventTime() - regularTime), description));
                }
            } else if (gameEvent.getEventPart() == GamePartType.EVENT_TYPE_EXTRA_TIME_FIRST_PART.getValue() || gameEvent.getEventPart() == GamePartType.EVENT_TYPE_EXTRA_TIME_SECOND_PART.getValue()) {
                // Extra-time parts add both regular parts first and count extra parts from value
                // 3. With 45 and 15 minutes, minute 5 of part value 4 gives 90 + 5 + 15 = 110, and
                // minute 17 gives a base of 90 + 2 * 15 = 120 plus 2. With no competition the
                // extra length is 0, so any positive minute takes the second form.
                if (gameEvent.getEventTime() <= extraTime) {
                    addressTextView.setText(String.format(Locale.US, fragment.getActivity().getResources().getString(
                            StringResourceIds.event_at_time), (2 * regularTime + gameEvent.getEventTime() + (gameEvent.getEventPart() - 1 - 2) * extraTime), description));
                } else if (gameEvent.getEventTime() > extraTime) {
                    addressTextView.setText(String.format(Locale.US, fragment.getActivity().getResources().getString(
                            StringResourceIds.event_extra_time), (2 * regularTime + (gameEvent.getEventPart() - 2) * extraTime), (gameEvent.getEventTime() - extraTime), description));
                }
            } else if (gameEvent.getEventPart() == GamePartType.EVENT_TYPE_PENASTLYS.getValue()) {
                // Penalties, and any other part value, show only the description with no minute.
                addressTextView.setText(description);
            } else {
                addressTextView.setText(description);
            }
        }
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItem(position).getEventType() == EventType.EVENT_TYPE_PLAYER_NOTE.getValue() || getItem(position).getEventType() == EventType.EVENT_TYPE_TEAM_EVENT.getValue();
    }
}
