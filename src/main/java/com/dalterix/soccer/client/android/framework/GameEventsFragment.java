/*
 * Shows how game events are spread over the zones of the field for one game of a season.
 * onCreateView inflates the layout, maps each zone cell to its zone id, fills a ViewFlipper with
 * pages for each key event type and team, and then calls clearLoaders and updateViews.
 * clearLoaders decides which loaders to restart from the shared season, seasonLoaded, gameId, game
 * and gameSelected fields. onResume restarts loader 61 until a season is held. The header's extra
 * button opens GameSelectionFragment, and when this view is rebuilt afterwards the picked game id
 * is read from the activity's pending arguments before loading goes on.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dalterix.soccer.client.android.framework.gameevent.AppLimits;
import com.dalterix.soccer.client.android.framework.control.ImageLoader;
import com.dalterix.soccer.client.android.framework.model.GameEventOwner;
import com.dalterix.soccer.client.android.framework.model.GameEventType;
import com.dalterix.soccer.client.android.framework.model.ImageType;
import com.dalterix.soccer.client.android.framework.model.TFVGame;
import com.dalterix.soccer.client.android.framework.model.TFVSeason;
import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;
import com.dalterix.soccer.client.android.framework.utils.CustomProgressDialog;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;
import com.dalterix.soccer.client.android.framework.utils.ViewFlipperGestureListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GameEventsFragment extends BaseLoaderFragment implements View.OnClickListener, View.OnTouchListener
{
	String									coachId;
	private ImageView						homeLogoView;
	private ImageView						awayLogoView;
	private TextView						scoreView;
	private TextView						dateView;
	private ImageView						groundImage;
	ViewFlipper								eventFlipper;
	private GestureDetector					gestureDetector;
	private TableLayout						zonesTable;
	TFVSeason								season;
	TFVGame									game;
	/**
	 * While false, clearLoaders restarts loader 74 in addition to the game-level loader it picks.
	 */
	boolean									seasonLoaded;
	/**
	 * Selected game row id. Zero or less means no game is chosen, which makes clearLoaders restart
	 * loader 75.
	 */
	int										gameId;
	boolean									gameSelectionPending;
	boolean									gameSelected;

	/**
	 * Set just before the picker opens. The fragment instance stays on the back stack, so
	 * onCreateView sees the flag when it rebuilds the view and reads the picked game.
	 */
	private boolean							returningFromPicker;

	/**
	 * Zone cells keyed by the suffix of their resource entry name, for example "3" for a cell
	 * named tv_field_game_events_zone_3.
	 */
	private Map<String, TextView>			zoneViews;

	/**
	 * Each entry maps kDIC_KEY_ENTETIE_ID to a zone id String and kDIC_KEY_ENTETIE_VALUE to an
	 * Integer percentage. updateViews casts both without checking them.
	 */
	ArrayList<Map<String, Object>>			zoneStats;

	/**
	 * Keyed by the same integer stored as each flipper page's tag, so a page's tag leads to its
	 * event type and owner.
	 */
	SparseArray<GameEventSlot>				eventViews;

	private ImageLoader						imageLoader;

	private GamesPracticeLoader				seasonLoaderCallbacks	= new GamesPracticeLoader(this);
	private GameDetailsUpdateLoader			zoneLoaderCallbacks		= new GameDetailsUpdateLoader(this);
	private EventZonesLoader				gameLoaderCallbacks		= new EventZonesLoader(this);
	private PastGamesSeasonLoader			eventLoaderCallbacks	= new PastGamesSeasonLoader(this);
	private SeasonLoader					gameListLoaderCallbacks = new SeasonLoader(this);
	private FollowerGameLoader				gameEventLoaderCallbacks = new FollowerGameLoader(this);

	/**
	 * Inflates one flipper page labelled with the event description and its team, and tags the
	 * page with ret_tag so it can be matched back to eventViews.
	 */
	private View createEventView(LayoutInflater inflater, GameEventSlot gameEvent, int ret_tag)
	{
		View ret;
		View view;
		TextView name;

		ret = null;

		view = inflater.inflate(LayoutIds.n4c_event_view_flipper_item, null);

		name = (TextView) view.findViewById(ViewIds.tv_event_view_flipper_item_name);

		// getDimension returns pixels, and dividing by density gives a dp value that is then
		// applied as sp. For example, 24px at density 1.5 becomes 16sp.
		name.setTextSize(TypedValue.COMPLEX_UNIT_SP, getActivity().getResources().getDimension(ResourceIds.default_layout_text_size_medium) / getResources().getDisplayMetrics().density);
		// Produces text such as "<description> (<team>)". The team is the my-team string for
		// EVENT_OWNER_MY_TEAM and the opponent string for any other owner.
		name.setText(String.format(Locale.US, "%s (%s)", 
									AppLimits.getGameEventDescription(getActivity(), gameEvent.eventType), gameEvent.owner == GameEventOwner.EVENT_OWNER_MY_TEAM ? getActivity().getResources().getString(StringResourceIds.MISC_MyTeam_V2) : getActivity().getResources().getString(StringResourceIds.ModelPlayers_OpponentTeam_V2)));

		view.setTag(Integer.valueOf(ret_tag));

		ret = view;

		return ret;
	}

	/**
	 * coachId is kept in a field rather than in the arguments, so onSaveInstanceState has to store
	 * it for onCreateView to restore.
	 */
	public static GameEventsFragment newInstance(String coachId)
	{
		GameEventsFragment returnInstance = null;

		returnInstance = new GameEventsFragment();

		returnInstance.coachId = coachId;

		return returnInstance;
	}

	// Mirrors a zone id when the field is shown flipped
	private String formatEventIndex(String id, int max)
	{
		String ret = "";

		// Counts ids down from max. With 6 zones, "2" becomes "5" and "6" becomes "1". A
		// non-numeric id makes Integer.parseInt throw NumberFormatException.
		ret = String.valueOf(max - Integer.parseInt(id) + 1);

		return ret;
	}

	/**
	 * Does nothing while season is null. Otherwise it restarts loader 74 whenever seasonLoaded is
	 * false, then checks its conditions in order and picks exactly one of 75, 62, 64 or 63.
	 */
	final void clearLoaders()
	{
		if (season != null)
		{
			if (!seasonLoaded)
			{
				getLoaderManager().restartLoader(74, null, seasonLoaderCallbacks);
			}

			// Example: gameId 0 restarts 75. gameId 12 with no game, or with a game of another row
			// id, restarts 62. gameId 12 with game row 12 restarts 64 if gameSelected is set, and
			// 63 otherwise.
			if (gameId <= 0)
			{
				getLoaderManager().restartLoader(75, null, eventLoaderCallbacks);
			}
			else
				if (gameId > 0 && (game == null || game.getRowId() != gameId))
			{
				getLoaderManager().restartLoader(62, null, gameEventLoaderCallbacks);
			}
			else if (gameSelected)
			{
				getLoaderManager().restartLoader(64, null, zoneLoaderCallbacks);
			} else {
				getLoaderManager().restartLoader(63, null, gameLoaderCallbacks);
			}
		}
	}

	/**
	 * Redraws the header and the zone grid from game, season and zoneStats. It needs rootView,
	 * dateView, scoreView, zonesTable, groundImage, zoneViews and imageLoader to be set already,
	 * which onCreateView does before calling it.
	 */
	final void updateViews()
	{
		if (game != null)
		{
			dateView.setVisibility(View.VISIBLE);
			scoreView.setVisibility(View.VISIBLE);

			// The logo fields are looked up again on each call. At home they point at the home and
			// away slots. Away, they are swapped, so homeLogoView always holds this team's logo
			// and the score reads home side first.
			if (game.getAtHome() == 1)
			{
				String score = "";

				homeLogoView = (ImageView) rootView.findViewById(ViewIds.iv_field_game_events_logo_home);

				awayLogoView = (ImageView) rootView.findViewById(ViewIds.iv_field_game_events_logo_away);

				score = String.format(Locale.US, "%d - %d", game.getScoreMyTeam(), game.getScoreOppositeTeam());

				scoreView.setText(score);
			}
			else
			{
				String score = "";

				homeLogoView = (ImageView) rootView.findViewById(ViewIds.iv_field_game_events_logo_away);

				awayLogoView = (ImageView) rootView.findViewById(ViewIds.iv_field_game_events_logo_home);

				// Away game example: with this team on 2 and the opponent on 1, the text is "1 -
				// 2".
				score = String.format(Locale.US, "%d - %d", game.getScoreOppositeTeam(), game.getScoreMyTeam());

				scoreView.setText(score);
			}

			// A null or empty date leaves the previous text in place, and a date that fails to
			// convert is shown as empty instead of breaking the redraw.
			if (game.getDate() != null && !game.getDate().equals(""))
			{
				try
				{
					dateView.setText(DateUtils.toDateString(game.getDate()));
				}
				catch (Exception e)
				{
					dateView.setText("");
				}
			}

			if (game.getOppositeTeamLogo() != null && !game.getOppositeTeamLogo().equals(""))
			{
				imageLoader.display(game.getOppositeTeamLogo(), awayLogoView, DrawableResourceIds.calendario_calendar_unknow_icon, ImageType.IMAGE_TYPE_OPONENT_LOGO, true, false, true, false);
			}
			else
			{
				imageLoader.display("", awayLogoView, DrawableResourceIds.calendario_calendar_unknow_icon, ImageType.IMAGE_TYPE_OPONENT_LOGO, true, false, true, false);
			}

			// The team logo comes from the game's external season. When that season or its logo is
			// missing or empty, an empty url is passed with the generic team logo resource.
			if (game.getExternalSeason() != null && game.getExternalSeason().getTeamLogo() != null && !game.getExternalSeason().getTeamLogo().equals(""))
			{
				imageLoader.display(game.getExternalSeason().getTeamLogo(), homeLogoView, DrawableResourceIds.logo_equipa_generico192x192, ImageType.IMAGE_TYPE_SEASON_TEAM_LOGO, true, false, true, false);
			}
			else
			{
				imageLoader.display("", homeLogoView, DrawableResourceIds.logo_equipa_generico192x192, ImageType.IMAGE_TYPE_SEASON_TEAM_LOGO, true, false, true, false);
			}
		}
		else
		{
			// With no game, both slots go back to their layout positions and placeholder images.
			// Date and score are hidden but keep their space.
			homeLogoView = (ImageView) rootView.findViewById(ViewIds.iv_field_game_events_logo_home);
			awayLogoView = (ImageView) rootView.findViewById(ViewIds.iv_field_game_events_logo_away);
			dateView.setVisibility(View.INVISIBLE);
			scoreView.setVisibility(View.INVISIBLE);

			awayLogoView.setImageResource(DrawableResourceIds.calendario_calendar_unknow_icon);
			homeLogoView.setImageResource(DrawableResourceIds.logo_equipa_generico192x192);

			// Without a game, the season's own team logo is used when present.
			if (season != null && season.getTeamLogo() != null && !season.getTeamLogo().equals(""))
			{
				imageLoader.display(season.getTeamLogo(), homeLogoView, DrawableResourceIds.logo_equipa_generico192x192, ImageType.IMAGE_TYPE_SEASON_TEAM_LOGO, true, false, true, false);
			}
			else
			{
				imageLoader.display("", homeLogoView, DrawableResourceIds.logo_equipa_generico192x192, ImageType.IMAGE_TYPE_SEASON_TEAM_LOGO, true, false, true, false);
			}
		}

		// A null or empty zoneStats hides the zone grid while keeping its space in the layout.
		if (zoneStats != null && zoneStats.size() > 0)
		{
			zonesTable.setVisibility(View.VISIBLE);

			// A game not played at home uses the flipped field image and mirrors each zone id
			// through formatEventIndex, with the list size as the highest id, so the percentages
			// line up with the flipped drawing. Every id, mirrored or not, must match a key of
			// zoneViews, or get returns null and setText throws.
			if (game != null && game.getAtHome() != 1)
			{
				groundImage.setImageResource(DrawableResourceIds.diversas_field_zones2_flip);

				for (int i = 0; i < zoneStats.size(); i++)
				{
					// Only positive values are shown, for example "35%". Zero or less clears the
					// cell, so a value from an earlier draw does not remain.
					if (((Integer) zoneStats.get(i).get("kDIC_KEY_ENTETIE_VALUE")).intValue() > 0)
					{
						zoneViews.get(formatEventIndex((String) zoneStats.get(i).get("kDIC_KEY_ENTETIE_ID"), zoneStats.size())).setText(String.format(Locale.US, "%d%%", ((Integer) zoneStats.get(i).get("kDIC_KEY_ENTETIE_VALUE"))));
					}
					else
					{
						zoneViews.get(formatEventIndex((String) zoneStats.get(i).get("kDIC_KEY_ENTETIE_ID"), zoneStats.size())).setText("");
					}
				}
			}
			else
			{
				// At home, or with no game, ids map straight onto the zone cells of the normal
				// field image.
				groundImage.setImageResource(DrawableResourceIds.diversas_field_zones2);

				for (int i = 0; i < zoneStats.size(); i++)
				{
					if (((Integer) zoneStats.get(i).get("kDIC_KEY_ENTETIE_VALUE")).intValue() > 0)
					{
						zoneViews.get((String) zoneStats.get(i).get("kDIC_KEY_ENTETIE_ID")).setText(String.format(Locale.US, "%d%%", (Integer) zoneStats.get(i).get("kDIC_KEY_ENTETIE_VALUE")));
					}
					else
					{
						zoneViews.get((String) zoneStats.get(i).get("kDIC_KEY_ENTETIE_ID")).setText("");
					}
				}
			}
		}
		else
		{
			zonesTable.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v)
	{
		// Only the header's extra button is handled here; any other view is ignored.
		if (v.getId() == ViewIds.iv_tfv_nd_n4c_sm_menu_extra_button)
		{
				returningFromPicker = true;

				// Season row id 0 is passed when no season is held.
				int selectedSeasonId = 0;

				if (season != null)
				{
					selectedSeasonId = season.getRowId();
				}

				GameSelectionFragment f = GameSelectionFragment.newInstance(coachId, selectedSeasonId);

				Bundle extras = new Bundle();

				// The current gameId goes along with the picker. The picked id comes back through
				// TFVDalteRixClientActivity.takePendingArgs, which is read in onCreateView.
				extras.putInt("com.dalterix.soccer.client.android.extra_game_selected", gameId);

				f.setArguments(extras);

				// replace with addToBackStack keeps this fragment instance. Going back rebuilds
				// its view but keeps fields such as season, game and returningFromPicker.
				getFragmentManager().beginTransaction()
									 .setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out)
									 .replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, f, "GAME_LIST")
									 .addToBackStack(null)
									 .commit();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View ret = null;

		if (savedInstanceState != null)
		{
			coachId = savedInstanceState.getString("mCoachId");
		}

		resumeCallback = new CustomProgressDialog(getActivity());

		rootView = inflater.inflate(LayoutIds.n4c_field_game_events_layout, container, false);

		applyBackground();

		TFVDalteRixClientActivity.getInstance().setHeader(false, false, true, getActivity().getResources().getString(StringResourceIds.TFVStatsByFieldZoneV2TVC_TITLE_EventsDistribution), this, false, null, false, false, null, false, false, null, false, false, null, false, 0, rootView);

		if (returningFromPicker)
		{
			returningFromPicker = false;
			gameSelectionPending = true;

			// A null pending result keeps the previous gameId. Otherwise the first element must be
			// an Integer game id.
			Object[] result = TFVDalteRixClientActivity.takePendingArgs();

			if (result != null)
			{
				gameId = (Integer) result[0];
			}

			// Dropping a game of another row id, together with its zone stats, keeps updateViews
			// (called later in this method) from drawing the old game.
			if (game != null && game.getRowId() != gameId)
			{
				game = null;
				zoneStats = null;
			}
			
			if (gameId > 0)
			{
				gameSelected = true;
			}
		}

		// Loaders are restarted before the views are looked up; clearLoaders itself reads only
		// state fields and touches no views.
		clearLoaders();

		this.groundImage = (ImageView) rootView.findViewById(ViewIds.iv_field_game_events_ground);
		this.scoreView = (TextView) rootView.findViewById(ViewIds.tv_field_game_events_score);
		this.dateView = (TextView) rootView.findViewById(ViewIds.tv_field_game_events_date);

		zoneViews = new HashMap<String, TextView>();

		zonesTable = (TableLayout) rootView.findViewById(ViewIds.tl_field_game_events_zones);

		for (int i = 0; i < zonesTable.getChildCount(); i++)
		{
			View child = null;

			child = zonesTable.getChildAt(i);

			if (child instanceof TableRow)
			{
				for (int j = 0; j < ((TableRow) child).getChildCount(); j++)
				{
					View cell = null;

					cell = ((TableRow) child).getChildAt(j);

					if (cell instanceof TextView)
					{
						String zoneTagTmp = null;

						zoneTagTmp = getActivity().getResources().getResourceEntryName(cell.getId());

						// Strips the tv_field_game_events_zone_ prefix from the cell's entry name.
						// A TextView cell with no id makes getResourceEntryName throw, and a name
						// shorter than the prefix makes substring throw.
						zoneViews.put(zoneTagTmp.substring("tv_field_game_events_zone_".length(), zoneTagTmp.length()), (TextView) cell);
					}
				}
			}
		}

		eventFlipper = (ViewFlipper) rootView.findViewById(ViewIds.flipper_field_events_zone_select_an_event);

		// Touches on the flipper reach this detector through onTouch.
		gestureDetector = new GestureDetector(getActivity(), new ViewFlipperGestureListener(getActivity(), eventFlipper, 120, 200));

		eventFlipper.setOnTouchListener(this);

		// The extra button belongs to the activity's header, so it is looked up on the activity
		// and may be absent.
		View view = getActivity().findViewById(ViewIds.iv_tfv_nd_n4c_sm_menu_extra_button);

		if (view != null)
		{
			view.setVisibility(View.VISIBLE);

			view.setOnClickListener(this);
		}

		imageLoader = new ImageLoader(getActivity(), 0, 0, coachId);

		eventViews = new SparseArray<GameEventSlot>();

		int i = 0;

		// Each key event type except GAME_EVENT_UNKNOW gets two pages, this team first and then
		// the opponent, with tags counting up from 0. Three types give tags 0 to 5: even for this
		// team, odd for the opponent.
		for (GameEventType type : AppLimits.getKeyEventTypes())
		{
			if (type != GameEventType.GAME_EVENT_UNKNOW)
			{
				GameEventSlot eventTmp = null;

				eventTmp = new GameEventSlot(this);
				eventTmp.eventType = type;
				eventTmp.owner = GameEventOwner.EVENT_OWNER_MY_TEAM;

				eventViews.put(i, eventTmp);

				eventFlipper.addView(createEventView(inflater, eventTmp, i));

				i++;

				eventTmp = new GameEventSlot(this);
				eventTmp.eventType = type;
				eventTmp.owner = GameEventOwner.EVENT_OWNER_OPPONENT_TEAM;

				eventViews.put(i, eventTmp);

				eventFlipper.addView(createEventView(inflater, eventTmp, i));

				i++;
			}
		}
		
		// Draws whatever game and stats the fragment still holds, or placeholders when it holds
		// none.
		updateViews();

		ret = rootView;

		return ret;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Loader 61 is restarted on every resume for as long as season is null.
		if (season == null)
		{
			getLoaderManager().restartLoader(61, null, gameListLoaderCallbacks);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		// Saved under the same key that onCreateView reads back.
		outState.putString("mCoachId", coachId);

		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Feeds the gesture detector first and then reruns clearLoaders. Returning true consumes
		// the event, so the flipper's own onTouchEvent does not run.
		gestureDetector.onTouchEvent(event);

		clearLoaders();

		return true;
	}
}
