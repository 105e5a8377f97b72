/*
 * Shows one player's note for a game: note text, field position, score, both team names and logos,
 * and the player's stats for that game. clearLoaders draws whatever data is currently present and
 * is rerun whenever new data arrives. On resume, StatsLoaderCallbacks (loader 44) fetches the
 * stats map. When the game's season is not loaded, drawing starts SeasonLoaderCallbacks (loader
 * 78). Each callback stores its result on this fragment and calls clearLoaders again, and the
 * distinct loader ids let both run at once.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.model.TFVGamePlayerNote;
import com.dalterix.soccer.client.android.framework.model.TFVSeason;
import com.dalterix.soccer.client.android.framework.utils.CustomProgressDialog;

import java.util.Locale;
import java.util.Map;

public class PlayerGameNotesFragment extends com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment {
	
	private com.dalterix.soccer.client.android.framework.control.ImageLoader imageLoader;
	String coachId;
	/**
	 * Must be non-null before clearLoaders runs, since the note text is read from it ahead of any
	 * null check.
	 */
	TFVGamePlayerNote gamePlayerNote;
	/**
	 * Filled by StatsLoaderCallbacks; while it is null, clearLoaders leaves the stats rows
	 * untouched.
	 */
	Map<String,Integer> playerStats;
	/**
	 * Both callbacks hold this fragment and write their results back into its fields.
	 */
	private StatsLoaderCallbacks statsCallbacks= new StatsLoaderCallbacks(this);
	private SeasonLoaderCallbacks seasonCallbacks = new SeasonLoaderCallbacks(this);
	/**
	 * Fields are set directly and survive recreation only through onSaveInstanceState.
	 */
	public static PlayerGameNotesFragment newInstance(String coachId, TFVGamePlayerNote gamePlayerNode) {
		PlayerGameNotesFragment fragment = new PlayerGameNotesFragment();
		fragment.gamePlayerNote = gamePlayerNode;
		fragment.coachId = coachId;
		return fragment;
	}

	/**
	 * Redraws from current state and is expected to be called more than once. When atHome is 1 the
	 * season's team fills the home slot and the opposite team fills the other slot; otherwise the
	 * two swap.
	 */
	final void clearLoaders(){
		ImageView ivLogoHomeTeam= (ImageView) rootView.findViewById(com.dalterix.soccer.client.android.framework.ViewIds.iv_game_player_notes_logo_home);
		ImageView ivLogoOtherTeam= (ImageView) rootView.findViewById(com.dalterix.soccer.client.android.framework.ViewIds.iv_game_player_notes_logo_away);
		((TextView)rootView.findViewById(com.dalterix.soccer.client.android.framework.ViewIds.tv_game_player_notes_note)).setText(gamePlayerNote.getNote());


		// The position label keeps its layout text when the note has no position description.
		if(gamePlayerNote.getExternalPositionDescription()!=null){
			((TextView)rootView.findViewById(com.dalterix.soccer.client.android.framework.ViewIds.tv_game_player_notes_position_on_the_field)).setText(gamePlayerNote.getExternalPositionDescription());

		}
		if(gamePlayerNote!=null && gamePlayerNote.getExternalGame()!=null){
			// The score is written home-first: with my team on 2 and the opponent on 1, a home
			// game shows "2 - 1" and an away game "1 - 2".
			if(gamePlayerNote.getExternalGame().getAtHome()==1){
				((TextView)rootView.findViewById(com.dalterix.soccer.client.android.framework.ViewIds.tv_game_player_notes_score)).setText(String.format(Locale.US, "%d - %d", gamePlayerNote.getExternalGame().getScoreMyTeam(), gamePlayerNote.getExternalGame().getScoreOppositeTeam()));
				TFVSeason season=gamePlayerNote.getExternalGame().getExternalSeason();
				if(season!=null){
					((TextView)rootView.findViewById(com.dalterix.soccer.client.android.framework.ViewIds.tv_game_player_notes_home_team)).setText((season.getTeamName()));
					imageLoader.display(season.getTeamLogo(), ivLogoHomeTeam, com.dalterix.soccer.client.android.framework.DrawableResourceIds.logo_equipa_generico192x192, com.dalterix.soccer.client.android.framework.model.ImageType.IMAGE_TYPE_SEASON_TEAM_LOGO, true, false, true, false);


				}else{

					// Season not yet loaded: fetch it and show the generic my-team label and
					// default logo. Once SeasonLoaderCallbacks stores the season and redraws, this
					// branch is no longer taken.
					getLoaderManager().restartLoader(78, null,seasonCallbacks);
					((TextView)rootView.findViewById(com.dalterix.soccer.client.android.framework.ViewIds.tv_game_player_notes_home_team)).setText((getActivity().getResources().getString(com.dalterix.soccer.client.android.framework.StringResourceIds.TFVGammeDetailsVC_TABLE_MyTeam)));
					imageLoader.display("", ivLogoHomeTeam, com.dalterix.soccer.client.android.framework.DrawableResourceIds.logo_equipa_generico192x192, com.dalterix.soccer.client.android.framework.model.ImageType.IMAGE_TYPE_SEASON_TEAM_LOGO, true, false, true, false);

				}
				((TextView)rootView.findViewById(com.dalterix.soccer.client.android.framework.ViewIds.tv_game_player_notes_other_team)).setText((gamePlayerNote.getExternalGame().getOppositeTeamName()));
				// The unknown-team icon is passed as the default drawable for the opponent's logo.
				imageLoader.display(gamePlayerNote.getExternalGame().getOppositeTeamLogo(), ivLogoOtherTeam, com.dalterix.soccer.client.android.framework.DrawableResourceIds.calendario_calendar_unknow_icon, com.dalterix.soccer.client.android.framework.model.ImageType.IMAGE_TYPE_OPONENT_LOGO, true, false, true, false);


			}else{
				((TextView)rootView.findViewById(com.dalterix.soccer.client.android.framework.ViewIds.tv_game_player_notes_score)).setText(String.format(Locale.US, "%d - %d", gamePlayerNote.getExternalGame().getScoreOppositeTeam(),gamePlayerNote.getExternalGame().getScoreMyTeam()));
				TFVSeason season=gamePlayerNote.getExternalGame().getExternalSeason();
				if(season!=null){
					((TextView)rootView.findViewById(com.dalterix.soccer.client.android.framework.ViewIds.tv_game_player_notes_other_team)).setText((season.getTeamName()));
					imageLoader.display(season.getTeamLogo(), ivLogoOtherTeam, com.dalterix.soccer.client.android.framework.DrawableResourceIds.logo_equipa_generico192x192, com.dalterix.soccer.client.android.framework.model.ImageType.IMAGE_TYPE_SEASON_TEAM_LOGO, true, false, true, false);


				}else{
					// Away-game counterpart of the season fetch above; the placeholder name still
					// comes from the my-team string.
					getLoaderManager().restartLoader(78, null,seasonCallbacks);
					((TextView)rootView.findViewById(com.dalterix.soccer.client.android.framework.ViewIds.tv_game_player_notes_other_team)).setText((getActivity().getResources().getString(com.dalterix.soccer.client.android.framework.StringResourceIds.TFVGammeDetailsVC_TABLE_MyTeam)));
					imageLoader.display("", ivLogoOtherTeam, com.dalterix.soccer.client.android.framework.DrawableResourceIds.calendario_calendar_unknow_icon, com.dalterix.soccer.client.android.framework.model.ImageType.IMAGE_TYPE_SEASON_TEAM_LOGO, true, false, true, false);

				}
				((TextView)rootView.findViewById(com.dalterix.soccer.client.android.framework.ViewIds.tv_game_player_notes_home_team)).setText((gamePlayerNote.getExternalGame().getOppositeTeamName()));
				imageLoader.display(gamePlayerNote.getExternalGame().getOppositeTeamLogo(), ivLogoHomeTeam, com.dalterix.soccer.client.android.framework.DrawableResourceIds.calendario_calendar_unknow_icon, com.dalterix.soccer.client.android.framework.model.ImageType.IMAGE_TYPE_OPONENT_LOGO, true, false, true, false);

			}
		}

		// Stats appear only after the stats loader has delivered a map. A key absent from the map
		// shows as "0", and played time comes from the note itself.
		if(gamePlayerNote!=null   && playerStats!=null){

			((TextView)rootView.findViewById(com.dalterix.soccer.client.android.framework.ViewIds.tv_game_player_notes_played_time_value)).setText(String.valueOf(gamePlayerNote.getPlayedTime()));
			((TextView)rootView.findViewById(com.dalterix.soccer.client.android.framework.ViewIds.tv_game_player_notes_goals_value)).setText(playerStats.containsKey(com.dalterix.soccer.client.android.framework.model.DictionaryKeys.playerStatsGoalsSum)?String.valueOf(playerStats.get(com.dalterix.soccer.client.android.framework.model.DictionaryKeys.playerStatsGoalsSum)):"0");
			((TextView)rootView.findViewById(com.dalterix.soccer.client.android.framework.ViewIds.tv_game_player_notes_shots_on_target_value)).setText(playerStats.containsKey(com.dalterix.soccer.client.android.framework.model.DictionaryKeys.playerStatsGoodKicks)?String.valueOf(playerStats.get(com.dalterix.soccer.client.android.framework.model.DictionaryKeys.playerStatsGoodKicks)):"0");
			((TextView)rootView.findViewById(com.dalterix.soccer.client.android.framework.ViewIds.tv_game_player_notes_shots_off_target_value)).setText(playerStats.containsKey(com.dalterix.soccer.client.android.framework.model.DictionaryKeys.playerStatsBadKicks)?String.valueOf(playerStats.get(com.dalterix.soccer.client.android.framework.model.DictionaryKeys.playerStatsBadKicks)):"0");
			((TextView)rootView.findViewById(com.dalterix.soccer.client.android.framework.ViewIds.tv_game_player_notes_yellow_cards_value)).setText(playerStats.containsKey(com.dalterix.soccer.client.android.framework.model.DictionaryKeys.playerStatsYellowCardsSum)?String.valueOf(playerStats.get(com.dalterix.soccer.client.android.framework.model.DictionaryKeys.playerStatsYellowCardsSum)):"0");
			((TextView)rootView.findViewById(com.dalterix.soccer.client.android.framework.ViewIds.tv_game_player_notes_red_cards_value)).setText(playerStats.containsKey(com.dalterix.soccer.client.android.framework.model.DictionaryKeys.playerStatsRedCardsSum)?String.valueOf(playerStats.get(com.dalterix.soccer.client.android.framework.model.DictionaryKeys.playerStatsRedCardsSum)):"0");


		}


	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			coachId=savedInstanceState.getString("mCoachId");
			gamePlayerNote=(TFVGamePlayerNote)savedInstanceState.getSerializable("mGamePlayerNote");
		}
		// Created before any loader starts, because StatsLoaderCallbacks adds and removes its
		// progress message on this dialog.
		resumeCallback=new CustomProgressDialog(getActivity());
		rootView = inflater.inflate(com.dalterix.soccer.client.android.framework.LayoutIds.n4c_game_player_notes_layout, container, false);
		applyBackground();

		TFVDalteRixClientActivity.getInstance().setHeader(false, false, true,getActivity().getResources().getString(com.dalterix.soccer.client.android.framework.StringResourceIds.TFVPlayerGameDetailsVC_Title), null, false, null, false, false, null, false, false, null, false, false, null, false, 0, rootView);


		// Zero width and height are passed here, unlike the gallery screen, which passes the
		// screen size.
		imageLoader = new com.dalterix.soccer.client.android.framework.control.ImageLoader(getActivity(), 0, 0, coachId);

		// The first draw happens without stats; they fill in once loader 44 finishes after
		// onResume.
		clearLoaders();
		return rootView;
	}
	@Override
	public void onResume() {
		super.onResume();
		// Restarted rather than only initialised, so stats are queried again each time the screen
		// resumes.
		getLoaderManager().restartLoader(44, null,statsCallbacks);
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// playerStats is not saved; the restart in onResume reloads it.
		outState.putString("mCoachId",coachId);
		outState.putSerializable("mGamePlayerNote",gamePlayerNote);

		super.onSaveInstanceState(outState);
	}


}
