/*
 * Shows one player's details for a coach: personal data, team and season names, position, picture,
 * team logo and a list of recent matches, with links to stats, notes, alternative positions and
 * pictures. onResume restarts four loaders whose callbacks write their results back into this
 * fragment's package fields (player, recentMatches, competitionsById, defaultCompetitionId). The
 * player and recent-matches callbacks then call clearLoaders to redraw the views. When the server
 * update callback finishes, it restarts the player and recent-matches loaders so the screen
 * reloads the synced data. onCreateView must run before clearLoaders, because that method writes
 * into the views and image loaders created there.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.control.ImageLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.ImageType;
import com.dalterix.soccer.client.android.framework.model.PlayerPosition;
import com.dalterix.soccer.client.android.framework.model.StatsScope;
import com.dalterix.soccer.client.android.framework.model.TFVCompetition;
import com.dalterix.soccer.client.android.framework.model.TFVGamePlayerNote;
import com.dalterix.soccer.client.android.framework.model.TFVPlayer;
import com.dalterix.soccer.client.android.framework.gameevent.EnumResourceMapper;
import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.CustomProgressDialog;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;
import com.dalterix.soccer.client.android.framework.views.ListViewWithNoScroll;

import java.util.ArrayList;

public class PlayerDetailFragment extends BaseLoaderFragment implements View.OnClickListener, AdapterView.OnItemClickListener
{
	private ListViewWithNoScroll recentMatchesListView;
	/**
	 * Row id of the competition flagged as default; set by CompetitionsLoaderCallbacks and left at
	 * 0 until then.
	 */
	int defaultCompetitionId;
	/**
	 * Null until the recent-matches loader delivers; clearLoaders treats null like an empty list
	 * and hides the section header.
	 */
	ArrayList<TFVGamePlayerNote> recentMatches;
	/**
	 * Competitions keyed by row id; recreated empty in each onCreateView and replaced whole by the
	 * competitions loader.
	 */
	SparseArray<TFVCompetition> competitionsById;

	/**
	 * Each callback object holds this fragment and writes its loader result into the package
	 * fields here.
	 */
	private ServerUpdateLoaderCallbacks serverUpdateCallbacks = new ServerUpdateLoaderCallbacks(this);

	PlayerLoaderCallbacks playerCallbacks = new PlayerLoaderCallbacks(this);

	RecentMatchesLoaderCallbacks recentMatchesCallbacks = new RecentMatchesLoaderCallbacks(this);

	/**
	 * Shared with RecentMatchesLoaderCallbacks, which gives it each newly loaded match list.
	 */
	RecentMatchesAdapter recentMatchesAdapter;

    private CompetitionsLoaderCallbacks competitionsCallbacks = new CompetitionsLoaderCallbacks(this);
	ImageLoader teamLogoLoader;
	private ImageLoader personPhotoLoader;

	/**
	 * Starts as the object passed to newInstance or restored from saved state, then is replaced by
	 * the copy the player loader reads from the table.
	 */
	TFVPlayer player;
	/**
	 * Passed to every loader as the coach whose data is read or synced.
	 */
	String coachId;

	private ImageView personPicture;
	private ImageView teamLogo;
	private ImageView favoriteIcon;
	private ImageView positionIcon;

	private TextView nameText;
	private TextView numberText;
	private TextView countryText;
	private TextView birthDateText;
	private TextView heightMetersText;
	private TextView heightText;
	private TextView teamNameText;
	private TextView seasonText;

	private TextView emailText;
	private TextView managerEmailText;

	private TextView activeText;

	private TextView positionDescriptionText;

	/**
	 * Sets the fields directly instead of through an arguments Bundle, so after recreation the
	 * values come only from onSaveInstanceState.
	 */
	public static PlayerDetailFragment newInstance(String coachId, TFVPlayer player)
	{
		PlayerDetailFragment sf = new PlayerDetailFragment();
		sf.player = player;
		sf.coachId = coachId;
		return sf;
	}

	// Fills the views with the current player's data.
	final void clearLoaders()
	{
		// With no player, nothing is drawn and the views keep their layout defaults.
		if (player != null)
		{
			personPhotoLoader.display(player.getPicturePath(), personPicture, DrawableResourceIds.image_person, ImageType.IMAGE_TYPE_PLAYER_PICTURE, false, false, true, false);

			// The application's map entry for the player's current season id is used as the team
			// logo path; a null or empty entry skips the download and leaves the logo view
			// untouched.
			if (((BaseApplication) getActivity().getApplication()).getPositionNames().get(player.getCurrentSeasonID()) != null && !((BaseApplication) getActivity().getApplication()).getPositionNames().get(player.getCurrentSeasonID()).equals(""))
			{

				teamLogoLoader.display(((BaseApplication) getActivity().getApplication()).getPositionNames().get(player.getCurrentSeasonID()), teamLogo, DrawableResourceIds.logo_equipa_generico192x192, ImageType.IMAGE_TYPE_SEASON_TEAM_LOGO, true, false,
						true, false);
			}
			// The icon is only ever hidden here; nothing in this class makes it visible again.
			if (player.getIsFavoriteForGame() != 1)
			{
				favoriteIcon.setVisibility(View.GONE);
			}

			numberText.setText(String.valueOf(player.getPlayerNumber()));

			// Builds the full name: first Ana and last Silva give "Ana Silva", while a null or
			// empty last name gives just "Ana" with no trailing space.
			StringBuilder nameBuffer = new StringBuilder();
			nameBuffer.append(player.getNameFirst());
			if (player.getNameLast() != null && !player.getNameLast().equals(""))
			{
				nameBuffer.append(" ").append(player.getNameLast());
			}

			nameText.setText(nameBuffer.toString());

			countryText.setText(player.getCountry());
			try
			{
				// If conversion fails, the previous birth date text stays, the assertion fires
				// only when assertions are enabled, and an error notice is shown.
				birthDateText.setText(DateUtils.toDateString(player.getBirthDate()));
			}
			catch (Exception e)
			{
				assert false : "\n########\n" + "# FAIL in " + CommonUtils.callerLocation() + ".\n# " + "CONVERT BIRTH DATE FROM UTC" + " \n" + "########";
				Notifier.showMessage(getActivity(), e.getMessage(), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
			}

		    heightMetersText = (TextView)rootView.findViewById(ViewIds.tv_n4c_player_detail_hight);
			// The stored value is divided by 100 as a float, so 185 becomes 1.85 and is shown with
			// the meters label.
			float metersConvertion = (float) player.getHight() / 100;
			heightMetersText.setText(String.valueOf(metersConvertion) + " " + getString(StringResourceIds.TFVPlayerDetailFragment_meters));
			// The getHeight value is shown unchanged with the kilograms label.
			heightText.setText(String.valueOf(player.getHeight()) + " " + getString(StringResourceIds.TFVPlayerDetailFragment_kilograms));

			// Team and season names come from application maps keyed by current season id; a
			// missing or empty entry shows the None string instead of a blank.
			if (((BaseApplication) getActivity().getApplication()).getOpponentNames().get(player.getCurrentSeasonID()) != null  && !((BaseApplication) getActivity().getApplication()).getOpponentNames().get(player.getCurrentSeasonID()).equals(""))
			{
				teamNameText.setText((CharSequence) ((BaseApplication) getActivity().getApplication()).getOpponentNames().get(player.getCurrentSeasonID()));
			}
			else
			{
			    teamNameText.setText(getString(StringResourceIds.MISC_None));
			}

            if (((BaseApplication) getActivity().getApplication()).getExerciseNames().get(player.getCurrentSeasonID()) != null && !((BaseApplication) getActivity().getApplication()).getExerciseNames().get(player.getCurrentSeasonID()).equals(""))
            {
                seasonText.setText((CharSequence) ((BaseApplication) getActivity().getApplication()).getExerciseNames().get(player.getCurrentSeasonID()));
            }
            else
            {
                seasonText.setText(getString(StringResourceIds.MISC_None));
            }


            // Only the value 1 counts as active; any other value reads as No.
            if (player.getActive() == 1)
            {
                activeText.setText(getActivity().getResources().getString(StringResourceIds.MISC_Yes));
            }
			else
            {
                activeText.setText(getActivity().getResources().getString(StringResourceIds.MISC_No));
            }

			emailText.setText(player.getEmail());
			managerEmailText.setText(player.getManagerEmail());

			positionDescriptionText.setText(player.getExternalPositionDescription());

			// The position id is mapped to the PlayerPosition enum and then to its icon resource.
			positionIcon.setImageResource(EnumResourceMapper.getPlayerPositionResource(PlayerPosition.fromValue(player.getPositionID())));
			// The recent matches header shows only when at least one match is loaded.
			if (recentMatches != null && recentMatches.size() > 0)
			{
				((TextView)rootView.findViewById(ViewIds.tv_n4c_player_detail_recent_matches)).setVisibility(View.VISIBLE);
			}
			else
			{
				((TextView)rootView.findViewById(ViewIds.tv_n4c_player_detail_recent_matches)).setVisibility(View.GONE);
			}
			((ScrollView)rootView.findViewById(ViewIds.sv_n4c_player_detail)).smoothScrollTo(0, 0);
		}
	}

	@Override
	public void onClick(View v)
	{
		// Each of the four rows swaps the activity's custom layout container for a sub-screen with
		// slide animations, and the swap goes on the back stack so Back returns to this screen.
		if (v.getId() == ViewIds.rl_n4c_player_detail_player_stats)
		{
			// replace stats fragment
			getFragmentManager().beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout,
					PlayerStatsFragment.newInstance(coachId, player), "PLAYER_STATS_DETAIL").addToBackStack(null).commit();
		}
		else if (v.getId() == ViewIds.rl_n4c_player_detail_player_notes)
		{
			// replace notes fragment
			getFragmentManager().beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout,
					PlayerNotesListFragment.newInstance(coachId, player, StatsScope.ALL), "PLAYER_NOTES_LIST").addToBackStack(null).commit();
		}
		else if (v.getId() == ViewIds.rl_n4c_player_detail_alternative_positions)
		{
			// replace positions fragment
			getFragmentManager().beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout,
					AlternativePositionsFragment.newInstance(coachId, player), "PLAYER_POSITION_LIST").addToBackStack(null).commit();
		}
		else if (v.getId() == ViewIds.rl_n4c_player_detail_player_pictures)
		{
			// replace pictures fragment
			getFragmentManager().beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout,
					ImageGalleryFragment.newInstance(coachId, ImageType.IMAGE_TYPE_PLAYER_PICTURE, 0, player.getRowId()), "PLAYER_POSITION_LIST").addToBackStack(null).commit();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Restores the values written by onSaveInstanceState under the same keys; on first
		// creation the fields set by newInstance are kept.
		if (savedInstanceState != null)
		{
			coachId = savedInstanceState.getString("mCoachId");
			player = (TFVPlayer) savedInstanceState.getSerializable("mPlayer");
		}

		// Progress dialog shared by all four loader callbacks, each adding and removing its own
		// message id.
		this.resumeCallback = new CustomProgressDialog(getActivity());

		rootView = inflater.inflate(LayoutIds.n4c_player_detail_layout, container, false);

		applyBackground();

		TFVDalteRixClientActivity.getInstance().setHeader(false, false, true, getActivity().getResources().getString(StringResourceIds.MISC_PlayerDetails), null, false, null, false, false, null, false, false, null, false, false, null, false, 0, rootView);

		((ScrollView)rootView.findViewById(ViewIds.sv_n4c_player_detail)).setVerticalScrollBarEnabled(false);
		((ScrollView)rootView.findViewById(ViewIds.sv_n4c_player_detail)).setHorizontalScrollBarEnabled(false);

		// Starts empty for each new view until the competitions loader fills it.
		competitionsById = new SparseArray<TFVCompetition>();

		recentMatchesAdapter = new RecentMatchesAdapter(this, getActivity());
		// recentMatches may still be null here, or may hold the list loaded before the view was
		// rebuilt.
		recentMatchesAdapter.setMatches(recentMatches);

		recentMatchesListView = (ListViewWithNoScroll) rootView.findViewById(ViewIds.lv_n4c_player_detail_recent_matches);
		recentMatchesListView.setAdapter(recentMatchesAdapter);
		recentMatchesListView.setOnItemClickListener(this);
		recentMatchesListView.setDivider(null);
		recentMatchesListView.setDividerHeight(0);

		recentMatchesAdapter.notifyDataSetChanged();

		// Both image loaders decode to the medium photo size in both dimensions and are tied to
		// the signed-in user's id.
		teamLogoLoader = new ImageLoader(getActivity(), (int) getResources().getDimension(ResourceIds.default_layout_photo_size_medium), (int) getResources().getDimension(ResourceIds.default_layout_photo_size_medium), ((BaseApplication) (getActivity().getApplication())).getUser().getUserId());
		personPhotoLoader = new ImageLoader(getActivity(), (int) getResources().getDimension(ResourceIds.default_layout_photo_size_medium), (int) getResources().getDimension(ResourceIds.default_layout_photo_size_medium), ((BaseApplication) (getActivity().getApplication())).getUser().getUserId());

		personPicture = (ImageView) rootView.findViewById(ViewIds.iv_n4c_player_detail_personal_pic);
		teamLogo = (ImageView) rootView.findViewById(ViewIds.iv_n4c_player_detail_team_logo);
		favoriteIcon = (ImageView) rootView.findViewById(ViewIds.iv_n4c_player_detail_personal_favorite);
		positionIcon = (ImageView) rootView.findViewById(ViewIds.iv_n4c_player_detail_default_position);

		numberText = (TextView) rootView.findViewById(ViewIds.tv_n4c_player_detail_number);
		nameText = (TextView) rootView.findViewById(ViewIds.tv_n4c_player_detail_name);
		countryText = (TextView) rootView.findViewById(ViewIds.tv_n4c_player_detail_country);
		birthDateText = (TextView) rootView.findViewById(ViewIds.tv_n4c_player_detail_birth_date);
		heightMetersText = (TextView)rootView.findViewById(ViewIds.tv_n4c_player_detail_hight);

		heightText = (TextView) rootView.findViewById(ViewIds.tv_n4c_player_detail_height);
		teamNameText = (TextView) rootView.findViewById(ViewIds.tv_n4c_player_detail_team_name);
		seasonText = (TextView) rootView.findViewById(ViewIds.tv_n4c_player_detail_season);

		activeText = (TextView) rootView.findViewById(ViewIds.tv_n4c_player_detail_active);

		emailText = (TextView) rootView.findViewById(ViewIds.tv_n4c_player_detail_email_value);
		managerEmailText = (TextView) rootView.findViewById(ViewIds.tv_n4c_player_detail_manager_email_value);

		positionDescriptionText = (TextView) rootView.findViewById(ViewIds.tv_n4c_player_detail_default_position_description);

		((RelativeLayout) rootView.findViewById(ViewIds.rl_n4c_player_detail_alternative_positions)).setOnClickListener(this);
		((RelativeLayout) rootView.findViewById(ViewIds.rl_n4c_player_detail_player_notes)).setOnClickListener(this);
		((RelativeLayout) rootView.findViewById(ViewIds.rl_n4c_player_detail_player_stats)).setOnClickListener(this);
		((RelativeLayout) rootView.findViewById(ViewIds.rl_n4c_player_detail_player_pictures)).setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The tapped position indexes recentMatches directly, the same list the adapter was given,
		// and opens that game's notes for this coach.
		if (recentMatches.get(position) instanceof TFVGamePlayerNote)
		{
			// replace notes for game List fragment
			getFragmentManager().beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout,
					PlayerGameNotesFragment.newInstance(coachId, recentMatches.get(position)), "GAME_PLAYER_NOTES_DETAIL").addToBackStack(null).commit();
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
        // Competitions are requested first; then clearLoaders draws the player already held, so
        // the screen is filled before the player (35), recent-matches (37) and server update (36)
        // loaders report back.
        getLoaderManager().restartLoader(42, null, competitionsCallbacks);

		clearLoaders();
		getLoaderManager().restartLoader(35, null, playerCallbacks);
		getLoaderManager().restartLoader(37, null, recentMatchesCallbacks);
		getLoaderManager().restartLoader(36, null, serverUpdateCallbacks);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		// Keys must match those read in onCreateView, and the player goes in through
		// putSerializable so it survives recreation.
		outState.putString("mCoachId", coachId);
		outState.putSerializable("mPlayer", player);
		super.onSaveInstanceState(outState);
	}
}
