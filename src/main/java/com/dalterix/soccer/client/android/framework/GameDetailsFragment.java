/*
 * Shows one game's details screen: the match header (logos, score, date, venue, competition,
 * broadcast flag, squad), per-team statistics, and the man-of-the-match vote summary. Taps open
 * the game events, player vote, gallery or sync screens. onCreateView finds the views, then fills
 * them from the shared fields game, stats and votesAndSubs. onResume restarts the loaders whose
 * callback objects are built with a reference to this fragment. The fill methods and most fields
 * are package-visible, not private. refreshIfChanged restarts one more loader when the voting
 * data's counts or change date no longer match the game object.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.control.ImageLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.Constants;
import com.dalterix.soccer.client.android.framework.model.DictionaryKeys;
import com.dalterix.soccer.client.android.framework.model.ImageType;
import com.dalterix.soccer.client.android.framework.model.TFVGame;
import com.dalterix.soccer.client.android.framework.model.TFVPlayer;
import com.dalterix.soccer.client.android.framework.model.TFVVotesAndSubsOfGame;
import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.utils.BaseLoaderFragment;
import com.dalterix.soccer.client.android.framework.utils.CustomProgressDialog;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

/**
 * One onClick handler serves the pictures row, the vote label and the header's extra buttons, so
 * each branch must test the view id before acting.
 */
public class GameDetailsFragment extends BaseLoaderFragment implements View.OnClickListener {
    /**
     * Created in onCreateView with the coach id. It must exist before clearLoaders runs, because
     * every logo path calls display on it.
     */
    private ImageLoader imageLoader;
    /**
     * Taken from the activity's view tree rather than rootView, because the id belongs to the
     * header's extra menu button.
     */
    private ImageView syncIcon;
    TextView gamePicturesValueView; // game pictures value
    //Logo's load
    private ImageView teamLogoView; 
    /**
     * Both logo fields are reassigned on every clearLoaders call. They point at the home or away
     * slot depending on whether the coach's team played at home.
     */
    private ImageView oppositeLogoView;
    /**
     * coachId and game are assigned directly by newInstance, not stored in fragment arguments.
     * After recreation they come back only through the bundle keys written in onSaveInstanceState
     * and read in onCreateView.
     */
    String coachId;
    TFVGame game;
    /**
     * Replaced on every updateVotingUi call and null when the application returns no votes.
     * onClick and refreshIfChanged both read it without reloading it.
     */
    TFVVotesAndSubsOfGame votesAndSubs;
    /**
     * Number of pictures of the game, set by ImageCountLoaderCallbacks.
     */
    Integer imageCount;
    /**
     * Every check in this class compares against OPEN only, so UNKNOW, the value on a fresh
     * instance, is treated the same as closed voting.
     */
    Constants.TFVEnum_GameVotingState votingState=Constants.TFVEnum_GameVotingState.GAME_VOTE_STATE_UNKNOW;
    private TextView broadcastState;
    private TextView votesOpenState;
    private TextView competitionView;
    private TextView scoreView;
    private TextView dateView;
    private TextView oppositeTeamView;
    private TextView stadiumView;
    private TextView manOfTheMatchView;
    private TextView pressToChangeVoteView;
    private TextView squadListValueView;
    private TextView squadListNamesView;
    
    // stats
    private TextView shotsOnTargetHomeView;
    private TextView shotsOnTargetAwayView;
    private TextView shotsOffTargetHomeView;
    private TextView shotsOffTargetAwayView;
    private TextView cornerKicksHomeView;
    private TextView cornerKicksAwayView;
    private TextView yellowCardsHomeView;
    private TextView yellowCardsAwayView;
    private TextView redCardsHomeView;
    private TextView redCardsAwayView;
    private TextView offsidesHomeView;
    private TextView offsidesAwayView;
    private TextView penaltiesHomeView;
    private TextView penaltiesAwayView;
    /**
     * Each callback object is paired with a fixed loader id. 24 is gameLoader, 26 is votesLoader,
     * 27 is squadLoader, 73 is extraMenuLoader and 76 is refreshLoader. Reusing an id elsewhere
     * would make restartLoader replace the wrong loader.
     */
    private GameUpdateLoaderCallbacks refreshLoader = new GameUpdateLoaderCallbacks(this);
    GameRecordsLoaderCallbacks gameLoader = new GameRecordsLoaderCallbacks(this);
    GameStatsLoaderCallbacks votesLoader = new GameStatsLoaderCallbacks(this);
    ImageCountLoaderCallbacks squadLoader = new ImageCountLoaderCallbacks(this);
    private GameVotingLoaderCallbacks extraMenuLoader = new GameVotingLoaderCallbacks(this);
     /**
      * refreshIfChanged does nothing until both flags are true. Both start false on a new
      * instance.
      */
     boolean votesDataReady;
     boolean gameDataReady;
     /**
      * Keyed by DictionaryKeys stat names. While it is null, populateStats leaves the stat views
      * untouched.
      */
     Map<String, Integer> stats;
     int statusCode;    
     /**
      * Creates the fragment for the given coach and game.
      * */
     public static GameDetailsFragment newInstance(String _coacID, TFVGame _game) {
        // The two values are set on the new instance before any lifecycle callback runs, so the
        // first onCreateView already sees them.
        GameDetailsFragment f = new GameDetailsFragment();
                            f.game = _game;
                            f.coachId = _coacID;
        return f;
     }

     /**
      * Fills the header views from game; no loader is started here. It dereferences syncIcon,
      * broadcastState, the text views and imageLoader, so it must run after onCreateView has
      * looked them up.
      */
     final void clearLoaders() {
        if (game != null) {

            // team logo
            // check if the game was at home
            if (game.getAtHome() == 1) {
                teamLogoView = (ImageView) rootView.findViewById(ViewIds.iv_game_details_logo_home);
                oppositeLogoView = (ImageView) rootView.findViewById(ViewIds.iv_game_details_logo_away);
            } else {
                teamLogoView = (ImageView) rootView.findViewById(ViewIds.iv_game_details_logo_away);
                oppositeLogoView = (ImageView) rootView.findViewById(ViewIds.iv_game_details_logo_home);
            }
            // broadcast state
            if (game.getIsBroadcasted() == 1) {
              // The sync icon is only set and made visible in the broadcast case. The other branch
              // leaves the icon as it was.
              syncIcon.setImageResource(DrawableResourceIds.ic_popup_sync_1);
              syncIcon.setVisibility(View.VISIBLE);
            
              broadcastState.setBackgroundResource(DrawableResourceIds.btn_on_state);
              // The dimension in pixels is divided by the screen density and the result is used as
              // pixel padding. For example, a dimension of 8 px on density 2.0 gives 4 px top and
              // bottom.
              broadcastState.setPadding(0, (int) (getResources().getDimension(ResourceIds.default_layout_margin_xsmall) / getResources()
                      .getDisplayMetrics().density), 0, (int) (getResources()
                      .getDimension(ResourceIds.default_layout_margin_xsmall) / getResources().getDisplayMetrics().density));
              broadcastState.setGravity(Gravity.CENTER);
            } else {
              // This is the same padding and centring as the broadcast branch; only the background
              // drawable differs.
              broadcastState.setBackgroundResource(DrawableResourceIds.btn_off_state);
              broadcastState.setPadding(0, (int) (getResources().getDimension(ResourceIds.default_layout_margin_xsmall) / getResources()
                      .getDisplayMetrics().density), 0, (int) (getResources()
                      .getDimension(ResourceIds.default_layout_margin_xsmall) / getResources().getDisplayMetrics().density));
              broadcastState.setGravity(Gravity.CENTER);
            }
       
            oppositeTeamView.setText(game.getOppositeTeamName());
            stadiumView.setText(game.getCompetitionPlace());
            // If the game has no external competition, the competition view keeps whatever text
            // the layout gave it.
            if (game.getExternalCompetition() != null)
                competitionView.setText(game.getExternalCompetition().getCompetitionName());
           
            if (game.getAtHome() == 1) {
                    // The score is always written home side first. For an away game with my team 2
                    // and the opponent 1, the else branch shows "1 - 2". Locale.US keeps the
                    // digits in ASCII whatever the device locale.
                    String scoreText = String.format(Locale.US, "%d - %d", game.getScoreMyTeam(), game.getScoreOppositeTeam());
                    scoreView.setText(scoreText);
            } else {
                    String scoreText = String.format(Locale.US, "%d - %d", game.getScoreOppositeTeam(), game.getScoreMyTeam());
                    scoreView.setText(scoreText);
            }
        
            // A null or empty date leaves the date view unchanged. A date that DateUtils fails to
            // parse blanks the view instead of throwing.
            if ((game.getDate() != null) && (!game.getDate().equals(""))) {
          
                try { dateView.setText(DateUtils.toDateMinuteString(game.getDate())); } catch (Exception ex) {
                      dateView.setText(""); }
          }
            
            //
            // Set the number of players on the squad list
            //
            if(game.getExternalPlayersInMatch() !=null) {
                // The count and the names come from the same list. For players Ana and Rui the
                // views show "2" and "Ana, Rui"; the flag stops a leading separator before the
                // first name.
                squadListValueView.setText(String.valueOf(game.getExternalPlayersInMatch().size()));
                StringBuilder builder = new StringBuilder();
                boolean concatenated = false;
                for (int index = 0; index < game.getExternalPlayersInMatch().size(); index++) {
                    if (concatenated) {
                        builder.append(", ");
                    } else {
                        concatenated = true;
                    }
                    builder.append(game.getExternalPlayersInMatch().get(index).getNameFirst());
                }
                squadListNamesView.setText(builder.toString());
            }//if
            else {
                // With no player list, the count reads "0" and the names line shows the localized
                // not-available string.
                squadListValueView.setText("0");
                squadListNamesView.setText(getString(StringResourceIds.ModelRessource_N_A));
            }
            
            //
            // load image for the team opposite
            //
            if ((game.getOppositeTeamLogo() != null) && (!game.getOppositeTeamLogo().equals(""))){
                // The opponent logo is loaded from its URL with the unknown-calendar icon as the
                // placeholder. When there is no URL, the else branch passes an empty source and a
                // different image type, so only the placeholder shows.
                imageLoader.display(game.getOppositeTeamLogo(),
                        oppositeLogoView,
                        DrawableResourceIds.calendario_calendar_unknow_icon,
                        ImageType.IMAGE_TYPE_OPONENT_LOGO,
                        true,
                        false,
                        true,
                        false);
            }
            else {
                //
                // set other / unknow logo 
                //
                imageLoader.display("",
                    oppositeLogoView,
                    DrawableResourceIds.calendario_calendar_unknow_icon,
                        ImageType.IMAGE_TYPE_SEASON_TEAM_LOGO,
                    true,
                    false,
                    true,
                    false);
            }
            
            // 
            // load image for the team
            //
            if ((game.getExternalSeason() != null) && (game.getExternalSeason().getTeamLogo() != null) && (!game.getExternalSeason().getTeamLogo().equals(""))) {
                // The team logo needs a season with a non-empty logo. Otherwise the generic
                // 192x192 team logo is requested with an empty source.
                imageLoader.display(game.getExternalSeason().getTeamLogo(),
                    teamLogoView,
                    DrawableResourceIds.logo_equipa_generico192x192,
                        ImageType.IMAGE_TYPE_SEASON_TEAM_LOGO,
                    true,
                    false,    
                    true,
                    false);
            }
            else {
                //
                // set other logo
                //
                imageLoader.display("",
                    teamLogoView,
                    DrawableResourceIds.logo_equipa_generico192x192,
                        ImageType.IMAGE_TYPE_SEASON_TEAM_LOGO,
                    true,
                    false,
                    true,
                    false);
            }
        } else {
            // With no game at all, only the man-of-the-match view is hidden; the other header
            // views keep their layout defaults.
            manOfTheMatchView.setVisibility(View.GONE);
        }
    }//clearLoaders

    /**
     * Compares the voting data with the game object and reloads through loader 76 if any of three
     * things differ. It runs only once both ready flags are set, and it assumes votesAndSubs and
     * game are non-null by then.
     */
    final void refreshIfChanged() {
        if (gameDataReady && votesDataReady) {
            int eventsInFile = votesAndSubs.getNumEventsInGame();
            int playersSummarized = votesAndSubs.getNumberOfSummanizedPlayers();
            // A null player list counts as zero players, so a summary of 0 players against a null
            // list is not treated as a change.
            int playersInMatchInFile = (game.getExternalPlayersInMatch() != null)
                                          ? game.getExternalPlayersInMatch().size()
                                          : 0;
            String gameLastChangeDate = votesAndSubs.getGameLastChangeDate();
            
            // For example, the votes data reports 5 events but the game holds 4, so eventsChanged
            // is true and the reload starts even if the dates match.
            int eventsInDb = (game.getExternalGameEvents() != null) ? game.getExternalGameEvents().size() : 0;
            boolean eventsChanged = (eventsInFile != eventsInDb);
            // This is an exact string comparison called on the votes data's date. A different
            // format for the same moment still counts as a change.
            boolean changeDateChanged = !gameLastChangeDate.equals(game.getLastChangeDate());
            // check if football evens or vote or player list changed 
            if (eventsChanged || changeDateChanged || (playersSummarized != playersInMatchInFile) ) {
                // restartLoader discards any loader 76 already running and starts a fresh one, so
                // repeated calls do not stack refreshes.
                getLoaderManager().restartLoader(76, null, refreshLoader);
            }
        }
    }

    /**
     * Reloads votesAndSubs from the application user for this coach and game row id, then picks
     * the man-of-the-match text, the hint label and the votes-open indicator. The choice follows
     * the data present and votingState.
     */
    final void updateVotingUi() {
        
        if (game != null) {
            // 
            // retrieve votes
            //
            votesAndSubs = ((BaseApplication)this.getActivity().getApplication()).getUser().getCurrentVotesAndSubs(this.getActivity(), 
                   true, 
                   coachId, // the votes are stored under the game's coach
                   game.getRowId()); 
            
            // When votes exist, the view lists the leading players. The hint depends on whether
            // the user has already chosen (choice above 0) and whether voting is open.
            if (votesAndSubs != null) { // check if got votes to manage data
                if ((votesAndSubs.getManOfTheMatchVotes() != null) && (votesAndSubs.getManOfTheMatchVotes().size() > 0)) {
                    String names = buildManOfTheMatchNames();
                    manOfTheMatchView.setText(names);
                    manOfTheMatchView.setVisibility(View.VISIBLE);
                    // A positive choice means the user has voted. With voting open the hint offers
                    // to change the vote; otherwise it only offers more detail.
                    if (votesAndSubs.getManOfTheMatchChoiced() > 0) {
                        if (votingState == Constants.TFVEnum_GameVotingState.GAME_VOTE_STATE_OPEN) {
                            pressToChangeVoteView.setText(getActivity().getResources().getString(StringResourceIds.TFVGameDetailsVC_LBL_PressToChangeVote_V6));
                        } else {
                            pressToChangeVoteView.setText(getActivity().getResources().getString(StringResourceIds.TFVGameDetailsVC_LBL_PressForMore_V6));
                        }
                    } else {
                              pressToChangeVoteView.setText(getActivity().getResources().getString(StringResourceIds.TFVGameDetailsVC_LBL_ClickToVote_V6));
                    }
                } else  {
                      // With no votes yet, the view is shown with a generic title only while
                      // voting is open. With voting closed the view is hidden and the no-votes
                      // text is shown.
                      if (votingState == Constants.TFVEnum_GameVotingState.GAME_VOTE_STATE_OPEN) {
                          // display man of the match on screen to put in vote
                          manOfTheMatchView.setVisibility(View.VISIBLE);
                          manOfTheMatchView.setText(getActivity().getResources().
                                  getString(StringResourceIds.TFVGameDetailsVC_LBL_ManOfTheMatch_V6));
                          pressToChangeVoteView.setText(getActivity().getResources().
                                  getString(StringResourceIds.TFVGameDetailsVC_LBL_ClickToVote_V6));
                    } else {
                          manOfTheMatchView.setVisibility(View.GONE);
                          pressToChangeVoteView.setText(getActivity().getResources().
                                  getString(StringResourceIds.TFVGameDetailsVC_LABEL_NoVotesMOTM_V7));
                    }
                }//else
            }// if
            else {// votes not received
                // No voting data: the view is hidden and the no-votes text is shown, the same
                // outcome as a missing game.
                manOfTheMatchView.setVisibility(View.GONE);
                pressToChangeVoteView.setText(getActivity().getResources().getString(StringResourceIds.TFVGameDetailsVC_LABEL_NoVotesMOTM_V7));
            }
        } else { // game not exist
            manOfTheMatchView.setVisibility(View.GONE);
            pressToChangeVoteView.setText(getActivity().
                    getResources().getString(StringResourceIds.TFVGameDetailsVC_LABEL_NoVotesMOTM_V7));
        }
        
        // votes open state
        if (votesAndSubs != null && votingState == Constants.TFVEnum_GameVotingState.GAME_VOTE_STATE_OPEN) {
               // The indicator shows open only when voting data was loaded and the state is OPEN;
               // UNKNOW or missing data show closed. The padding uses the same density arithmetic
               // as the broadcast label.
               votesOpenState.setBackgroundResource(DrawableResourceIds.btn_on_state); // open
               votesOpenState.setPadding(0, (int) (getResources().getDimension(ResourceIds.default_layout_margin_xsmall) / getResources()
                       .getDisplayMetrics().density), 0, (int) (getResources()
                       .getDimension(ResourceIds.default_layout_margin_xsmall) / getResources().getDisplayMetrics().density));
               votesOpenState.setGravity(Gravity.CENTER);
        } else {
               votesOpenState.setBackgroundResource(DrawableResourceIds.btn_off_state); // closed
               votesOpenState.setPadding(0, (int) (getResources().getDimension(ResourceIds.default_layout_margin_xsmall) / getResources()
                       .getDisplayMetrics().density), 0, (int) (getResources()
                       .getDimension(ResourceIds.default_layout_margin_xsmall) / getResources().getDisplayMetrics().density));
               votesOpenState.setGravity(Gravity.CENTER);
        }
    } // updateVotingUi
    
    //
    // Populate the stats on the screen
    //
    final void populateStats() {
        // Needs both game and stats. On a fresh instance stats is still null, so the first
        // onCreateView pass leaves the stat views at their layout text.
        if (game != null && stats != null) {
            // The fields ending in Home always receive the coach's team values (MyTeam keys). The
            // view id chosen puts those values in the layout's home_team column for a home game
            // and in the other_team column otherwise. This matches the home-first order of the
            // score.
            if (game.getAtHome() == 1) {
                shotsOnTargetHomeView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_shots_on_target_home_team);
                shotsOnTargetAwayView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_shots_on_target_other_team);
                
                shotsOffTargetHomeView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_shots_off_target_home_team);
                shotsOffTargetAwayView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_shots_off_target_other_team);
                
                cornerKicksHomeView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_corner_kicks_home_team);
                cornerKicksAwayView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_corner_kicks_other_team);
                
                yellowCardsHomeView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_yellow_cards_home_team);
                yellowCardsAwayView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_yellow_cards_other_team);
                
                redCardsHomeView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_red_cards_home_team);
                redCardsAwayView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_red_cards_other_team);
                
                offsidesHomeView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_offsides_home_team);
                offsidesAwayView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_offsides_other_team);
                
                penaltiesHomeView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_penalties_home_team);
                penaltiesAwayView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_penalties_other_team);
            }
            else { // The opposite is at home
                shotsOnTargetHomeView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_shots_on_target_other_team);
                shotsOnTargetAwayView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_shots_on_target_home_team);
                
                shotsOffTargetHomeView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_shots_off_target_other_team);
                shotsOffTargetAwayView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_shots_off_target_home_team);
                
                cornerKicksHomeView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_corner_kicks_other_team);
                cornerKicksAwayView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_corner_kicks_home_team);
                
                yellowCardsHomeView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_yellow_cards_other_team);
                yellowCardsAwayView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_yellow_cards_home_team);
                
                redCardsHomeView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_red_cards_other_team);
                redCardsAwayView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_red_cards_home_team);
                
                offsidesHomeView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_offsides_other_team);
                offsidesAwayView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_offsides_home_team);
                
                penaltiesHomeView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_penalties_other_team);
                penaltiesAwayView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stats_penalties_home_team);
            }
            
            // get the actual stats
            shotsOnTargetHomeView.setText(stats.containsKey(DictionaryKeys.gameEventStatsMyTeamKickGks) ? String.valueOf(stats.get(DictionaryKeys.gameEventStatsMyTeamKickGks)) : "0");
            // A key missing from stats shows "0" rather than leaving the previous text, so every
            // one of the fourteen views is written on each call.
            shotsOnTargetAwayView.setText(stats.containsKey(DictionaryKeys.gameEventStatsOtherTeamKickGks) ? String.valueOf(stats.get(DictionaryKeys.gameEventStatsOtherTeamKickGks)) : "0");
            
            shotsOffTargetHomeView.setText(stats.containsKey(DictionaryKeys.gameEventStatsMyTeamKickOuts) ? String.valueOf(stats.get(DictionaryKeys.gameEventStatsMyTeamKickOuts)) : "0");
            shotsOffTargetAwayView.setText(stats.containsKey(DictionaryKeys.gameEventStatsOtherTeamKickOuts) ? String.valueOf(stats.get(DictionaryKeys.gameEventStatsOtherTeamKickOuts)) : "0" );
            
            cornerKicksHomeView.setText(stats.containsKey(DictionaryKeys.gameEventStatsMyTeamCornerKick) ? String.valueOf(stats.get(DictionaryKeys.gameEventStatsMyTeamCornerKick)) : "0");
            cornerKicksAwayView.setText(stats.containsKey(DictionaryKeys.gameEventStatsOtherTeamCornerKick) ? String.valueOf(stats.get(DictionaryKeys.gameEventStatsOtherTeamCornerKick)) : "0");
            
            yellowCardsHomeView.setText(stats.containsKey(DictionaryKeys.gameEventStatsMyTeamYellowCards) ? String.valueOf(stats.get(DictionaryKeys.gameEventStatsMyTeamYellowCards)) : "0");
            yellowCardsAwayView.setText(stats.containsKey(DictionaryKeys.gameEventStatsOtherTeamYellowCards) ? String.valueOf(stats.get(DictionaryKeys.gameEventStatsOtherTeamYellowCards)) : "0");
            
            redCardsHomeView.setText(stats.containsKey(DictionaryKeys.gameEventStatsMyTeamRedCards) ? String.valueOf(stats.get(DictionaryKeys.gameEventStatsMyTeamRedCards)) : "0");
            redCardsAwayView.setText(stats.containsKey(DictionaryKeys.gameEventStatsOtherTeamRedCards) ? String.valueOf(stats.get(DictionaryKeys.gameEventStatsOtherTeamRedCards)) : "0");
            
            offsidesHomeView.setText(stats.containsKey(DictionaryKeys.gameEventStatsMyTeamOffside) ? String.valueOf(stats.get(DictionaryKeys.gameEventStatsMyTeamOffside)) : "0");
            offsidesAwayView.setText(stats.containsKey(DictionaryKeys.gameEventStatsOtherTeamOffside) ? String.valueOf(stats.get(DictionaryKeys.gameEventStatsOtherTeamOffside)) : "0");
            
            penaltiesHomeView.setText(stats.containsKey(DictionaryKeys.gameEventStatsMyTeamPenalty) ? String.valueOf(stats.get(DictionaryKeys.gameEventStatsMyTeamPenalty)) : "0");
            penaltiesAwayView.setText(stats.containsKey(DictionaryKeys.gameEventStatsOtherTeamPenalty) ? String.valueOf(stats.get(DictionaryKeys.gameEventStatsOtherTeamPenalty)) : "0");
        }
    }

    // Builds the names of the players with the most man of the match votes
    private String buildManOfTheMatchNames() {
        // declarations
        TFVPlayer playerFound = null;
        // Holds the ids of all players tied on the highest vote count. It is rebuilt from scratch
        // whenever a higher count appears.
        ArrayList<Integer> mVotesPlayers = null;
        // Starting at 0 means entries with zero votes are never collected. The tie branch also
        // requires the list to exist, which only happens after a strictly positive count.
        int maxVotes = 0;
        // The caller has already checked that the vote list is non-null and non-empty; this guard
        // repeats only the null and size checks.
        if ((votesAndSubs!= null)  && (votesAndSubs.getManOfTheMatchVotes().size() > 0)) {
            for (int index = 0; index < votesAndSubs.getManOfTheMatchVotes().size(); index++) { // lists the man of the match votes in game
                if (votesAndSubs.getManOfTheMatchVotes().get(index) != null) {
                    // Example: votes A=3, B=5, C=5, D=2. A starts the list at 3, B restarts it at
                    // 5, C is added as a tie and D is skipped, leaving [B, C].
                    if ( votesAndSubs.getManOfTheMatchVotes().get(index).getVotes() > maxVotes ) {
                        //
                        // new maximum - restart the list of players
                        //
                        maxVotes =  votesAndSubs.getManOfTheMatchVotes().get(index).getVotes();
                            mVotesPlayers = new ArrayList<Integer>();
                            mVotesPlayers.add(votesAndSubs.getManOfTheMatchVotes().get(index).getPlayerId());
                    }
                    else if ((votesAndSubs.getManOfTheMatchVotes().get(index).getVotes() == maxVotes) && (mVotesPlayers!=null)) {
                        //
                        // same number of votes - add to the list
                        //
                        mVotesPlayers.add(votesAndSubs.getManOfTheMatchVotes().get(index).getPlayerId());
                    }
                } // if != null
            }// for
        // If every entry was null or had zero votes, the list is still null and the method returns
        // the empty string.
        if ((mVotesPlayers!=null) && (mVotesPlayers.size() > 0)){
            //
            // builds the string to show on screen for the man of the match..
            //
            StringBuilder builder = new StringBuilder();
            boolean concatenated = false;
            // The loop variable is the player id from the votes. It is passed as is to the
            // application's player collection.
            for (int index : mVotesPlayers) {
                if (concatenated) {
                    builder.append(", ");
                } else {
                    concatenated = true;
                }//if
                // When the application has no player collection, every lookup yields null and that
                // player's name is left out.
                if (((BaseApplication)getActivity().getApplication()).getPlayers()!=null) {
                    playerFound = ((BaseApplication)getActivity().getApplication()).getPlayers().get(index);
                } else {
                    playerFound = null;
                }
                if (playerFound !=null) {
                    String playerName = playerFound.getNameFirst();
                    short playerNumber = playerFound.getPlayerNumber();
                    // Each found player is written as first name plus shirt number, for example
                    // "Rui (#10)", joined by ", ".
                    builder.append(String.format(Locale.US, "%s (#%d)", playerName, playerNumber));
                }//if
            }//for
            return builder.toString();
            }//if
        }//if
        // Returned when votesAndSubs is null or no player reached a positive vote count.
        return "";
    }//buildManOfTheMatchNames

    @Override
    public void onClick(final View v) {
        // The outer guard covers every branch below. Without a game that has an events list, no
        // tap does anything, including the sync button and the pictures row.
        if ((game != null) && (game.getExternalGameEvents()!=null)) /*only if
                                                                     * exist *events*
                                                                     * on
                                                                     * game*/{
            // Go to Game event
            if (v.getId() == ViewIds.tfv_nd_n4c_sm_menu_extra_option_right) {
          // Receives a toque - Move to game events
                if (((ThemeApplication)getActivity().getApplication()).isRestrictedVersion()) {
                    // In the restricted version, a user without a session gets the upgrade dialog
                    // instead of the events list. Otherwise both paths open the same events
                    // fragment.
                    if (!((BaseApplication)getActivity().getApplication()).hasSession()) {
                        TFVDalteRixClientActivity.showUpgradeDialog();
                    } else {
                        // The fragment replaces the activity's content container and is added to
                        // the back stack, so Back returns to these details.
                        getFragmentManager()
                            .beginTransaction()
                                .setCustomAnimations(
                                        AnimationRes.fragment_transition_to_right_in,
                                        AnimationRes.fragment_transition_to_right_out,
                                        AnimationRes.fragment_transition_to_left_in,
                                        AnimationRes.fragment_transition_to_left_out)
                                .replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, GameEventsFragment2.newInstance(coachId,game), "GAME_EVENTS_LIST")
                                .addToBackStack(null)
                            .commit();
                    }//if
                } else {
                    getFragmentManager()
                            .beginTransaction()
                            .setCustomAnimations(AnimationRes.fragment_transition_to_right_in,
                                                 AnimationRes.fragment_transition_to_right_out,
                                                 AnimationRes.fragment_transition_to_left_in,
                                                 AnimationRes.fragment_transition_to_left_out)
                            .replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout,
                                     GameEventsFragment2.newInstance(coachId, game),
                                     "GAME_EVENTS_LIST")
                            .addToBackStack(null)
                            .commit();
                }//else
            } else if (v.getId() == ViewIds.tv_game_details_press_to_change_vote) {
            // recebe um toque - chama dialog ...
            //    Validates that you can vote
            //
            if ((votingState != Constants.TFVEnum_GameVotingState.GAME_VOTE_STATE_OPEN)
                    && ((votesAndSubs==null) ||(votesAndSubs != null) && (votesAndSubs.getManOfTheMatchChoiced() <= 0 ))) {
            //
            // Voting is closed or you did not vote...
            //
              Notifier.showMessage(getActivity(), getActivity().getResources().
                    getString(StringResourceIds.TFVGameDetailsVC_JSNOTIFIER_VotingIsDisabled_V7), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR,
                    false, null);
            } 
            else {
            //
            // click to vote your man of action ...
            //
            if (game.getExternalPlayersInMatch() != null)  {
                // Move to the list of players choice 
                int selectedIndex = 0;
                // Reached when voting is open or the user already chose a player. With voting
                // closed and no choice, the disabled-voting notice is shown instead. The previous
                // choice, or 0 when there is no data, preselects a row.
                if (votesAndSubs!=null) {
                  selectedIndex = votesAndSubs.getManOfTheMatchChoiced();
                }
                PlayerSelectFragment showPlayerFrag = PlayerSelectFragment.newInstance(game, coachId, selectedIndex );
              // Must delegate to the "action" class - MOM action
              //
                Bundle extras = new Bundle();
                     // The action extra tells the player list it was opened for the
                     // man-of-the-match vote.
                     extras.putString("com.dalterix.soccer.client.android.extra_action", "com.dalterix.soccer.client.android.action_man_of_the_match");
                if ((game != null) && (game.getExternalGameEvents()!=null)) /*only if
                                                                             * exist *events*
                                                                             * on game*/{

                    // Votes are allowed only while the state is OPEN. A user who voted on a closed
                    // game still reaches the list but in view-only mode.
                    if (votingState == Constants.TFVEnum_GameVotingState.GAME_VOTE_STATE_OPEN)   {
                        extras.putBoolean("com.dalterix.soccer.client.android.extra_man_of_the_match_allow_votes", true);
                    } else {
                        // voting is disabled - you can look for the data on voting
                        extras.putBoolean("com.dalterix.soccer.client.android.extra_man_of_the_match_allow_votes", false);
                    }//if
                } else {
                    // The player list gets allow_votes false here, so the screen opens without
                    // voting.
                    extras.putBoolean("com.dalterix.soccer.client.android.extra_man_of_the_match_allow_votes", false);
                }
              //
              // send the extras to fragment - actions to be taken on fragment created 
              //
                showPlayerFrag.setArguments(extras);
              //starts the PLAYERS list fragment
                getFragmentManager()
                    .beginTransaction()
                        .setCustomAnimations(AnimationRes.fragment_transition_to_right_in,
                                             AnimationRes.fragment_transition_to_right_out,
                                             AnimationRes.fragment_transition_to_left_in,
                                             AnimationRes.fragment_transition_to_left_out)
                    .replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout, showPlayerFrag, "MAN_OF_THE_MATCH_LIST")
                        .addToBackStack(null)
                    .commit();
                }//if match exist
            }
        } else if (v.getId() == ViewIds.iv_tfv_nd_n4c_sm_menu_extra_button) {
            // sync button - reload the game voting data
            if (game != null) {
                // The sync button reuses loader id 73, the same id onResume uses, so a tap
                // replaces any voting load already in progress.
                getLoaderManager().restartLoader(73, null, extraMenuLoader);
            }
        } // Receives a toque - Move do game screen pictures
        else if (v.getId() == ViewIds.rl_n4c_game_details_game_pictures) {
          // Opens the gallery for this game's pictures, keyed by the game row id, starting at
          // position 0, and added to the back stack.
          getFragmentManager()
              .beginTransaction()
                  .setCustomAnimations(AnimationRes.fragment_transition_to_right_in,
                                       AnimationRes.fragment_transition_to_right_out,
                                       AnimationRes.fragment_transition_to_left_in,
                                       AnimationRes.fragment_transition_to_left_out)
              .replace(ViewIds.tfv_nd_n4c_sm_activity_custom_layout,
                        ImageGalleryFragment.newInstance(coachId, ImageType.IMAGE_TYPE_GAME_PICTURE, game.getRowId(), 0) , "PLAYER_POSITION_LIST")
                      .addToBackStack(null)
              .commit();
        }
      } // else if
    }//onClick

    /**
     * Restores state, inflates the layout, configures the shared header, then looks up views
     * before the three fill methods run. Those methods dereference the fields assigned here, so
     * the lookups must come first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
  //
  // Does the Object recreate
  //
        if (savedInstanceState != null) {
         // On recreation these keys, written by onSaveInstanceState, replace the values
         // newInstance set on the old instance.
         coachId = savedInstanceState.getString("mCoachId");
         game = (TFVGame) savedInstanceState.getSerializable("mGame");
        }
  // create the loading vc
        resumeCallback = new CustomProgressDialog(getActivity());
        // Inflated with attachToRoot false because the returned view is attached by the fragment
        // framework.
        rootView = inflater.inflate(LayoutIds.n4c_game_details_layout, container, false);
        // Apply background
        applyBackground();
        // Configures the activity header for this screen with this fragment as a click listener, a
        // details title, an events label and the sync icon.
        TFVDalteRixClientActivity.getInstance()
                                        .setHeader(false,
                                                     false,
                                                     false, 
                                                     null,  
                                                     this,       
                                                     true,     
                                                     getActivity().getResources().getString(StringResourceIds.MISC_Details), 
                                                     true, 
                                                     false,  
                                                     null,  
                                                     false,      
                                                     true, 
                                                     getActivity().getResources().getString(StringResourceIds.MISC_Events_V2), 
                                                     false,      
                                                     false,   
                                                     null,  
                                                     true, // sync - value for ICON
                                                     DrawableResourceIds.ic_popup_sync_1, // icon sync
                                                     rootView);
    ((TextView) getActivity().findViewById(ViewIds.tfv_nd_n4c_sm_menu_app_title)).setVisibility(View.GONE); //remove the titulo principal...
    // The loader is created after coachId is restored, so it sees the restored value rather than
    // null.
    imageLoader = new ImageLoader(this.getActivity(), 0, 0, coachId);
        ((RelativeLayout) rootView.findViewById(ViewIds.rl_n4c_game_details_game_pictures)).setOnClickListener(this);
        // Each lookup feeds a field that clearLoaders or updateVotingUi writes to. A missing id in
        // the layout would surface there as a null dereference.
        broadcastState = (TextView) rootView.findViewById(ViewIds.tv_game_details_state_broadcast);
        votesOpenState = (TextView) rootView.findViewById(ViewIds.tv_game_details_state_votes_open);
        competitionView = (TextView) rootView.findViewById(ViewIds.tv_game_details_competition);
        scoreView = (TextView) rootView.findViewById(ViewIds.tv_game_details_score);
        dateView = (TextView) rootView.findViewById(ViewIds.tv_game_details_date);
        oppositeTeamView = (TextView) rootView.findViewById(ViewIds.tv_game_details_opposite_team);
        stadiumView = (TextView) rootView.findViewById(ViewIds.tv_game_details_stadium);
        manOfTheMatchView = (TextView) rootView.findViewById(ViewIds.tv_game_details_man_of_the_match);
        pressToChangeVoteView = (TextView) rootView.findViewById(ViewIds.tv_game_details_press_to_change_vote);
        // Only the vote label and the pictures row are wired here; the header buttons reach
        // onClick through the listener passed to setHeader.
        pressToChangeVoteView.setOnClickListener(this);
        squadListValueView = (TextView) rootView.findViewById(ViewIds.tv_n4c_game_details_squad_list_value);
        squadListNamesView = (TextView) rootView.findViewById(ViewIds.tv_n4c_game_details_squad_list_names);
        // Looked up after setHeader, because the button is part of the activity header rather than
        // rootView.
        syncIcon = (ImageView) getActivity().findViewById(ViewIds.iv_tfv_nd_n4c_sm_menu_extra_button);
        gamePicturesValueView = (TextView) rootView.findViewById(ViewIds.tv_game_details_game_pictures_value);
    // show the game data on screen
        clearLoaders();
    // populate game stats
        populateStats();
    // show the man of the match votes
        updateVotingUi();
    // returns the view to caller
        return rootView;
      } // onCreateView

    /**
     * Every resume restarts the game, votes and image-count loaders, so returning from a child
     * screen reloads them. The voting loader 73 starts only when a game is known.
     */
    @Override
    public void onResume() {
        super.onResume();
  //
  // refresh the details of game
  //
        getLoaderManager().restartLoader(24, null, gameLoader);
        getLoaderManager().restartLoader(26, null, votesLoader);
        getLoaderManager().restartLoader(27, null, squadLoader);
        if (game != null) 
        {
            getLoaderManager().restartLoader(73,
                                             null,
                                             extraMenuLoader);
        } // if game != null
  } // onResume

    @Override
    public void onSaveInstanceState(Bundle outState) { // Save the recreate values
        // The game is stored as a Serializable. These two keys are the ones onCreateView reads
        // back.
        outState.putString("mCoachId", coachId);
        outState.putSerializable("mGame", game);
        super.onSaveInstanceState(outState);
    }
}//GameDetailsFragment
