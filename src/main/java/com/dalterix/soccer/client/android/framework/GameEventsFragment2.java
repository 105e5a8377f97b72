/*
 * Shows a game's events list together with the three most-voted substitution suggestions, and
 * routes taps to game details, to the substitution voting screen or to a manual sync. onCreateView
 * builds a player lookup by row id, fills the suggestion rows, and posts ShowEventsRunnable to
 * attach the events adapter half a second later; onResume then starts the events and votes
 * loaders. Loaders use id 30 for events, 73 for votes and 76 for the sync, and restarting an id
 * replaces the load already running under it. reloadIfChanged restarts the sync only once both
 * gameReady and votesLoaded hold, and onStop cancels any pending reloadVotesRunnable.
 */
package com.dalterix.soccer.client.android.framework;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.gameevent.EventType;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.Constants.TFVEnum_GameVotingState;
import com.dalterix.soccer.client.android.framework.model.GameEventType;
import com.dalterix.soccer.client.android.framework.model.TFVCompetition;
import com.dalterix.soccer.client.android.framework.model.TFVGame;
import com.dalterix.soccer.client.android.framework.model.TFVGameEvent;
import com.dalterix.soccer.client.android.framework.model.TFVPlayer;
import com.dalterix.soccer.client.android.framework.model.TFVSubsOfTheMatchVote;
import com.dalterix.soccer.client.android.framework.model.TFVVotesAndSubsOfGame;
import com.dalterix.soccer.client.android.framework.model.db.TFVCompetitionDbAdapter;
import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;
import com.dalterix.soccer.client.android.framework.utils.CustomProgressDialog;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;
import com.dalterix.soccer.client.android.framework.views.ListViewWithNoScroll;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as its own click listener for the header buttons, the suggest-sub text and the rows of the
 * events list.
 */
public class GameEventsFragment2 extends BaseLoaderFragment implements View.OnClickListener, AdapterView.OnItemClickListener
{
    /**
     * Returned by newInstance when its coachId and game equal the requested ones, so the same
     * fragment object is reused instead of a new one being built.
     */
    private static GameEventsFragment2 instance;
    ListViewWithNoScroll eventsList;
	TFVCompetition competition;
	TFVGame game;
	String coachId;
	
	TFVVotesAndSubsOfGame votesAndSubs;
    private TextView suggestSubView;
	private ImageView menuIcon;
	/**
	 * gameReady and votesLoaded together gate reloadIfChanged; until both are true it returns
	 * without comparing anything.
	 */
	private boolean gameReady;
	boolean votesLoaded;
	GameEventsAdapter eventsAdapter;
	private ArrayList<String[]> suggestedSubs;
	
	/**
	 * Starts as unknown; onClick opens the substitution screen only while this is
	 * GAME_VOTE_STATE_OPEN, and any other value produces a disabled or game-ended message.
	 */
	TFVEnum_GameVotingState votingState = TFVEnum_GameVotingState.GAME_VOTE_STATE_UNKNOW; 
	
	// helpers
    private LinearLayout suggestValuesLayout;
    ScrollView scrollView;
    private LayoutInflater layoutInflater;
    /**
     * Keyed by player row id and filled in onCreateView before clearLoaders runs, because
     * buildSuggestedSubs and onItemClick turn player ids into first names through it.
     */
    SparseArray<TFVPlayer> playersById; //map
    
    // helpers
    GameEventsLoaderCallbacks eventsLoaderCallbacks = new GameEventsLoaderCallbacks(this);
	private GameRecordsLoaderCallbacks2 syncLoaderCallbacks = new GameRecordsLoaderCallbacks2(this);
	VotesLoaderCallbacks votesLoaderCallbacks = new VotesLoaderCallbacks(this);
	
	
	/**
	 * Only reloadVotesRunnable is cancelled through this handler; the delayed ShowEventsRunnable
	 * is posted on a separate Handler, which onStop does not touch.
	 */
	Handler handler = new Handler();
	final Runnable reloadVotesRunnable = new ReloadVotesRunnable(this);



    /**
     * Reuses the cached instance only when both coachId and game compare equal. Otherwise a new
     * fragment gets the arguments as plain fields rather than a Bundle, so onSaveInstanceState is
     * what carries them across recreation.
     */
    public static GameEventsFragment2 newInstance(String coachId, TFVGame game)
    {
        GameEventsFragment2 f;
        if(instance!=null && instance.coachId.equals(coachId) && instance.game.equals(game))
        {
            f = instance;
        }
        else
        {
            f = new GameEventsFragment2();

            f.coachId = coachId;
            f.game = game;
        }

        return f;
    }
    
	/**
	 * Rebuilds the suggested-substitution rows. Each suggestion becomes an inflated row holding
	 * the incoming name and the outgoing name with its percentage, and a 1-pixel full-width
	 * divider goes between rows but not before the first. The second list divider is shown only
	 * when at least one suggestion exists. Inflating with a null parent is why InflateParams is
	 * suppressed.
	 */
	@SuppressLint("InflateParams")
	private void clearLoaders()
	{
		suggestedSubs = buildSuggestedSubs();
		
		if(suggestedSubs != null && suggestedSubs.size() > 0)
		{
			// Both branches clear the old rows first, so repeated calls never stack duplicate
			// suggestions.
			suggestValuesLayout.removeAllViews();
			
			for(int i=0; i < suggestedSubs.size(); i++)
			{
				if (i > 0)
				{
					View divider = new View(getActivity());
					divider.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
					divider.setBackgroundColor(getActivity().getResources().getColor(android.R.color.background_dark));
					suggestValuesLayout.addView(divider);
				}

				RelativeLayout rltSubItemLayout = (RelativeLayout)layoutInflater.inflate(LayoutIds.n4c_top_sub_item, null);

				final TextView tvIn = (TextView) rltSubItemLayout.findViewById(ViewIds.tv_n4c_top_sub_item_in);
				tvIn.setText(suggestedSubs.get(i)[0]);
				final TextView tvOut = (TextView) rltSubItemLayout.findViewById(ViewIds.tv_n4c_top_sub_item_out);
				tvOut.setText(suggestedSubs.get(i)[1]);

				suggestValuesLayout.addView(rltSubItemLayout);
			}
			rootView.findViewById(ViewIds.v_game_events_list_divider2).setVisibility(View.VISIBLE);
		}
		else
		{
			suggestValuesLayout.removeAllViews();
			rootView.findViewById(ViewIds.v_game_events_list_divider2).setVisibility(View.GONE);
		}
	}

	/**
	 * Restarts the sync loader when the vote data is out of step with the game. That happens when
	 * its event count differs from the game's events, where a null event list counts as 0, or when
	 * its last-change date differs. For example, 5 counted events against 6 in the game triggers a
	 * restart even if the dates match.
	 */
	final  void reloadIfChanged()
	{
		if(!gameReady || !votesLoaded)
		{
			return;// nao faz sentido continuar, necessita que os 2 estejam ready
		}

		final int numEventsInGame = votesAndSubs.getNumEventsInGame();
		final String lastChangeDateVotesAndSubs = votesAndSubs.getGameLastChangeDate();

		boolean reloadVotesAndSubs = numEventsInGame != (game.getExternalGameEvents()!=null ? game.getExternalGameEvents().size() : 0);
		// The non-short-circuit | still evaluates the date comparison when the count already
		// differs; the boolean result is the same as with ||.
		reloadVotesAndSubs = reloadVotesAndSubs | !lastChangeDateVotesAndSubs.equals(game.getLastChangeDate());

		if(reloadVotesAndSubs)
		{
			// Id 76 is the same loader the sync button restarts, so a call here replaces any sync
			// already running.
			getLoaderManager().restartLoader(76, null, syncLoaderCallbacks);
		}

	}



    /**
     * Keeps the three highest-voted substitutions in s1 to s3, shifting the lower slots down on
     * each insert, and sums all votes. Because the test is a strict >, a tie keeps the earlier
     * entry higher: votes 4, 7, 2, 7 end as s1 = first 7, s2 = second 7, s3 = 4, with a total of
     * 20. Returns null when there is no vote data or the total is 0.
     */
    private ArrayList<String[]> buildSuggestedSubs() {
		TFVSubsOfTheMatchVote s1=null,s2=null,s3=null;

		int totalVotos=0;

		// Votes are fetched for the user's default following coach, not this fragment's coachId
		// field, and for the game's row id.
		TFVVotesAndSubsOfGame result = ((BaseApplication)getActivity().getApplication()).getUser().getCurrentVotesAndSubs(getActivity(), true, ((BaseApplication)getActivity().getApplication()).getUser().getDefaultFollowingCoachId(), game.getRowId());

		ArrayList<String[]> suggestions = null;

		if (result!=null)
		{
			if(result.getSubsOfTheMatchVotes().size()>0)
			{
				for (int i=0;i<result.getSubsOfTheMatchVotes().size();i++)
				{
					// Null entries are skipped and add nothing to the total.
					if (result.getSubsOfTheMatchVotes().get(i)!=null)
					{
						if (s1==null || result.getSubsOfTheMatchVotes().get(i).getVotes()>s1.getVotes())
						{
							s3 = s2;
							s2 = s1;
							s1 = result.getSubsOfTheMatchVotes().get(i);
						}
						else if (s2==null || result.getSubsOfTheMatchVotes().get(i).getVotes()>s2.getVotes())
						{
							s3 = s2;
							s2 = result.getSubsOfTheMatchVotes().get(i);
						}
						else if (s3==null || result.getSubsOfTheMatchVotes().get(i).getVotes()>s3.getVotes())
						{
							s3 = result.getSubsOfTheMatchVotes().get(i);
						}

						totalVotos += result.getSubsOfTheMatchVotes().get(i).getVotes();
					}
				}

				if(totalVotos > 0)
				{
					suggestions = new ArrayList<String[]>();

					if (s1!=null)
					{
						// Percentages use integer division and the format always prints .00: 7 of
						// 20 votes gives 700/20 = 35, shown as 35.00%, while 2 of 3 gives 66 and
						// drops the fraction.
						suggestions.add(new String[] { String.format(Locale.US, "%s", playersById.get(s1.getPlayerInId()).getNameFirst() ), String.format(Locale.US, "%s (%d.00%% %s)", playersById.get(s1.getPlayerOutId()).getNameFirst(), ((s1.getVotes()*100)/totalVotos), getActivity().getResources().getString(StringResourceIds.MISC_Votes_V6))});
					}

					if (s2!=null)
					{
						suggestions.add(new String[] { String.format(Locale.US, "%s", playersById.get(s2.getPlayerInId()).getNameFirst() ), String.format(Locale.US, "%s (%d.00%% %s)", playersById.get(s2.getPlayerOutId()).getNameFirst(), ((s2.getVotes()*100)/totalVotos), getActivity().getResources().getString(StringResourceIds.MISC_Votes_V6))});
					}

					if (s3!=null)
					{
						suggestions.add(new String[] { String.format(Locale.US, "%s", playersById.get(s3.getPlayerInId()).getNameFirst() ), String.format(Locale.US, "%s (%d.00%% %s)", playersById.get(s3.getPlayerOutId()).getNameFirst(), ((s3.getVotes()*100)/totalVotos), getActivity().getResources().getString(StringResourceIds.MISC_Votes_V6))});
					}
				}
			}
		}

		return suggestions;
	}
     
    /**
     * A second-half end event proves at once that the game is over. Otherwise the game counts as
     * over once 120 minutes have passed since its parsed start date; a start at 18:00 counts as
     * over just after 20:00. Any exception on that path, such as an unparsable date, leaves the
     * answer false.
     */
    private boolean isGameOver()
    {
        boolean isEnd = false;
         
        if(game!=null && game.getExternalGameEvents()!=null)
        {
            for(int i=0; i < game.getExternalGameEvents().size(); i++)
            {
                if (game.getExternalGameEvents().get(i).getEventID()==GameEventType.GAME_EVENT_SECOND_PART_END.getValue())
                {
                    return true;
                }
            }
 
        }
 
        try
        {        
            Calendar cal = Calendar.getInstance(Locale.getDefault());
            cal.setTime(DateUtils.parseDate(game.getDate()));
            cal.add(Calendar.MINUTE, 120);
            final Date endDate = cal.getTime();
            final Date currentDate = new Date(System.currentTimeMillis());
 
            isEnd = endDate.before(currentDate);
        }
        catch(Exception e){}
 
        return isEnd;
    }
    
     
    /**
     * Dispatches on the tapped view id. The header's left extra option opens game details, the
     * suggest-sub text opens substitution voting or explains why it is closed, and the header sync
     * button forces a sync. Both fragment swaps replace the same activity container with right and
     * left slide animations and go onto the back stack.
     */
    @Override
    public void onClick(View v) {
    	if(v.getId() == ViewIds.tfv_nd_n4c_sm_menu_extra_option_left){
    	    getFragmentManager().beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, GameDetailsFragment.newInstance(((BaseApplication)getActivity().getApplication()).getUser().getDefaultFollowingCoachId(), game), "GAME_DETAIL").addToBackStack(null).addToBackStack(null).commit();
		}else if(v.getId() == ViewIds.tv_n4c_game_events_list_suggest_sub){
			
			if(votingState == TFVEnum_GameVotingState.GAME_VOTE_STATE_OPEN)
			{
				// Zero or negative remaining votes blocks the substitution screen and shows an
				// error instead.
				if(votesAndSubs.getSubsRemaningVotes()<=0)
				{
					Notifier.showMessage(getActivity(), getActivity().getResources().getString(StringResourceIds.TFVGameDetailsVC_ALERT_YouHaveAlreadyUsedAllYourVotesForThisMatch_V6), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, null);
				}
				else
				{
					// Passes the ids that votesAndSubs currently holds for players in and players
					// out along with the coach and game.
					getFragmentManager().beginTransaction().setCustomAnimations(AnimationRes.fragment_transition_to_right_in, AnimationRes.fragment_transition_to_right_out, AnimationRes.fragment_transition_to_left_in, AnimationRes.fragment_transition_to_left_out).replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, SubstitutionFragment.newInstance(coachId, game, votesAndSubs.getSubsOfTheMatchIdsToIn(), votesAndSubs.getSubsOfTheMatchIdsToOut()), "SUBSTITUTION_LIST").addToBackStack(null).commit();
				}
				
			}
			else
			{
                // When voting is not open, the message tells a finished game apart from voting
                // that is disabled for any other reason.
                if (isGameOver())
                {
                    Notifier.showMessage(getActivity(), getActivity().getResources().getString(StringResourceIds.TFVGameDetailsVC_ALERT_VotingDisabledGameEnd_V7), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, null);
                }
                else
                {
                	Notifier.showMessage(getActivity(), getActivity().getResources().getString(StringResourceIds.TFVGameDetailsVC_JSNOTIFIER_VotingIsDisabled_V7), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, null);
                }
				
			}
			
			
		}
    	else if(v.getId() == ViewIds.iv_tfv_nd_n4c_sm_menu_extra_button)
    	{
    	    // The pending vote reload is cancelled first so that it does not fire during the
    	    // manual sync.
    	    handler.removeCallbacks(reloadVotesRunnable);
    		getLoaderManager().restartLoader(76, null, syncLoaderCallbacks);
    	}

    }
     
    /**
     * Restores coachId, game and competition from the keys written in onSaveInstanceState, then
     * builds the view. Order matters here: playersById and suggestValuesLayout must be set before
     * clearLoaders, which reads both.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         
    	if(savedInstanceState!=null){
            coachId = savedInstanceState.getString("mCoachId");
            game = (TFVGame) savedInstanceState.getSerializable("mGame");
            competition = (TFVCompetition)savedInstanceState.getSerializable("mCompetition");
        }
                  
        resumeCallback = new CustomProgressDialog(getActivity());
         
        rootView = inflater.inflate(LayoutIds.n4c_game_events_list_layout, container, false);
        applyBackground();
         
        TFVDalteRixClientActivity.getInstance().setHeader(false, false, false, null, this, true, getActivity().getResources().getString(StringResourceIds.MISC_Details), false, false, null, false, true, getActivity().getResources().getString(StringResourceIds.MISC_Events_V2),true,false,null,true,DrawableResourceIds.ic_popup_sync_1,rootView);

        layoutInflater = inflater;

        scrollView = (ScrollView) rootView.findViewById(ViewIds.game_events_list_scrollview);

        final TFVGame gameBase  = game;

        playersById = new SparseArray<TFVPlayer>();
        
        // The game's players fill playersById; a null player list leaves the map empty.
        final ArrayList<TFVPlayer> playerList = gameBase.getExternalPlayersInMatch();
        
        if (playerList!=null)
        {
	        for(int i=0; i < playerList.size(); i++)
	        {
	        	playersById.put(playerList.get(i).getRowId(), playerList.get(i));
	
	        }
        }
        
        // The sync button belongs to the activity's header, so it is looked up in the activity
        // rather than in rootView.
        menuIcon=((ImageView)(getActivity().findViewById(ViewIds.iv_tfv_nd_n4c_sm_menu_extra_button)));
        
        suggestSubView=(TextView)rootView.findViewById(ViewIds.tv_n4c_game_events_list_suggest_sub);
		suggestSubView.setOnClickListener(this);
         
        eventsAdapter = new GameEventsAdapter(this, getActivity());
		suggestValuesLayout=(LinearLayout)rootView.findViewById(ViewIds.ll_n4c_game_events_list_suggest_sub_values);
        // load votos e subs
		clearLoaders();
		eventsList=(ListViewWithNoScroll)rootView.findViewById(ViewIds.lv_n4c_game_events_list);
		
		// ShowEventsRunnable attaches the adapter 500 ms later, on a new Handler that onStop does
		// not cancel.
		new Handler().postDelayed(new ShowEventsRunnable(this), 500);
  
        eventsList.setOnItemClickListener(this);
         
        if(game!=null)
        {
        	menuIcon.setImageResource(DrawableResourceIds.ic_popup_sync_1);
        	menuIcon.setVisibility(View.VISIBLE);
            try {
                // If the database lookup throws, competition stays null and onResume tries the
                // lookup again.
                final TFVCompetitionDbAdapter compDbA = new TFVCompetitionDbAdapter(getActivity(), coachId); 
                competition = compDbA.selectWithId(game.getCompetitionId());
            } catch (Exception e) {
                e.printStackTrace();
            }        
        }
        else
        {
        	menuIcon.setVisibility(View.GONE);
        } 
        eventsAdapter.setNotifyOnChange(true);
         
        return rootView;
    }
      
    /**
     * Only player notes and team events show a message. A note shows its text. A team event lists
     * the first names of the players on the field at that moment, joined by ", " and skipping ids
     * of 0 or below and ids missing from playersById; for ids [3, 0, 9] where 9 is unknown, only
     * player 3's name is shown.
     */
    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        final TFVGameEvent item = (TFVGameEvent) adapter.getItemAtPosition(position);
        
        if(item.getEventType() == EventType.EVENT_TYPE_PLAYER_NOTE.getValue() 
           || item.getEventType() == EventType.EVENT_TYPE_TEAM_EVENT.getValue())
        {                  
            String message = "";
            
            if (item.getEventType() == EventType.EVENT_TYPE_PLAYER_NOTE.getValue()) 
            {
            	message = item.getEventTextNote();
            } 
            else if (item.getEventType() != EventType.EVENT_TYPE_PLAYER_EVENT.getValue() 
                     && item.getEventType() != EventType.EVENT_TYPE_DUAL_PLAYERS.getValue()) 
            {
                // for "unknown" event types
                if (item.getEventType() == EventType.EVENT_TYPE_TEAM_EVENT.getValue())
                {
                	final TFVGameEvent gevent = item;

        			StringBuilder sb = new StringBuilder();
        			if (gevent.getExternalPlayerIdsInFieldOnEventMoment()!=null && gevent.getExternalPlayerIdsInFieldOnEventMoment().size()>0)
        			{
        				for (int j=0;j<gevent.getExternalPlayerIdsInFieldOnEventMoment().size();j++)
        				{
        					int playerId = gevent.getExternalPlayerIdsInFieldOnEventMoment().get(j);

        					if (playerId>0) 
        					{
        						TFVPlayer playerSelected = playersById.get(playerId);

        						if (playerSelected!=null)
        						{
        							if (sb.length()>0)
        							{
        								sb.append(", ");
        							}
        							sb.append(playerSelected.getNameFirst());
        						}
        					}
        				}
        			}

        			message = sb.toString();
                }
            }
            else
            {
                message = null;
            }
            
            Notifier.showMessage(getActivity(), message, NotifierMessageType.JSNotifier_MESSAGE_TYPE_INFO, false, null);
        }
         
    }
     
     
    @Override
    public void onResume() {
        super.onResume();

        // The competition is loaded here only if onCreateView did not load it. When there is no
        // game, the sync icon is hidden.
        if(game!=null && competition==null)
        {
        	menuIcon.setImageResource(DrawableResourceIds.ic_popup_sync_1);
        	menuIcon.setVisibility(View.VISIBLE);
            try {
                final TFVCompetitionDbAdapter compDbA = new TFVCompetitionDbAdapter(getActivity(), coachId); 
                competition = compDbA.selectWithId(game.getCompetitionId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }    
        else if(game==null)
        {
        	menuIcon.setVisibility(View.GONE);
        }
        
		// An empty adapter means the events have not been loaded yet, so loader 30 starts; a
		// filled adapter is left alone on resume.
		if (eventsAdapter.getCount() == 0) {
			getLoaderManager().restartLoader(30, null,eventsLoaderCallbacks);
		}
        
		// Votes load through loader 73 only while a game exists and votesLoaded is false.
		if(game!=null && !votesLoaded )
		{
			getLoaderManager().restartLoader(73, null, votesLoaderCallbacks);

		}
    }
     
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read at the top of onCreateView.
        outState.putString("mCoachId",coachId);
        outState.putSerializable("mGame", game);
        outState.putSerializable("mCompetition", competition);
         
        super.onSaveInstanceState(outState);
    }
	@Override
	public void onStop() {
		// Removing the pending vote reload keeps it from restarting loader 73 after the fragment
		// has stopped.
		handler.removeCallbacks(reloadVotesRunnable);
		super.onStop();
	}
}
