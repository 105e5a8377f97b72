/*
 * Renders a mixed list of general player notes (TFVPlayerNotes) and per-game notes
 * (TFVGamePlayerNote) in one row layout. setItems replaces the contents. getView fills the icon,
 * the top line (a date) and the bottom line (the note text) according to the item's type, taking
 * strings from the owner fragment's activity and opponent logos from its imageLoader. getView does
 * not touch items of any other type, so their row keeps whatever a reused view last showed.
 */
package com.dalterix.soccer.client.android.framework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.model.ImageType;
import com.dalterix.soccer.client.android.framework.model.TFVGame;
import com.dalterix.soccer.client.android.framework.model.TFVGamePlayerNote;
import com.dalterix.soccer.client.android.framework.model.TFVPlayerNotes;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;

import java.util.List;
import java.util.Locale;

/**
 * Typed as Object so that both kinds of note can share one list.
 */
class PlayerNotesAdapter extends ArrayAdapter<Object> {
	private final LayoutInflater inflater;

	final PlayerNotesListFragment owner;
	public PlayerNotesAdapter(PlayerNotesListFragment ownerA, Context context) {
		// The built-in row resource given to super is not used for drawing, because getView always
		// inflates its own layout.
		super(context, android.R.layout.simple_list_item_2);
		this.owner = ownerA;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}


	/**
	 * Clears the adapter and then adds each item in order; a null list leaves the adapter empty.
	 */
	public void setItems(List<Object> items) {
		clear();
		if (items != null) {
			for (int i = 0; i < items.size(); i++) {
				add(items.get(i));
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled row is reused as it is, and the layout is inflated only when there is none.
		if (view == null) {
			view = inflater.inflate(LayoutIds.n4c_player_notes_list_item, parent, false);
		}
		ImageView leftImage = (ImageView) view.findViewById(ViewIds.iv_n4c_player_notes_list_item_icon);
		TextView topLine = (TextView) view.findViewById(ViewIds.tv_n4c_player_notes_list_item_top_line);
		TextView middleLine = (TextView) view.findViewById(ViewIds.tv_n4c_player_notes_list_item_bottom_line);
		if (getItem(position) instanceof TFVPlayerNotes) {
			TFVPlayerNotes item = (TFVPlayerNotes) getItem(position);
			try {
				// Puts the note's date into the "created on" template; if the date conversion or
				// the formatting throws, the template is filled with an empty string instead.
				topLine.setText(String.format(Locale.US, owner.getActivity().getResources().getString(StringResourceIds.TFVPlayerNotesTVC_TABLE_CreatedOn), DateUtils.toDateString(item.getDate())));
			} catch (Exception e) {
				topLine.setText(String.format(Locale.US, owner.getActivity().getResources().getString(StringResourceIds.TFVPlayerNotesTVC_TABLE_CreatedOn), ""));
			}
			// A null or empty note shows the empty-general-note text, so the second line is never
			// blank.
			if (item.getNote() == null || item.getNote().equals("")) {
				middleLine.setText(owner.getActivity().getResources().getString(StringResourceIds.TFVPlayerNotesTVC_TABLE_EmptyGeneralNote));
			} else {
				middleLine.setText(item.getNote());
			}
			// Only the value 1 gets the public icon; every other value gets the private one.
			if (item.getIsPublic() == 1) {
				leftImage.setImageResource(DrawableResourceIds.diversas_adhoc_note);
			} else {
				leftImage.setImageResource(DrawableResourceIds.diversas_adhoc_note_private);
			}
		} else if (getItem(position) instanceof TFVGamePlayerNote) {
			TFVGamePlayerNote item = (TFVGamePlayerNote) getItem(position);
			// The game can be null, and then the top line shows the "unknown" text.
			TFVGame game = item.getExternalGame();
			if (game != null) {
				try {
					topLine.setText(String.format(Locale.US, owner.getActivity().getResources().getString(StringResourceIds.TFVPlayerNotesTVC_TABLE_CreatedOn), DateUtils.toDateString(game.getDate())));
				} catch (Exception e) {
					topLine.setText(owner.getActivity().getResources().getString(StringResourceIds.MISC_Unknown_V5));
				}
			} else {
				topLine.setText(owner.getActivity().getResources().getString(StringResourceIds.MISC_Unknown_V5));
			}
			if (item.getNote() == null || item.getNote().equals("")) {
				middleLine.setText(owner.getActivity().getResources().getString(StringResourceIds.TFVPlayerNotesTVC_TABLE_EmptyGameNote));
			} else {
				middleLine.setText(item.getNote());
			}
			// A missing game or an empty logo passes "" to the loader together with the
			// unknown-calendar drawable as the fallback image.
			if (game == null || game.getOppositeTeamLogo() == null || game.getOppositeTeamLogo().equals("")) {
				owner.imageLoader.display("", leftImage, DrawableResourceIds.calendario_calendar_unknow_icon, ImageType.IMAGE_TYPE_OPONENT_LOGO, true, false, true, false);
			} else {
				owner.imageLoader.display(game.getOppositeTeamLogo(), leftImage, DrawableResourceIds.calendario_calendar_unknow_icon, ImageType.IMAGE_TYPE_OPONENT_LOGO, true, false, true, false);
			}
		}
		return view;
	}
}
