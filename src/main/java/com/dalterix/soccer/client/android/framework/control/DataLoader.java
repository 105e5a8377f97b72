/*
 * Runs one database read on a loader background thread and returns its outcome wrapped in an
 * AsyncResult. The constructor fixes what to load. The data type picks a single record by id, all
 * records of a table, or a named query. For a query, the query type picks which helper to call,
 * with positional arguments. loadInBackground calls loadData, which stores any exception in the
 * result instead of throwing it. The last result is cached in a field, so a restarted loader
 * delivers it again without reloading unless content changed; reset cancels the load and drops the
 * cache.
 */
package com.dalterix.soccer.client.android.framework.control;

import android.app.Activity;
import android.support.v4.content.AsyncTaskLoader;

import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.DatabaseQuery;
import com.dalterix.soccer.client.android.framework.model.DatabaseTable;
import com.dalterix.soccer.client.android.framework.model.GameEventOwner;
import com.dalterix.soccer.client.android.framework.model.GameEventType;
import com.dalterix.soccer.client.android.framework.model.PracticeDataHelper;
import com.dalterix.soccer.client.android.framework.model.StatsScope;
import com.dalterix.soccer.client.android.framework.model.TFVGame;
import com.dalterix.soccer.client.android.framework.model.TFVGamePlayerNote;
import com.dalterix.soccer.client.android.framework.model.TFVImages;
import com.dalterix.soccer.client.android.framework.model.TFVPlayer;
import com.dalterix.soccer.client.android.framework.model.TFVPosition;
import com.dalterix.soccer.client.android.framework.model.TFVSeason;
import com.dalterix.soccer.client.android.framework.model.db.TFVStatsDbAdapter;

public class DataLoader extends AsyncTaskLoader<Object> {
		
	/**
	 * Serves both as the loader context given to super and as the first argument of every helper
	 * call.
	 */
	private Activity activity;
	private String databaseName;
	private DatabaseTable filter;
	/**
	 * Positional parameters whose count, order and types depend on the data type and query type,
	 * for example a record id at index 0 for single-record loads.
	 */
	private Object [] arguments;
	/**
	 * Passed to the two table loads, the game events query and the date query; other cases ignore
	 * it.
	 */
	private boolean includeAll;
	private DataType dataType;
	private DatabaseQuery queryType;
	/**
	 * Passed unchanged to the two table loads only; no query case reads it.
	 */
	private Object [] extras;
	/**
	 * Last result handed to setResult, kept so onStartLoading can redeliver it; cleared on reset.
	 */
	private AsyncResult result;
	
	
	
    /**
     * Only stores its parameters: queryType is read only when type is DATA_TYPE_QUERY, and nothing
     * loads until the loader is started.
     */
    public DataLoader(Activity activity, String dbName, DatabaseTable filter, Object [] args, boolean includeAll, DatabaseQuery queryType, DataType type, Object [] extras) {
        super(activity);
        this.activity = activity;
        this.databaseName = dbName;
        this.filter = filter;
        arguments = args;
        this.includeAll = includeAll;
        this.dataType = type;
        this.queryType = queryType;
        this.extras = extras;
        
    }
    
	public AsyncResult loadData() {
			
			// res stays null unless a case assigns it, so a query type with no case below makes
			// this method return null instead of an AsyncResult.
			AsyncResult res = null;
			AsyncResult asyncResult = new AsyncResult();
			// A missing argument, a wrongly typed argument or a helper failure throws inside this
			// block and ends up as the error of the returned result.
			try {
				// Decide what code to executed based on data type
				switch(dataType) {
				case DATA_TYPE_TABLE:
					// arguments[0] must be an Integer record id; a null there fails unboxing and
					// becomes an error result.
					asyncResult
							.setResult(PracticeDataHelper.loadRecordById(
									activity, databaseName, filter,
									includeAll, (Integer) arguments[0], extras));
					res = asyncResult;
					break;
				case DATA_TYPE_TABLE_ARRAY:
					asyncResult
							.setResult(PracticeDataHelper.loadAllRecords(
									activity, databaseName, filter,
									includeAll, extras));
					res = asyncResult;
					break;
				case DATA_TYPE_QUERY:
						
					// Each case calls one helper and wraps its return value in the same
					// AsyncResult.
					switch(queryType) {
					case DBDATA_QUERY_STATS_GAME:
						asyncResult.setResult(PracticeDataHelper.getGameStats2(activity,databaseName, (Integer)arguments[0]));
						res = asyncResult;
						break;
					case DBDATA_QUERY_NUMBER_OF_IMAGES_FOR_GAME:	
						asyncResult.setResult(TFVImages.numberOfRecordsFromGame(activity, databaseName, (Integer)arguments[0]));
						res = asyncResult;
						
						break;
					case DBDATA_QUERY_ALL_EXERCISES_FROM_PRACTICE:
						asyncResult.setResult(PracticeDataHelper.getPracticeExercises(activity, databaseName, (Integer)arguments[0]));
						res = asyncResult;
						break;	
					case DBDATA_QUERY_ALL_EVENTS_FROM_GAME:
						asyncResult.setResult(PracticeDataHelper.getGameEventsForGame(activity, databaseName,(Integer) arguments[0], includeAll));
						res = asyncResult;
						break;	
						
					case DBDATA_QUERY_PLAYERS_IN_GAME:
						asyncResult.setResult(TFVPlayer.selectAllPlayersAssocToGame(activity, databaseName, (Integer)arguments[0]));
						res = asyncResult;
						break;	
						
					case DBDATA_QUERY_DEFAULT_SEASON:
						asyncResult.setResult(TFVSeason.getDefaultSeason(activity, databaseName));
						res = asyncResult;
						break;	
					case DBDATA_QUERY_ALTERNATIVE_POSITIONS:
						 asyncResult.setResult(TFVPosition.getAllAlternativePositionsFromPlayer(activity, databaseName, (Integer)arguments[0]));
						 res = asyncResult;
						 break;
					case DBDATA_QUERY_PLAYER_RECENT_MATCHES:
							asyncResult.setResult(TFVGamePlayerNote.getLastThreeGamePlayerNotes(activity, databaseName,(Integer) arguments[0]));
							res = asyncResult;
							
							break;
					case DBDATA_QUERY_ALL_PLAYER_NOTES:
						asyncResult.setResult(TFVPlayer.selectAllNotesFromPlayer(activity, databaseName, (Integer) arguments[0],StatsScope.ALL));
						res = asyncResult;
						break;
					case DBDATA_QUERY_GENERAL_PLAYER_NOTES:
						asyncResult.setResult(TFVPlayer.selectAllNotesFromPlayer(activity, databaseName, (Integer) arguments[0],StatsScope.GENERAL));
						res = asyncResult;
						break;
					case DBDATA_QUERY_GAMES_PLAYER_NOTES:
						asyncResult.setResult(TFVPlayer.selectAllNotesFromPlayer(activity, databaseName, (Integer) arguments[0],StatsScope.GAMES));
						res = asyncResult;
						break;
					case DBDATA_QUERY_STATS_PLAYER:
						asyncResult.setResult(PracticeDataHelper.getPlayerStats2(activity, databaseName, (Integer)arguments[0]));
					
						res = asyncResult;
			
						break;
					// The team's figures of the season whose id is arguments[0].
					case DBDATA_QUERY_STATS_SEASON:
						asyncResult.setResult(new TFVStatsDbAdapter(activity, databaseName).getSeasonStats((Integer)arguments[0]));
					
						res = asyncResult;
						break;	
						
					case DBDATA_QUERY_STATS_GAMES_SEASON:
						// Expects five arguments in this order: two strings, an int array, a
						// string and a boolean.
						asyncResult.setResult(PracticeDataHelper.getGamesStatsFromDate(activity, databaseName,(String)arguments[0], (String)arguments[1], (int[])arguments[2], (String)arguments[3] , (boolean) arguments[4]));
						res = asyncResult;
						break;	
					case DBDATA_QUERY_GAME_PLAYER_NOTE_STATS:
						asyncResult.setResult(PracticeDataHelper.getPlayerStatsFiltered(activity, databaseName, (Integer)arguments[0], (Integer)arguments[1], false));
					
						res = asyncResult;
						break;	
					case DBDATA_QUERY_STATS_GET_ALL_PRACTICE_LABELS_FROM_DATE:
						asyncResult.setResult(PracticeDataHelper.getPracticeLabelStats(activity, databaseName, (String)arguments[0], (String)arguments[1], (int[])arguments[2]));
						res = asyncResult;
						break;
						
					case DBDATA_QUERY_STATS_GET_EXERCISES_BY_PRACTICE_LABEL_FROM_DATE:
						asyncResult.setResult(PracticeDataHelper.getExercisesByPracticeLabelStats(activity, databaseName, (String)arguments[0], (String)arguments[1], (int[])arguments[2]));
						res = asyncResult;
						break;	
					case DBDATA_QUERY_STATS_GET_ALL_SUB_CATEGORIES_FROM_DATE:
						asyncResult.setResult(PracticeDataHelper.getSubCategoryStats(activity, databaseName, (String)arguments[0], (String)arguments[1], (int[])arguments[2]));
						res = asyncResult;
						break;
					case DBDATA_QUERY_STATS_GET_EXERCISES_BY_SUB_CATEGORY_FROM_DATE:
						asyncResult.setResult(PracticeDataHelper.getExerciseStatsBySubcategory(activity, databaseName, (String)arguments[0], (String)arguments[1], (int[])arguments[2]));
						res = asyncResult;
						break;	
					case DBDATA_QUERY_STATS_GET_ALL_CATEGORIES_FROM_DATE:
						asyncResult.setResult(PracticeDataHelper.getCategoryStats(activity, databaseName, (String)arguments[0], (String)arguments[1], (int[])arguments[2]));
						res = asyncResult;
						break;
					case DBDATA_QUERY_STATS_GET_EXERCISES_BY_CATEGORY_FROM_DATE:
						asyncResult.setResult(PracticeDataHelper.getExerciseStatsByCategory(activity, databaseName, (String)arguments[0], (String)arguments[1], (int[])arguments[2]));
						res = asyncResult;
						break;	
					case DBDATA_QUERY_EVENT_ZONES_HITS_FOR_ALL_GAMES:
						// The event type comes first and the id second here, unlike most cases,
						// which take the id at index 0.
						asyncResult.setResult(PracticeDataHelper.getGameEventZoneHitsForSeason(activity, databaseName, (GameEventType) arguments[0],(Integer)arguments[1], (boolean) arguments[2],(GameEventOwner) arguments[3]));
						res = asyncResult;
						break;
					case DBDATA_QUERY_EVENT_ZONES_HITS_FOR_GAME:
						asyncResult.setResult(PracticeDataHelper.getGameEventZoneHits(activity, databaseName, (GameEventType) arguments[0],(Integer)arguments[1], (GameEventOwner) arguments[2]));
						res = asyncResult;
						break;
					case DBDATA_QUERY_ALL_GAMES_FROM_SEASON:
						asyncResult.setResult(TFVGame.getAllGamesFromSeason(activity, databaseName, (int)arguments[0]));
						res = asyncResult;
						break;
					case DBDATA_QUERY_ALL_PAST_GAMES_FROM_SEASON:
						asyncResult.setResult(TFVGame.getAllPastGamesFromSeason(activity, databaseName, (int)arguments[0]));
						res = asyncResult;
						break;
					case DBDATA_QUERY_ALL_SEASONS:
						// This helper takes a string from arguments[0] and no database name; the
						// next case takes no arguments at all.
						asyncResult.setResult(PracticeDataHelper.loadSeasonsForCoach(activity, (String)arguments[0]));
						res = asyncResult;
						break;	
					case DBDATA_QUERY_ALL_SEASONS_FOR_ALL_COACHS:
						asyncResult.setResult(PracticeDataHelper.loadSeasonsForFollowedUsers(activity));
						res = asyncResult;
						break;	
					case DBDATA_QUERY_ALL_PLAYERS_THAT_ENTERED_IN_THE_GAME:
						asyncResult.setResult(PracticeDataHelper.getPlayersInGame(activity, databaseName, (int)arguments[0]));
						res = asyncResult;
						break;	
					case DBDATA_QUERY_RECENT_ACTIVITY:
						// Passes a fixed true flag and ignores includeAll, unlike the date query
						// below.
						asyncResult.setResult(PracticeDataHelper.loadGamesAndPracticesAroundToday(activity, databaseName, (Integer)arguments[0],true));
						res = asyncResult;
						break;
					// arguments: season id, year, 1-based month, day of month (0 for the whole month)
					case DBDATA_QUERY_GAMES_AND_PRACTICES_FOR_DATE:
						asyncResult.setResult(PracticeDataHelper.loadGamesAndPracticesForDate(activity, databaseName, (Integer)arguments[0], (Integer)arguments[1], (Integer)arguments[2], (Integer)arguments[3], includeAll));
						res = asyncResult;
						break;
					case DBDATA_QUERY_SEASON_PLAYERS:
						asyncResult.setResult(PracticeDataHelper.loadSeasonPlayers(activity, databaseName, (Integer)arguments[0]));
						res = asyncResult;
						break;
					default:
					}
					
					break;
				// Any other data type yields an AsyncResult holding null rather than no result.
				default:
					asyncResult.setResult(null);
					res = asyncResult;
					break;
				}
			} catch (Exception e) {
				// The error is returned, not rethrown, so callers must check the AsyncResult for
				// an error before using its result.
				asyncResult.setError(e);
				res = asyncResult;
			}
			
			return res;
	}
	
	
	/**
	 * Caches the result and, while the loader is started, delivers it to the callbacks; a result
	 * arriving after reset is released first.
	 */
	public void setResult(final AsyncResult result) {
        if (isReset()) {
            if (result != null) {
                releaseResult(result);
            }
        }
        
        this.result = result;
        if (isStarted()) {
            // Calls super directly, because this class's deliverResult routes back into setResult
            // and would recurse.
            super.deliverResult(result);
        }
    }
	/**
	 * Runs the framework's cancel handling, then releases the discarded result.
	 */
	public void cancelResult(final AsyncResult result) {
        super.onCanceled(result);
        releaseResult(result);
    }

    /**
     * Hook for subclasses to release a result that is no longer needed.
     */
    protected void releaseResult(AsyncResult result) {
      // Nothing to do here.
    }
    
    @Override
    public void deliverResult(final Object result) {
        // Every result is expected to be an AsyncResult, since loadInBackground only returns that
        // type.
        setResult((AsyncResult) result);
    }

    @Override
    public AsyncResult loadInBackground() {
        // Runs on the loader's worker thread, so the helpers' database access stays off the
        // calling thread.
        return loadData();
    }
    
    @Override
    public void onCanceled(final Object result) {
        cancelResult((AsyncResult) result);
    }
    
    @Override
    protected void onReset() {
        super.onReset();
        // Cancels any running load before the cached result is dropped, so the next start loads
        // afresh.
        onStopLoading();
        if (result != null) {
            releaseResult(result);
            result = null;
        }
    }

    @Override
    protected void onStartLoading() {
        if (result != null) {
            // Redelivers the cached result at once, so the callbacks get data without waiting for
            // a reload.
            setResult(result);
        }
        // Loads when nothing is cached or content was marked changed; takeContentChanged also
        // clears that flag.
        if (takeContentChanged() || result == null) {
        	forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }        
        
}
