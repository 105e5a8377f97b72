/*
 * Applies a server data package for a followed coach to the local database and keeps local image
 * files in step with it. syncFollowedCoachData is the entry point. It reads the update-kind flags
 * and calls deleteRecordsNotAllowed to purge rows the server no longer lists. It then replaces the
 * delivered records table by table, passes every delivered record to downloadMissingImages and
 * starts the unreferenced-image cleanup service. All methods are static synchronized, so they
 * share one class-level lock and run one at a time; the nested calls from syncFollowedCoachData
 * re-enter that lock on the same thread.
 */
package com.dalterix.soccer.client.android.framework.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.util.Log;

import com.dalterix.soccer.client.android.framework.TFVDalteRixClientActivity;
import com.dalterix.soccer.client.android.framework.control.TFVDeleteUnreferencedImagesService;
import com.dalterix.soccer.client.android.framework.control.TFVGetImagesFromServerService;
import com.dalterix.soccer.client.android.framework.model.db.TFVAuthorDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVCategoryDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVCompetitionDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVExerciseDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVExerciseLanguageDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVExerciseSubCategoryAssocDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVGameDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVGameEventDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVGameEventPlayersDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVGamePlayerNoteDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVImagesDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVInAppProdutsDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPlayerDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPlayerExerciseAssocDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPlayerImageAssocDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPlayerNotesDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPlayerPositionAssocDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPositionDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPracticeLabelDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPracticePlayerFaultAssocDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPraticeDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPraticeExerciseAssocDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVSeasonDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVSubCategoryDbAdapter;
import com.dalterix.soccer.client.android.framework.utils.CommonUtils;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;
import com.dalterix.soccer.client.android.framework.utils.DbUtils;
import com.dalterix.soccer.client.android.framework.utils.ImageStorage;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * Holds no fields, so each call gets everything it needs from its parameters and from the database
 * adapters it builds per table with the followed coach id.
 */
public class ServerDataSync {

    /**
     * Starts one download request for each record that names a .png image not yet stored locally,
     * and reports only whether the device was online. Records are matched by runtime type, and
     * each known type supplies one image name and the ImageType it is stored under. A success
     * result means the requests were started, not that the images arrived, because the downloads
     * run in the started service. When offline it returns
     * BUSINESS_MESSAGE_INTERNET_CONNECTION_FAIL and looks at no record.
     */
    public static synchronized BusinessMessage downloadMissingImages(Context context,ArrayList<Object> recordsToUpdate,String followedCoachId){
        Object objectCurrent;
        BusinessMessage operationResult = BusinessMessage.BUSINESS_MESSAGE_SUCESS;
        String imageName=null;
        // This lower-cased copy is used only for the extension test. The original name keeps its
        // case for the storage lookup and for the request extra.
        String imageName2;
        ImageType imageType;

        // Java assertions run only when enabled at runtime. In a normal run a null coach id passes
        // this line and is put into each request intent as is.
        assert(followedCoachId!=null):("\n########\n# FAIL in " + CommonUtils.callerLocation() +".\n# FOLLOWED_COACH_ID NULL \n########");


        // Connectivity is checked once for the whole list. If the connection drops midway, the
        // remaining requests are still started.
        if (PracticeDataHelper.isOnline(context)) {
            // The list is only read, never changed, so the caller gets it back as it was. A null
            // list throws a NullPointerException here, but only when online, because the offline
            // path never touches it.
            Iterator<Object> i=recordsToUpdate.iterator();
            while (i.hasNext()) {
                objectCurrent = i.next();
                // TFVImages records carry their own image type. The other branches fix the type
                // from the kind of record.
                if (objectCurrent instanceof TFVImages){
                    TFVImages image = (TFVImages)objectCurrent;
                    imageName = image.getImageName();
                    imageType = image.getImageType();
                } else
                if (objectCurrent instanceof TFVExerciseLanguage){
                    TFVExerciseLanguage exerciseLanguage = (TFVExerciseLanguage)objectCurrent;
                    imageName = exerciseLanguage.getImagePath();
                    imageType = ImageType.IMAGE_TYPE_DIAGRAM;
                } else
                if (objectCurrent instanceof TFVPlayer){
                    TFVPlayer player = (TFVPlayer)objectCurrent;
                    imageName = player.getPicturePath();
                    imageType = ImageType.IMAGE_TYPE_PLAYER_PROFILE_IMAGE;
                } else
                if (objectCurrent instanceof TFVSeason){
                    TFVSeason season = (TFVSeason)objectCurrent;
                    imageName = season.getTeamLogo();
                    imageType = ImageType.IMAGE_TYPE_SEASON_TEAM_LOGO;
                } else
                if (objectCurrent instanceof TFVGame){
                    TFVGame game = (TFVGame)objectCurrent;
                    imageName = game.getOppositeTeamLogo();
                    imageType = ImageType.IMAGE_TYPE_OPONENT_LOGO;
                }
                else {
                    //Objects without an image are skipped
                    continue;
                }
                //Only non-empty png image names are requested
                if (imageName!=null && !imageName.equals("")) {
                    // Lower-casing with Locale.US keeps the test independent of the device
                    // language. For example, PHOTO.PNG passes, while photo.jpg and a name ending
                    // in .png.bak are skipped.
                    imageName2 = imageName.toLowerCase(Locale.US);
                    if (imageName2.endsWith(".png")) {
                        //A request to the server is done only when the image needed does not exist.
                        boolean imageTypeExists = ImageStorage.imageExists(context, imageName, imageType);
                        // Names in the list are not de-duplicated. Two records naming the same
                        // missing file each start a request, because this check does not see
                        // requests that were started earlier in the loop.
                        if (!imageTypeExists) {
                            // All extras are strings. The enum values are sent through name(), so
                            // the service receives for example IMAGE_TYPE_DIAGRAM as text,
                            // together with the GET_COACH_DATA_IMAGE request kind.
                            Intent getImage = new Intent(context, TFVGetImagesFromServerService.class);
                            getImage.putExtra("com.dalterix.soccer.client.android.extra_image_path",  imageName);
                            getImage.putExtra("com.dalterix.soccer.client.android.extra_followed_coach_id",  followedCoachId);
                            getImage.putExtra("com.dalterix.soccer.client.android.extra_image_service_type", ImageRequestType.GET_COACH_DATA_IMAGE.name());
                            getImage.putExtra("com.dalterix.soccer.client.android.extra_image_type",  imageType.name());

                            // startService returns at once. Each image is fetched by
                            // TFVGetImagesFromServerService outside this lock.
                            context.startService(getImage);
                        }
                    }
                }
            }
        } else {
            // No requests are made. syncFollowedCoachData does not read this result, so a sync run
            // offline still stores the records, only without fetching their images.
            operationResult = BusinessMessage.BUSINESS_MESSAGE_INTERNET_CONNECTION_FAIL;
        }

        return operationResult;
    }

    /**
     * Starts TFVDeleteUnreferencedImagesService with no extras and returns. The lock covers only
     * the start call, not the cleanup work that the service does later.
     */
    public static synchronized void deleteUnreferencedImages(Context context) {
        Intent getImage = new Intent(context, TFVDeleteUnreferencedImagesService.class);
        context.startService(getImage);
    }

    /**
     * Applies one server response in a fixed order: purge the rows the server no longer allows,
     * replace the delivered rows table by table, then request missing images and start image
     * cleanup. Because the purge runs first, it cannot remove the rows inserted later in the same
     * call. The update-kind flags decide how far the purge reaches. A ParseException from reading
     * the calendar date is raised before any deletion starts, so the database is left untouched in
     * that case.
     */
    public static synchronized void syncFollowedCoachData(Context context,TFVFollowedCoachDataFromServer dataFromServer) throws ParseException {
        String fromDateTime;
        String startDate;
        String endDate;
        boolean isCalendarUpdate;
        boolean isSingleRecordUpdate;
        boolean isGameUpdate;
        boolean isPracticeUpdate;
        boolean isSinglePlayerUpdate;
        int idToUse;
        int idOfGame;
        int idOfPractice;
        String followedCoachId;

        // With assertions off, a null response is not stopped here and fails instead at the first
        // getter call below.
        assert(dataFromServer!=null):("\n########\n# FAIL in " + CommonUtils.callerLocation() +".\n# DATA_FROM_SERVER NULL \n########");

        ArrayList<TFVTableToUpdate> tablesToUpdate;
        ArrayList<TFVAllowedTableIds> recordsToKeep;
        ArrayList<Object> downloadedObjects = new ArrayList<>();
        // The server sends each flag as an int, and only the value 1 counts as set. Values such as
        // 0, 2 or -1 all read as false.
        isCalendarUpdate = (dataFromServer.getIsCalendarUpdate() == 1);
        isSingleRecordUpdate = (dataFromServer.getIsSinglePlayerPraticeAndGamesUpdate() == 1);
        isGameUpdate = (dataFromServer.getIsGameUpdate()==1);
        isPracticeUpdate = (dataFromServer.getIsPracticeUpdate()==1);
        isSinglePlayerUpdate = (dataFromServer.getIsSinglePlayerUpdate()==1);

        // Both dates stay null unless this is a calendar update. deleteRecordsNotAllowed treats
        // null and empty dates alike as no date limit.
        startDate = null;
        endDate = null;
        // Widens the server's reference date to the whole month that contains it, so the calendar
        // purge covers that entire month.
        if (isCalendarUpdate){
            //Get the start and end date of the month to synchronize
            fromDateTime = dataFromServer.getSyncJustOneMountADay();

            Calendar currentDate = Calendar.getInstance();
            // The date is parsed only to learn the month length. Year and month are read from the
            // string through DateUtils.
            Date someDate = DateUtils.parseDate(fromDateTime);
            currentDate.setTime(someDate);

            int year  = DateUtils.getYear(fromDateTime);
            int month = DateUtils.getMonth(fromDateTime);
            // getActualMaximum returns the real last day for that month and year: 28 or 29 for
            // February, 30 or 31 for the other months. This day is used for the end of the range.
            int day   = currentDate.getActualMaximum(Calendar.DAY_OF_MONTH);

            // For a 30-day month, the range runs from day 1 at 00:00:00 to day 30 at 23:59:59. The
            // SQL below compares with >= and <=, so both ends are included.
            startDate = DateUtils.formatDateFromParts(year, month, 1, 0, 0, 0,true);
            endDate   = DateUtils.formatDateFromParts(year, month,day,23,59,59,true);
        }
        // These are the default ids from the response. deleteRecordsNotAllowed tests each id only
        // for being above 0, so 0 or a negative id means no restriction.
        idToUse      = dataFromServer.getPlayerId();
        idOfPractice = dataFromServer.getPracticeId();
        idOfGame     = dataFromServer.getGameId();
        if (isSingleRecordUpdate){
            //Only games and/or practices for a single player: use the id of that player
            idToUse = dataFromServer.getClientPlayerPracticesAndGamesUpdatePlayerId();
        }

        //Get the other parts of the interface
        tablesToUpdate = dataFromServer.getTablesToUpdate();
        // For each table, recordsToKeep lists the row ids the server still allows, and it drives
        // the purge below. followedCoachId selects whose rows every adapter touches.
        recordsToKeep = dataFromServer.getAllowedRecords();
        followedCoachId = dataFromServer.getFollowedCoachId();

        //Delete the records that are not allowed anymore
        if (isCalendarUpdate){
            // Exactly one purge runs, chosen by flag priority: calendar first, then game, then
            // practice, then single player, and otherwise a full purge. Each -1 argument switches
            // off an id filter, because only ids above 0 take effect.
            deleteRecordsNotAllowed(context,recordsToKeep,followedCoachId,startDate,endDate,-1,-1,-1);
        } else
        if (isGameUpdate){
            // Only the game id matters here. startDate and endDate are still null, because the
            // calendar branch was not taken.
            deleteRecordsNotAllowed(context,recordsToKeep,followedCoachId,startDate,endDate,-1,idOfGame,-1);
        } else
        if (isPracticeUpdate){
            deleteRecordsNotAllowed(context,recordsToKeep,followedCoachId,null,null,-1,-1,idOfPractice);
        } else
        if (isSingleRecordUpdate || isSinglePlayerUpdate){
            // Both the per-player games-and-practices update and the single-player update limit
            // the purge to idToUse. For the first kind that is the player id chosen a few lines
            // above.
            deleteRecordsNotAllowed(context,recordsToKeep,followedCoachId,null,null,idToUse,-1,-1);
        } else {
            // Full purge: with no dates and no ids, each purged table loses every row whose rowID
            // is not in its allowed list. If that list is empty, the table loses all its rows.
            deleteRecordsNotAllowed(context,recordsToKeep,followedCoachId,null,null,-1,-1,-1);
        }

        // A null or empty table list skips the inserts, the image download and the image cleanup,
        // even though the purge above has already run.
        if (tablesToUpdate!=null && tablesToUpdate.size()!=0){
            //Iterate over the tableData and insert the records
            for (TFVTableToUpdate currentUpdate:tablesToUpdate){
                // The table name sent by the server is mapped to the DatabaseTable enum value that
                // selects the case below.
                DatabaseTable databaseTable = DbUtils.findTable(currentUpdate.getTableName());
                ArrayList<Object> recordsToUpdate = currentUpdate.getRecordsToUpdate();
                // Debug output goes to the in-app notifier while the main activity instance
                // exists, and to logcat under the TFVSync tag otherwise. The cast requires the
                // context to be an Activity whose application is a ThemeApplication.
                if (((ThemeApplication) ((Activity) context).getApplication()).isDebugLogEnabled()) {
                    String message = String.format(Locale.US, "records deleted: %d", 0);
                    if (TFVDalteRixClientActivity.isInstanceCreated())
                        TFVDalteRixClientActivity.reportErrorAsync(message, null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_INFO);
                    else
                        Log.d("TFVSync", message);
                }
                // A table with no records adds nothing to downloadedObjects and creates no
                // adapter.
                if (recordsToUpdate.size()==0){
                    //There is no updates for the current table
                    continue;
                }
                // Kept for downloadMissingImages, which requests the images these records name.
                downloadedObjects.addAll(recordsToUpdate);
                //Persist the data of each table
                switch (databaseTable){
                    // Replaces rows by identity. All delivered rowIDs are deleted in one
                    // statement, so rows 4, 7 and 9 give rowID IN (4,7,9), and then each record is
                    // inserted again. A row that is already stored is therefore replaced, not
                    // duplicated. Category is not in the purge list of deleteRecordsNotAllowed, so
                    // in this class its rows only change here.
                    case DBTable_Category:
                        TFVCategoryDbAdapter tfvCategoryDbAdapter;
                        if (currentUpdate.getRecordsToUpdate()!=null && currentUpdate.getRecordsToUpdate().size()>0) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("rowID");
                            sb.append(" IN (");
                            // A comma goes before every id except the first, so n records give n
                            // ids separated by n-1 commas.
                            for (int i = 0; i < currentUpdate.getRecordsToUpdate().size(); i++) {
                                if (i > 0) {
                                    sb.append(",");
                                }
                                sb.append(((TFVCategory) currentUpdate.getRecordsToUpdate().get(i)).getRowId());
                            }
                            sb.append(")");

                            // A new adapter is built for each case with the followed coach id, so
                            // the delete and the inserts below act on that coach's data.
                            tfvCategoryDbAdapter = new TFVCategoryDbAdapter(context, followedCoachId);
                            tfvCategoryDbAdapter.deleteObjects(sb.toString());

                            // The inserts come after the delete, so the delete cannot remove them.
                            // A record listed twice has its rowID matched once by the delete, but
                            // the insert is called twice.
                            for (Object obj : currentUpdate.getRecordsToUpdate()) {
                                tfvCategoryDbAdapter.insert((TFVCategory) obj,true);
                            }
                        }
                        break;

                    case DBTable_SubCategory:
                        //The identity of the SubCategory is given by the rowid
                        //So we must to delete the ones with the same rowIds
                        TFVSubCategoryDbAdapter tfvSubCategoryDbAdapter;
                        if (currentUpdate.getRecordsToUpdate()!=null && currentUpdate.getRecordsToUpdate().size()>0) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("rowID");
                            sb.append(" IN (");
                            for (int i = 0; i < currentUpdate.getRecordsToUpdate().size(); i++) {
                                if (i > 0) {
                                    sb.append(",");
                                }
                                sb.append(((TFVSubCategory) currentUpdate.getRecordsToUpdate().get(i)).getRowId());
                            }
                            sb.append(")");
                            // Follows the same delete-then-insert pattern as Category. SubCategory
                            // is also absent from the purge list, so this class replaces its rows
                            // but never purges them.
                            tfvSubCategoryDbAdapter = new TFVSubCategoryDbAdapter(context, followedCoachId);
                            tfvSubCategoryDbAdapter.deleteObjects(sb.toString());
                            for (Object obj : currentUpdate.getRecordsToUpdate()) {
                                tfvSubCategoryDbAdapter.insert((TFVSubCategory) obj,true);
                            }
                        }
                        break;

                    //The identity of the Exercise table is given by the rowid
                    //So we must to delete the ones with the same rowIds
                    case DBTable_Exercise:
                        // Exercises are replaced by rowID in the same way. They are not in the
                        // purge list either, so no scope in deleteRecordsNotAllowed removes them.
                        TFVExerciseDbAdapter tfvExerciseDbAdapter;
                        if (currentUpdate.getRecordsToUpdate()!=null && currentUpdate.getRecordsToUpdate().size()>0) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("rowID");
                            sb.append(" IN (");
                            for (int i = 0; i < currentUpdate.getRecordsToUpdate().size(); i++) {
                                if (i > 0) {
                                    sb.append(",");
                                }
                                sb.append(((TFVExercise) currentUpdate.getRecordsToUpdate().get(i)).getRowId());
                            }
                            sb.append(")");
                            tfvExerciseDbAdapter = new TFVExerciseDbAdapter(context, followedCoachId);
                            tfvExerciseDbAdapter.deleteObjects(sb.toString());
                            for (Object obj : currentUpdate.getRecordsToUpdate()) {
                                tfvExerciseDbAdapter.insert((TFVExercise) obj,true);
                            }
                        }
                        break;

                    // Practices are replaced by rowID. The purge has already removed the
                    // disallowed practices within its scope, so afterwards the table holds the
                    // rows that survived the purge plus the delivered ones.
                    case DBTable_Pratice:
                        TFVPraticeDbAdapter tfvPracticeDbAdapter;
                        if (currentUpdate.getRecordsToUpdate()!=null && currentUpdate.getRecordsToUpdate().size()>0) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("rowID");
                            sb.append(" IN (");
                            for (int i = 0; i < currentUpdate.getRecordsToUpdate().size(); i++) {
                                if (i > 0) {
                                    sb.append(",");
                                }
                                sb.append(((TFVPratice) currentUpdate.getRecordsToUpdate().get(i)).getRowId());
                            }
                            sb.append(")");
                            tfvPracticeDbAdapter = new TFVPraticeDbAdapter(context, followedCoachId);
                            tfvPracticeDbAdapter.deleteObjects(sb.toString());
                            for (Object obj : currentUpdate.getRecordsToUpdate()) {
                                tfvPracticeDbAdapter.insert((TFVPratice) obj,true);
                            }
                        }
                        break;

                    // Labels are matched by rowID together with language code, so the delete
                    // removes only the exact language versions delivered. Each record adds one
                    // bracketed pair joined by OR, for example (rowID = 3 AND LanguageCode = 'en')
                    // OR (rowID = 3 AND LanguageCode = 'fr').
                    case DBTable_PraticeLabel:
                        TFVPracticeLabelDbAdapter tfvPraticeLabelDbAdapter;
                        if (currentUpdate.getRecordsToUpdate()!=null && currentUpdate.getRecordsToUpdate().size()>0) {
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < currentUpdate.getRecordsToUpdate().size(); i++) {
                                if (i > 0) {
                                    sb.append(" OR ");
                                }
                                sb.append("(");
                                sb.append("rowID");
                                sb.append(" = ");
                                sb.append(((TFVPracticeLabel) currentUpdate.getRecordsToUpdate().get(i)).getRowId());
                                sb.append(" AND ");
                                sb.append("LanguageCode");
                                sb.append(" = ");
                                // String.valueOf turns a null code into the text null.
                                // sqlEscapeString wraps the value in single quotes and doubles any
                                // quote inside it, so the code is matched as a string literal.
                                sb.append(DatabaseUtils.sqlEscapeString(String.valueOf(((TFVPracticeLabel) currentUpdate.getRecordsToUpdate().get(i)).getLanguageCode())));
                                sb.append(")");
                            }
                            tfvPraticeLabelDbAdapter = new TFVPracticeLabelDbAdapter(context, followedCoachId);
                            tfvPraticeLabelDbAdapter.deleteObjects(sb.toString());
                            for (Object obj : currentUpdate.getRecordsToUpdate()) {
                                tfvPraticeLabelDbAdapter.insert((TFVPracticeLabel) obj,true);
                            }
                        }
                        break;

                    // Association rows are matched on the pair of exercise and subcategory ids
                    // instead of rowID. For example, exercise 3 linked to subcategories 5 and 8
                    // gives (exerciseID = 3 AND subCategoryID = 5) OR (exerciseID = 3 AND
                    // subCategoryID = 8).
                    case DBTable_ExerciseSubCategoryAssoc:
                        TFVExerciseSubCategoryAssocDbAdapter tfvExerciseSubCategoryAssocDbAdapter;
                        if (currentUpdate.getRecordsToUpdate()!=null && currentUpdate.getRecordsToUpdate().size()>0) {
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < currentUpdate.getRecordsToUpdate().size(); i++) {
                                if (i > 0) {
                                    sb.append(" OR ");
                                }
                                sb.append("(");
                                sb.append("exerciseID");
                                sb.append(" = ");
                                sb.append(((TFVExerciseSubCategoryAssoc) currentUpdate.getRecordsToUpdate().get(i)).getExerciseID());
                                sb.append(" AND ");
                                sb.append("subCategoryID");
                                sb.append(" = ");
                                sb.append(((TFVExerciseSubCategoryAssoc) currentUpdate.getRecordsToUpdate().get(i)).getSubCategoryID());
                                sb.append(")");
                            }
                            tfvExerciseSubCategoryAssocDbAdapter = new TFVExerciseSubCategoryAssocDbAdapter(context, followedCoachId);
                            tfvExerciseSubCategoryAssocDbAdapter.deleteObjects(sb.toString());
                            for (Object obj : currentUpdate.getRecordsToUpdate()) {
                                tfvExerciseSubCategoryAssocDbAdapter.insert((TFVExerciseSubCategoryAssoc) obj,true);
                            }
                        }
                        break;

                    case DBTable_Season:
                        //The identity of the Season table is given by the rowid
                        //So we must to delete the ones with the same rowIds
                        TFVSeasonDbAdapter tfvSeasonDbAdapter;
                        if (currentUpdate.getRecordsToUpdate()!=null && currentUpdate.getRecordsToUpdate().size()>0) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("rowID");
                            sb.append(" IN (");
                            for (int i = 0; i < currentUpdate.getRecordsToUpdate().size(); i++) {
                                if (i > 0) {
                                    sb.append(",");
                                }
                                sb.append(((TFVSeason) currentUpdate.getRecordsToUpdate().get(i)).getRowId());
                            }
                            sb.append(")");

                            // Seasons name a team logo. Because the season records were added to
                            // downloadedObjects, a missing logo is requested after the loop.
                            tfvSeasonDbAdapter = new TFVSeasonDbAdapter(context, followedCoachId);
                            tfvSeasonDbAdapter.deleteObjects(sb.toString());

                            for (Object obj : currentUpdate.getRecordsToUpdate()) {
                                tfvSeasonDbAdapter.insert((TFVSeason) obj,true);
                            }
                        }
                        break;

                    // The delete matches three values per record: exercise id, quoted language
                    // code and practice id. Rows that share the practice and exercise but carry
                    // another language code are left in place.
                    case DBTable_PraticeExerciseAssoc:
                        TFVPraticeExerciseAssocDbAdapter tfvPraticeExerciseAssocDbAdapter;
                        if (currentUpdate.getRecordsToUpdate()!=null && currentUpdate.getRecordsToUpdate().size()>0) {
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < currentUpdate.getRecordsToUpdate().size(); i++) {
                                if (i > 0) {
                                    sb.append(" OR ");
                                }
                                sb.append("(");
                                sb.append("exerciseId");
                                sb.append(" = ");
                                sb.append(((TFVPraticeExerciseAssoc) currentUpdate.getRecordsToUpdate().get(i)).getExerciseId());

                                sb.append(" AND ");
                                sb.append("languageCode");
                                sb.append(" = ");
                                sb.append(DatabaseUtils.sqlEscapeString(String.valueOf(((TFVPraticeExerciseAssoc) currentUpdate.getRecordsToUpdate().get(i)).getLanguageCode())));

                                sb.append(" AND ");
                                sb.append("practiceId");
                                sb.append(" = ");
                                sb.append(((TFVPraticeExerciseAssoc) currentUpdate.getRecordsToUpdate().get(i)).getPracticeId());
                                sb.append(")");
                            }
                            tfvPraticeExerciseAssocDbAdapter = new TFVPraticeExerciseAssocDbAdapter(context, followedCoachId);
                            tfvPraticeExerciseAssocDbAdapter.deleteObjects(sb.toString());
                            for (Object obj : currentUpdate.getRecordsToUpdate()) {
                                tfvPraticeExerciseAssocDbAdapter.insert((TFVPraticeExerciseAssoc) obj,true);
                            }
                        }
                        break;

                    // Games are replaced by rowID. Each game names an opponent logo, which is
                    // looked up for download after the loop.
                    case DBTable_Game:
                        TFVGameDbAdapter tfvGameDbAdapter;
                        if (currentUpdate.getRecordsToUpdate()!=null && currentUpdate.getRecordsToUpdate().size()>0){
                            StringBuilder sb = new StringBuilder();
                            sb.append("rowID");
                            sb.append(" IN (");
                            for (int i=0;i<currentUpdate.getRecordsToUpdate().size();i++){
                                if (i>0){sb.append(",");}
                                sb.append(((TFVGame) currentUpdate.getRecordsToUpdate().get(i)).getRowId());
                            }
                            sb.append(")");

                            tfvGameDbAdapter = new TFVGameDbAdapter(context,followedCoachId);
                            tfvGameDbAdapter.deleteObjects(sb.toString());

                            for (Object obj : currentUpdate.getRecordsToUpdate()) {
                                tfvGameDbAdapter.insert((TFVGame) obj,true);
                            }
                        }
                        break;

                    //The identity of the Author is given by the rowid
                    //So we must to delete the ones with the same rowIds
                    case DBTable_ExerciseAuthor:
                        TFVAuthorDbAdapter tfvAuthorDbAdapter;
                        if (currentUpdate.getRecordsToUpdate()!=null && currentUpdate.getRecordsToUpdate().size()>0){
                            StringBuilder sb = new StringBuilder();
                            sb.append("rowID");
                            sb.append(" IN (");
                            for (int i=0;i<currentUpdate.getRecordsToUpdate().size();i++){
                                if (i>0){sb.append(",");}
                                sb.append(((TFVAuthor) currentUpdate.getRecordsToUpdate().get(i)).getRowId());
                            }
                            sb.append(")");

                            tfvAuthorDbAdapter = new TFVAuthorDbAdapter(context,followedCoachId);
                            tfvAuthorDbAdapter.deleteObjects(sb.toString());

                            for (Object obj : currentUpdate.getRecordsToUpdate()) {
                                tfvAuthorDbAdapter.insert((TFVAuthor) obj,true);
                            }
                        }
                        break;

                    case DBTable_InAppProduts:
                        //The identity of the in-app product is given by the rowid
                        //So we must to delete the ones with the same rowIds
                        TFVInAppProdutsDbAdapter tfvInAppProdutsDbAdapter;
                        if (currentUpdate.getRecordsToUpdate()!=null && currentUpdate.getRecordsToUpdate().size()>0){
                            StringBuilder sb = new StringBuilder();
                            sb.append("rowID");
                            sb.append(" IN (");
                            for (int i=0;i<currentUpdate.getRecordsToUpdate().size();i++){
                                if (i>0){sb.append(",");}
                                sb.append(((TFVInAppProduts) currentUpdate.getRecordsToUpdate().get(i)).getRowId());
                            }
                            sb.append(")");

                            // In-app product rows are replaced by rowID, but they are not in the
                            // purge list, so rows the server stops sending stay in place.
                            tfvInAppProdutsDbAdapter = new TFVInAppProdutsDbAdapter(context,followedCoachId);
                            tfvInAppProdutsDbAdapter.deleteObjects(sb.toString());

                            for (Object obj : currentUpdate.getRecordsToUpdate()) {
                                tfvInAppProdutsDbAdapter.insert((TFVInAppProduts) obj,true);
                            }
                        }
                        break;

                    case DBTable_Player:
                        //The identity of the Player is given by the rowid
                        //So we must to delete the ones with the same rowIds
                        TFVPlayerDbAdapter tfvPlayerDbAdapter;
                        if (currentUpdate.getRecordsToUpdate()!=null && currentUpdate.getRecordsToUpdate().size()>0){
                            StringBuilder sb = new StringBuilder();
                            sb.append("rowID");
                            sb.append(" IN (");
                            for (int i=0;i<currentUpdate.getRecordsToUpdate().size();i++){
                                if (i>0){sb.append(",");}
                                sb.append(((TFVPlayer) currentUpdate.getRecordsToUpdate().get(i)).getRowId());
                            }
                            sb.append(")");

                            // Player records also reach downloadMissingImages, which requests
                            // their profile pictures when missing.
                            tfvPlayerDbAdapter = new TFVPlayerDbAdapter(context,followedCoachId);
                            tfvPlayerDbAdapter.deleteObjects(sb.toString());

                            for (Object obj : currentUpdate.getRecordsToUpdate()) {
                                tfvPlayerDbAdapter.insert((TFVPlayer) obj,true);
                            }
                        }
                        break;

                    case DBTable_PlayerNotes:
                        //The identity of the PlayerNotes is given by the rowid
                        //So we must to delete the ones with the same rowIds
                        TFVPlayerNotesDbAdapter tfvPlayerNotesDbAdapter;
                        if (currentUpdate.getRecordsToUpdate()!=null && currentUpdate.getRecordsToUpdate().size()>0){
                            StringBuilder sb = new StringBuilder();
                            sb.append("rowID");
                            sb.append(" IN (");
                            for (int i=0;i<currentUpdate.getRecordsToUpdate().size();i++){
                                if (i>0){sb.append(",");}
                                sb.append(((TFVPlayerNotes) currentUpdate.getRecordsToUpdate().get(i)).getRowId());
                            }
                            sb.append(")");

                            tfvPlayerNotesDbAdapter = new TFVPlayerNotesDbAdapter(context,followedCoachId);
                            tfvPlayerNotesDbAdapter.deleteObjects(sb.toString());

                            for (Object obj : currentUpdate.getRecordsToUpdate()) {
                                tfvPlayerNotesDbAdapter.insert((TFVPlayerNotes)obj,true);
                            }
                        }
                        break;

                    case DBTable_Position:
                        //The identity of the Position is given by the rowid
                        //So we must to delete the ones with the same rowIds
                        TFVPositionDbAdapter tfvPositionDbAdapter;
                        if (currentUpdate.getRecordsToUpdate()!=null && currentUpdate.getRecordsToUpdate().size()>0){
                            StringBuilder sb = new StringBuilder();
                            sb.append("rowID");
                            sb.append(" IN (");
                            for (int i=0;i<currentUpdate.getRecordsToUpdate().size();i++){
                                if (i>0){sb.append(",");}
                                sb.append(((TFVPosition) currentUpdate.getRecordsToUpdate().get(i)).getRowId());
                            }
                            sb.append(")");

                            tfvPositionDbAdapter = new TFVPositionDbAdapter(context,followedCoachId);
                            tfvPositionDbAdapter.deleteObjects(sb.toString());

                            for (Object obj : currentUpdate.getRecordsToUpdate()) {
                                tfvPositionDbAdapter.insert((TFVPosition) obj,true);
                            }
                        }
                        break;

                    // Notes are matched on player and game, so (playerID = 12 AND gammeID = 40)
                    // stands for player 12's note on game 40. The column is spelled gammeID in the
                    // purge queries as well, and the two must stay in step.
                    case DBTable_GamePlayerNotes:
                        TFVGamePlayerNoteDbAdapter tfvGamePlayerNoteDbAdapter;
                        if (currentUpdate.getRecordsToUpdate()!=null && currentUpdate.getRecordsToUpdate().size()>0){
                            StringBuilder sb = new StringBuilder();
                            for (int i=0;i<currentUpdate.getRecordsToUpdate().size();i++){
                                if (i>0){sb.append(" OR ");}
                                sb.append("(");
                                sb.append("playerID");
                                sb.append(" = ");
                                sb.append(((TFVGamePlayerNote)currentUpdate.getRecordsToUpdate().get(i)).getPlayerID());
                                sb.append(" AND ");
                                sb.append("gammeID");
                                sb.append(" = ");
                                sb.append(((TFVGamePlayerNote) currentUpdate.getRecordsToUpdate().get(i)).getGammeID());
                                sb.append(")");
                            }
                            tfvGamePlayerNoteDbAdapter = new TFVGamePlayerNoteDbAdapter(context,followedCoachId);
                            tfvGamePlayerNoteDbAdapter.deleteObjects(sb.toString());
                            for (Object obj : currentUpdate.getRecordsToUpdate()) {
                                tfvGamePlayerNoteDbAdapter.insert((TFVGamePlayerNote) obj,true);
                            }
                        }
                        break;

                    // Player-image links are replaced by rowID. They are purged by rowID in the
                    // unscoped and calendar purges.
                    case DBTable_PlayerImagesAssoc:
                        TFVPlayerImageAssocDbAdapter tfvPlayerImageAssocDbAdapter;
                        if (currentUpdate.getRecordsToUpdate()!=null && currentUpdate.getRecordsToUpdate().size()>0){
                            StringBuilder sb = new StringBuilder();
                            sb.append("rowID");
                            sb.append(" IN (");
                            for (int i=0;i<currentUpdate.getRecordsToUpdate().size();i++){
                                if (i>0){sb.append(",");}
                                sb.append(((TFVPlayerImageAssoc) currentUpdate.getRecordsToUpdate().get(i)).getRowId());
                            }
                            sb.append(")");

                            tfvPlayerImageAssocDbAdapter = new TFVPlayerImageAssocDbAdapter(context,followedCoachId);
                            tfvPlayerImageAssocDbAdapter.deleteObjects(sb.toString());

                            for (Object obj : currentUpdate.getRecordsToUpdate()) {
                                tfvPlayerImageAssocDbAdapter.insert((TFVPlayerImageAssoc) obj,true);
                            }
                        }
                        break;

                    // TFVImages rows carry their own ImageType. downloadMissingImages uses that
                    // type as the storage kind, not a fixed one.
                    case DBTable_Images:
                        TFVImagesDbAdapter tfvImagesDbAdapter;
                        if (currentUpdate.getRecordsToUpdate()!=null && currentUpdate.getRecordsToUpdate().size()>0){
                            StringBuilder sb = new StringBuilder();
                            sb.append("rowID");
                            sb.append(" IN (");
                            for (int i=0;i<currentUpdate.getRecordsToUpdate().size();i++){
                                if (i>0){sb.append(",");}
                                sb.append(((TFVImages) currentUpdate.getRecordsToUpdate().get(i)).getRowId());
                            }
                            sb.append(")");

                            tfvImagesDbAdapter = new TFVImagesDbAdapter(context,followedCoachId);
                            tfvImagesDbAdapter.deleteObjects(sb.toString());

                            for (Object obj : currentUpdate.getRecordsToUpdate()) {
                                tfvImagesDbAdapter.insert((TFVImages) obj,true);
                            }
                        }
                        break;

                    // Game events are replaced by rowID. Text-note events inserted here survive
                    // this call, because the purge step that deletes every text-note event ran
                    // before this loop.
                    case DBTable_GameEvent:
                        TFVGameEventDbAdapter tfvGameEventDbAdapter;
                        if (currentUpdate.getRecordsToUpdate()!=null && currentUpdate.getRecordsToUpdate().size()>0){
                            StringBuilder sb = new StringBuilder();
                            sb.append("rowID");
                            sb.append(" IN (");
                            for (int i=0;i<currentUpdate.getRecordsToUpdate().size();i++){
                                if (i>0){sb.append(",");}
                                sb.append(((TFVGameEvent) currentUpdate.getRecordsToUpdate().get(i)).getRowId());
                            }
                            sb.append(")");

                            tfvGameEventDbAdapter = new TFVGameEventDbAdapter(context,followedCoachId);
                            tfvGameEventDbAdapter.deleteObjects(sb.toString());

                            for (Object obj : currentUpdate.getRecordsToUpdate()) {
                                tfvGameEventDbAdapter.insert((TFVGameEvent) obj,true);
                            }
                        }
                        break;

                    // Event-player rows are matched on the event and player pair, for example
                    // (GameEventID = 21 AND PlayerID = 12) for player 12 in event 21.
                    case DBTable_GameEventPlayers:
                        TFVGameEventPlayersDbAdapter tfvGameEventPlayersDbAdapter;
                        if (currentUpdate.getRecordsToUpdate()!=null && currentUpdate.getRecordsToUpdate().size()>0){
                            StringBuilder sb = new StringBuilder();
                            for (int i=0;i<currentUpdate.getRecordsToUpdate().size();i++){
                                if (i>0){sb.append(" OR ");}
                                sb.append("(");
                                sb.append("GameEventID");
                                sb.append(" = ");
                                sb.append(((TFVGameEventPlayers) currentUpdate.getRecordsToUpdate().get(i)).getGameEventID());
                                sb.append(" AND ");
                                sb.append("PlayerID");
                                sb.append(" = ");
                                sb.append(((TFVGameEventPlayers) currentUpdate.getRecordsToUpdate().get(i)).getPlayerID());
                                sb.append(")");
                            }
                            tfvGameEventPlayersDbAdapter = new TFVGameEventPlayersDbAdapter(context,followedCoachId);
                            tfvGameEventPlayersDbAdapter.deleteObjects(sb.toString());
                            for (Object obj : currentUpdate.getRecordsToUpdate()) {
                                tfvGameEventPlayersDbAdapter.insert((TFVGameEventPlayers) obj,true);
                            }
                        }
                        break;

                    // Matched on exercise id plus language code, quoted the same way as the label
                    // codes. Each row names a diagram image, which is requested after the loop.
                    case DBTable_ExerciseLanguage:
                        TFVExerciseLanguageDbAdapter tfvExerciseLangDataDbAdapter;
                        if (currentUpdate.getRecordsToUpdate()!=null && currentUpdate.getRecordsToUpdate().size()>0){
                            StringBuilder sb = new StringBuilder();
                            for (int i=0;i<currentUpdate.getRecordsToUpdate().size();i++){
                                if (i>0){sb.append(" OR ");}
                                sb.append("(");
                                sb.append("exerciseID");
                                sb.append(" = ");
                                sb.append(((TFVExerciseLanguage) currentUpdate.getRecordsToUpdate().get(i)).getExerciseID());
                                sb.append(" AND ");
                                sb.append("LanguageCode");
                                sb.append(" = ");
                                sb.append(DatabaseUtils.sqlEscapeString(String.valueOf(((TFVExerciseLanguage) currentUpdate.getRecordsToUpdate().get(i)).getLanguageCode())));
                                sb.append(")");
                            }
                            tfvExerciseLangDataDbAdapter = new TFVExerciseLanguageDbAdapter(context,followedCoachId);
                            tfvExerciseLangDataDbAdapter.deleteObjects(sb.toString());
                            for (Object obj : currentUpdate.getRecordsToUpdate()) {
                                tfvExerciseLangDataDbAdapter.insert((TFVExerciseLanguage) obj,true);
                            }
                        }

                        break;

                    // Matched on the practice-exercise association id and the player id. These
                    // rows link a player to one exercise within one practice, and the per-player
                    // purge of practices walks the same link.
                    case DBTable_PlayerExerciseAssoc:
                        TFVPlayerExerciseAssocDbAdapter tfvPlayerExerciseAssocDbAdapter;
                        if (currentUpdate.getRecordsToUpdate()!=null && currentUpdate.getRecordsToUpdate().size()>0){
                            StringBuilder sb = new StringBuilder();
                            for (int i=0;i<currentUpdate.getRecordsToUpdate().size();i++){
                                if (i>0){sb.append(" OR ");}
                                sb.append("(");
                                sb.append("practiceExerciseAssocID");
                                sb.append(" = ");
                                sb.append(((TFVPlayerExerciseAssoc) currentUpdate.getRecordsToUpdate().get(i)).getPracticeExerciseAssocID());
                                sb.append(" AND ");
                                sb.append("playerID");
                                sb.append(" = ");
                                sb.append(((TFVPlayerExerciseAssoc) currentUpdate.getRecordsToUpdate().get(i)).getPlayerID());
                                sb.append(")");
                            }
                            tfvPlayerExerciseAssocDbAdapter = new TFVPlayerExerciseAssocDbAdapter(context,followedCoachId);
                            tfvPlayerExerciseAssocDbAdapter.deleteObjects(sb.toString());
                            for (Object obj : currentUpdate.getRecordsToUpdate()) {
                                tfvPlayerExerciseAssocDbAdapter.insert((TFVPlayerExerciseAssoc) obj,true);
                            }
                        }
                        break;

                    // Matched on the player and position pair, so (playerID = 12 AND positionID =
                    // 3) is built for each record.
                    case DBTable_PlayerPositionAssoc:
                        TFVPlayerPositionAssocDbAdapter tfvPlayerPositionAssocDbAdapter;
                        if (currentUpdate.getRecordsToUpdate()!=null && currentUpdate.getRecordsToUpdate().size()>0){
                            StringBuilder sb = new StringBuilder();
                            for (int i=0;i<currentUpdate.getRecordsToUpdate().size();i++){
                                if (i>0){sb.append(" OR ");}
                                sb.append("(");
                                sb.append("playerID");
                                sb.append(" = ");
                                sb.append(((TFVPlayerPositionAssoc) currentUpdate.getRecordsToUpdate().get(i)).getPlayerID());
                                sb.append(" AND ");
                                sb.append("positionID");
                                sb.append(" = ");
                                sb.append(((TFVPlayerPositionAssoc) currentUpdate.getRecordsToUpdate().get(i)).getPositionID());
                                sb.append(")");
                            }
                            tfvPlayerPositionAssocDbAdapter = new TFVPlayerPositionAssocDbAdapter(context,followedCoachId);
                            tfvPlayerPositionAssocDbAdapter.deleteObjects(sb.toString());
                            for (Object obj : currentUpdate.getRecordsToUpdate()) {
                                tfvPlayerPositionAssocDbAdapter.insert((TFVPlayerPositionAssoc) obj,true);
                            }
                        }
                        break;

                    // This type exposes getRowID rather than getRowId, but the IN list still
                    // targets the rowID column like the other tables.
                    case DBTable_Competition:
                        TFVCompetitionDbAdapter tfvCompetitionDbAdapter;
                        if (currentUpdate.getRecordsToUpdate()!=null && currentUpdate.getRecordsToUpdate().size()>0) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("rowID");
                            sb.append(" IN (");
                            for (int i = 0; i < currentUpdate.getRecordsToUpdate().size(); i++) {
                                if (i > 0) {
                                    sb.append(",");
                                }
                                sb.append(((TFVCompetition) currentUpdate.getRecordsToUpdate().get(i)).getRowID());
                            }
                            sb.append(")");

                            tfvCompetitionDbAdapter = new TFVCompetitionDbAdapter(context, followedCoachId);
                            tfvCompetitionDbAdapter.deleteObjects(sb.toString());

                            for (Object obj : currentUpdate.getRecordsToUpdate()) {
                                tfvCompetitionDbAdapter.insert((TFVCompetition) obj,true);
                            }
                        }
                        break;

                    // Player practice-fault rows are replaced by rowID. This table is not in the
                    // purge list.
                    case DBTable_PlayerPracticeFault:
                        TFVPracticePlayerFaultAssocDbAdapter tfvPracticePlayerFaultAssocDbAdapter;
                        if (currentUpdate.getRecordsToUpdate()!=null && currentUpdate.getRecordsToUpdate().size()>0) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("rowID");
                            sb.append(" IN (");
                            for (int i = 0; i < currentUpdate.getRecordsToUpdate().size(); i++) {
                                if (i > 0) {
                                    sb.append(",");
                                }
                                sb.append(((TFVPracticePlayerFaultAssoc) currentUpdate.getRecordsToUpdate().get(i)).getRowId());
                            }
                            sb.append(")");

                            tfvPracticePlayerFaultAssocDbAdapter = new TFVPracticePlayerFaultAssocDbAdapter(context, followedCoachId);
                            tfvPracticePlayerFaultAssocDbAdapter.deleteObjects(sb.toString());

                            for (Object obj : currentUpdate.getRecordsToUpdate()) {
                                tfvPracticePlayerFaultAssocDbAdapter.insert((TFVPracticePlayerFaultAssoc) obj,true);
                            }
                        }
                        break;

                    // Tables without a case here were still added to downloadedObjects above, but
                    // none of their records are stored.
                    default:
                        break;
                }
            }
            //Download the images which are missing
            downloadMissingImages(context, downloadedObjects, followedCoachId);
            //Remove the images that are not referenced anymore
            deleteUnreferencedImages(context);
        }
    }

    /**
     * Passes the game's votes and substitutions to the current user object held by the
     * application, which does the saving. It takes the shared class lock, so it waits while a sync
     * is running. The context must be an Activity whose application is a BaseApplication, or the
     * cast throws.
     */
    public static synchronized void saveVotesAndSubsOfGame(Context context,
                                                           TFVVotesAndSubsOfGame votesAndSubsOfGame){
        assert(votesAndSubsOfGame!=null):("\n########\n# FAIL in " + CommonUtils.callerLocation() +".\n# VOTES_AND_SUBS NULL \n########");
        ((BaseApplication) ((Activity) context).getApplication()).getUser().saveVotesAndSubs(context,votesAndSubsOfGame);

    }

    /**
     * For each table in recordsToKeep, deletes the local rows whose rowID is not in the allowed
     * list. The deletion is limited to one scope: a player, a game, a practice, a date range, or
     * none. Only a fixed set of tables is purged, and the others are passed over. After the loop,
     * every game event of the text-note kind is deleted whatever the scope, and the total count is
     * logged when debug logging is on.
     */
    public static synchronized void deleteRecordsNotAllowed(
            Context context,
            ArrayList<TFVAllowedTableIds> recordsToKeep,
            String followedCoachId,
            String fromDateTime,
            String toDateTime,
            int playerId,
            int gameId,
            int practiceId){
        // Running total across all tables, which also includes the text-note deletion at the end.
        int recordsDeleted = 0;
        int recordsDeletedCurrent = 0;
        String whereClause;
        int[] rowsIds = null;
        TFVAllowedTableIds currentKeepRecords;
        TypedResult[]  rowsIdsBig;
        DatabaseTable databaseTable;
        String rowIdEnv;

        // With assertions off, a null list reaches the check below. That check then skips all the
        // work, including the text-note deletion and the log.
        assert(recordsToKeep!=null):("\n########\n# FAIL in " + CommonUtils.callerLocation() +".\n# RECORDS_TO_KEEP NULL \n########");
        assert(followedCoachId!=null):("\n########\n# FAIL in " + CommonUtils.callerLocation() +".\n# FOLLOWED_COACH_ID NULL \n########");

        if (recordsToKeep!=null){
            //Iterate on the structure and delete, table by table,
            //the records that are not in the allowed ones.
            Iterator<TFVAllowedTableIds> i=recordsToKeep.iterator();
            while (i.hasNext()) {
                currentKeepRecords = i.next();
                rowsIdsBig = currentKeepRecords.getAllowedRowIds();
                // The allowed ids are copied from the code field of each TypedResult into a plain
                // int array for formatRowIds. An empty server list gives an empty array.
                rowsIds = new int[rowsIdsBig.length];
                for (int j=0;j<rowsIdsBig.length;j++){
                    rowsIds[j] = rowsIdsBig[j].code;
                }

                // The clause is reset for each table so an earlier table's clause is never reused.
                // An empty clause at the end of the scope logic means this table is skipped.
                whereClause = "";
                databaseTable = DbUtils.findTable(currentKeepRecords.getTableName());
                recordsDeletedCurrent = 0;
                //Only these tables are cleaned up
                boolean shouldDelete = databaseTable == DatabaseTable.DBTable_PlayerNotes
                        || databaseTable == DatabaseTable.DBTable_PlayerExerciseAssoc
                        || databaseTable == DatabaseTable.DBTable_Player
                        || databaseTable == DatabaseTable.DBTable_PraticeExerciseAssoc
                        || databaseTable == DatabaseTable.DBTable_PlayerPositionAssoc
                        || databaseTable == DatabaseTable.DBTable_PlayerSeasonHistory
                        || databaseTable == DatabaseTable.DBTable_GamePlayerNotes
                        || databaseTable == DatabaseTable.DBTable_GameEvent
                        || databaseTable == DatabaseTable.DBTable_GameEventPlayers
                        || databaseTable == DatabaseTable.DBTable_Images
                        || databaseTable == DatabaseTable.DBTable_PlayerImagesAssoc
                        || databaseTable == DatabaseTable.DBTable_PraticeLabel
                        || databaseTable == DatabaseTable.DBTable_Game
                        || databaseTable == DatabaseTable.DBTable_Season
                        || databaseTable == DatabaseTable.DBTable_PracticeTemplateExerciseAssoc
                        || databaseTable == DatabaseTable.DBTable_ExerciseAuthor
                        || databaseTable == DatabaseTable.DBTable_Pratice
                ;
                // Category, SubCategory, Exercise, ExerciseLanguage, ExerciseSubCategoryAssoc,
                // Position, Competition, PlayerPracticeFault and InAppProduts are not in the list
                // above. Their rows are never purged here, even when the server leaves them out of
                // the allowed ids.
                if (shouldDelete) {
                    //Build the where clause to delete all the records not part of the allowed structure
                    rowIdEnv = DbUtils.formatRowIds(rowsIds);

                    // Any non-empty date, or any id above 0, selects a scoped purge. The first
                    // matching kind wins, in the order player, game, practice, then dates.
                    // rowIdEnv comes from DbUtils.formatRowIds and is placed directly after NOT
                    // IN, with no brackets added here.
                    if ((fromDateTime!=null && !fromDateTime.equals("")) || (toDateTime!=null && !toDateTime.equals("")) || playerId>0
                        || gameId>0
                        || practiceId>0
                            ) {
                        // Player scope keeps each table's deletions to rows tied to the player,
                        // either through a player column or through association subqueries. Tables
                        // without a case keep the empty clause and are skipped.
                        if (playerId>0) {
                            //Restrict the deletion to the records of the player
                            switch (databaseTable) {
                                // Two-level subquery. First it takes the association ids the
                                // player has in PlayerExerciseAssoc, then it reads the practiceId
                                // of those PraticeExerciseAssoc rows. For player 12 with
                                // associations 5 and 6 that belong to practice 40, only practice
                                // 40 is in scope, and it is deleted unless 40 is allowed.
                                case DBTable_Pratice: {
                                    String subQueryPlayerPracticeAssoc = String.format(Locale.US,
                                            "SELECT %s FROM %s WHERE %s=%d",
                                            "practiceExerciseAssocID",
                                            "PlayerExerciseAssoc",
                                            "playerID", playerId);

                                    String subQueryPraticeExerciseAssoc = String.format(Locale.US,
                                            "SELECT %s FROM %s WHERE %s IN (%s)",
                                            "practiceId",
                                            "PraticeExerciseAssoc",
                                            "rowID", subQueryPlayerPracticeAssoc);
                                    whereClause = String.format(Locale.US, " %s NOT IN %s AND %s IN (%s)", "rowID", rowIdEnv,
                                            "rowID", subQueryPraticeExerciseAssoc);
                                    break;
                                }

                                // An association row is in scope when the player has a
                                // PlayerExerciseAssoc row that points at it through
                                // practiceExerciseAssocID.
                                case DBTable_PraticeExerciseAssoc: {
                                    String innerQuery = String.format(Locale.US,
                                            "SELECT %s FROM %s WHERE %s=%d",
                                            "practiceExerciseAssocID",
                                            "PlayerExerciseAssoc",
                                            "playerID", playerId);
                                    whereClause = String.format(Locale.US, " %s NOT IN %s AND " +
                                            "%s IN (%s)", "rowID", rowIdEnv,
                                            "rowID", innerQuery);
                                    break;
                                }

                                // A game is in scope when the player has a GamePlayerNote on it,
                                // matched through the gammeID column.
                                case DBTable_Game: {
                                    String innerQuery = String.format(Locale.US,
                                            "SELECT %s FROM %s WHERE %s=%d", "gammeID",
                                            "GamePlayerNote",
                                            "playerID", playerId);
                                    whereClause = String.format(Locale.US, " %s NOT IN %s AND " +
                                                    "%s IN (%s)", "rowID", rowIdEnv,
                                            "rowID", innerQuery);
                                    break;
                                }

                                // Tables that belong to a player filter on their own player
                                // column. GameEvent and GameEventPlayers spell it PlayerID, as in
                                // the insert keys above.
                                case DBTable_GamePlayerNotes:
                                    whereClause = String.format(Locale.US, " %s NOT IN %s AND %s=%d", "rowID", rowIdEnv,
                                            "playerID", playerId);
                                    break;

                                case DBTable_GameEvent:
                                    whereClause = String.format(Locale.US, " %s NOT IN %s AND %s=%d", "rowID", rowIdEnv,
                                            "PlayerID", playerId);
                                    break;

                                case DBTable_GameEventPlayers:
                                    whereClause = String.format(Locale.US, " %s NOT IN %s AND %s=%d", "rowID", rowIdEnv,
                                            "PlayerID", playerId);
                                    break;

                                case DBTable_PlayerExerciseAssoc:
                                    whereClause = String.format(Locale.US, " %s NOT IN %s AND %s=%d", "rowID", rowIdEnv,
                                            "playerID", playerId);
                                    break;

                                default:
                                    break;
                            }
                        } else if (gameId>0) {
                            //Restrict the deletion to the records of the game
                            switch (databaseTable) {
                                // Game scope never deletes the game row itself. Only the game's
                                // notes, images, events and event players that the server no
                                // longer lists are purged.
                                case DBTable_Game:
                                    whereClause = "";
                                    break;

                                case DBTable_GamePlayerNotes:
                                    whereClause = String.format(Locale.US, " %s NOT IN %s AND %s=%d", "rowID", rowIdEnv,
                                            "gammeID", gameId);
                                    break;

                                // Images are tied to the game through their gameID column.
                                case DBTable_Images:
                                    whereClause = String.format(Locale.US, " %s NOT IN %s AND %s=%d", "rowID", rowIdEnv,
                                            "gameID", gameId);
                                    break;

                                case DBTable_GameEvent:
                                    whereClause = String.format(Locale.US, " %s NOT IN %s AND %s=%d", "rowID", rowIdEnv,
                                            "GameID", gameId);
                                    break;

                                // Event players have no game column, so the game's events are
                                // found first. Rows are in scope when their GameEventID is the
                                // rowID of a GameEvent row whose GameID is this game.
                                case DBTable_GameEventPlayers: {
                                    String innerQuery = String.format(Locale.US,
                                            "SELECT %s FROM %s WHERE %s=%d", "rowID",
                                            "GameEvent",
                                            "GameID", gameId);
                                    whereClause = String.format(Locale.US, " %s NOT IN %s AND " +
                                                    "%s IN (%s)", "rowID", rowIdEnv,
                                            "GameEventID", innerQuery);
                                    break;
                                }

                                // Every other table is left alone in a game-scoped purge.
                                default:
                                    whereClause = "";
                                    break;
                            }
                        } else if (practiceId>0) {
                            //Restrict the deletion to the records of the practice
                            switch (databaseTable) {
                                // Practice scope keeps the exercises and the practice row itself.
                                // Only the practice's exercise associations and the player links
                                // to them are purged.
                                case DBTable_Exercise:
                                case DBTable_Pratice:
                                    whereClause = "";
                                    break;

                                case DBTable_PraticeExerciseAssoc:
                                    whereClause = String.format(Locale.US, " %s NOT IN %s AND %s=%d", "rowID", rowIdEnv,
                                            "practiceId", practiceId);
                                    break;

                                // Player links reach the practice through PraticeExerciseAssoc.
                                // For practice 40 with association rows 5 and 6, player links with
                                // practiceExerciseAssocID 5 or 6 are in scope.
                                case DBTable_PlayerExerciseAssoc: {
                                    String innerQuery = String.format(Locale.US,
                                            "SELECT %s FROM %s WHERE %s=%d", "rowID",
                                            "PraticeExerciseAssoc",
                                            "practiceId", practiceId);
                                    whereClause = String.format(Locale.US, " %s NOT IN %s AND " +
                                                    "%s IN (%s)", "rowID", rowIdEnv,
                                            "practiceExerciseAssocID", innerQuery);
                                    break;
                                }

                                // Every other table is left alone in a practice-scoped purge.
                                default:
                                    whereClause = "";
                                    break;
                            }
                        } else if (databaseTable != DatabaseTable.DBTable_Pratice && databaseTable != DatabaseTable.DBTable_Game) {
                            //Calendar update: only the records changed inside the interval
                            if (rowIdEnv != null && !rowIdEnv.equals(""))
                                whereClause = String.format(Locale.US, "%s NOT IN %s AND " +
                                                "STRFTIME('%%s',DATETIME(lastChangeDate)) >= " +
                                                "STRFTIME('%%s','%s') AND " +
                                                "STRFTIME('%%s',DATETIME(lastChangeDate)) <= " +
                                                "STRFTIME('%%s','%s');",
                                        "rowID", rowIdEnv, fromDateTime, toDateTime);
                            else
                                whereClause = String.format(Locale.US, " 1=1 AND " +
                                                "STRFTIME('%%s',DATETIME(lastChangeDate)) >= " +
                                                "STRFTIME('%%s','%s') AND " +
                                                "STRFTIME('%%s',DATETIME(lastChangeDate)) <= " +
                                                "STRFTIME('%%s','%s');",
                                        fromDateTime, toDateTime);
                        } else if (rowIdEnv != null && !rowIdEnv.equals("")) {
                            //Calendar update of practices and games: only the ones dated inside the interval
                            whereClause = String.format(Locale.US, "%s NOT IN %s AND " +
                                            "STRFTIME('%%s',DATETIME(Date)) >= " +
                                            "STRFTIME('%%s','%s') AND " +
                                            "STRFTIME('%%s',DATETIME(Date)) <= " +
                                            "STRFTIME('%%s','%s');",
                                    "rowID", rowIdEnv, fromDateTime, toDateTime);
                        } else {
                            // Practices and games with no allowed ids lose every row dated inside
                            // the range. In all calendar branches, each %%s escape becomes %s in
                            // SQL, so STRFTIME turns both the stored date and the range ends into
                            // Unix seconds that compare as numbers. Practices and games test their
                            // Date column; the other tables test lastChangeDate. The 1=1 prefix
                            // keeps the clause's shape when there is no id list.
                            whereClause = String.format(Locale.US, " 1=1 AND " +
                                            "STRFTIME('%%s',DATETIME(Date)) >= " +
                                            "STRFTIME('%%s','%s') AND " +
                                            "STRFTIME('%%s',DATETIME(Date)) <= " +
                                            "STRFTIME('%%s','%s');",
                                    fromDateTime, toDateTime);
                        }
                    } else {
                        // With no scope, only the allowed rows are kept. An empty allowed list
                        // gives 1=1, which deletes every row of the table.
                        if (rowIdEnv != null && !rowIdEnv.equals(""))
                            whereClause = String.format(Locale.US, "%s NOT IN %s", "rowID", rowIdEnv);
                        else
                            whereClause = String.format(Locale.US, "1=1");
                    }

                    // Tables whose scope has no rule end here, and continue also leaves them out
                    // of the running total.
                    if (whereClause == null || whereClause.equals(""))
                    {
                        //Nothing to delete in this table
                        continue;
                    }

                    //Execute the deletion in the current table
                    switch (databaseTable) {
                        // Calls the adapter for the table with the finished clause. Each call
                        // returns the number of rows deleted, which is added to the total below.
                        // Only tables admitted by shouldDelete reach this switch.
                        case DBTable_Category:
                            recordsDeletedCurrent = new TFVCategoryDbAdapter(context,followedCoachId).deleteObjects(whereClause);
                            break;
                        case DBTable_SubCategory:
                            recordsDeletedCurrent = new TFVSubCategoryDbAdapter(context,followedCoachId).deleteObjects(whereClause);
                            break;
                        case DBTable_Exercise:
                            recordsDeletedCurrent = new TFVExerciseDbAdapter(context,followedCoachId).deleteObjects(whereClause);
                            break;
                        // Practices reach this call in player-scoped, calendar and unscoped
                        // purges. In game and practice scope their clause is empty, so they were
                        // skipped above.
                        case DBTable_Pratice:
                            recordsDeletedCurrent = new TFVPraticeDbAdapter(context,followedCoachId).deleteObjects(whereClause);
                            break;
                        case DBTable_PraticeLabel:
                            recordsDeletedCurrent = new TFVPracticeLabelDbAdapter(context,followedCoachId).deleteObjects(whereClause);
                            break;
                        case DBTable_ExerciseSubCategoryAssoc:
                            recordsDeletedCurrent = new TFVExerciseSubCategoryAssocDbAdapter(context,followedCoachId).deleteObjects(whereClause);
                            break;
                        case DBTable_Season:
                            recordsDeletedCurrent = new TFVSeasonDbAdapter(context,followedCoachId).deleteObjects(whereClause);
                            break;
                        case DBTable_PraticeExerciseAssoc:
                            recordsDeletedCurrent = new TFVPraticeExerciseAssocDbAdapter(context,followedCoachId).deleteObjects(whereClause);
                            break;
                        // Games reach this call in player-scoped, calendar and unscoped purges. In
                        // game and practice scope their clause is empty.
                        case DBTable_Game:
                            recordsDeletedCurrent = new TFVGameDbAdapter(context,followedCoachId).deleteObjects(whereClause);
                            break;
                        case DBTable_ExerciseAuthor:
                            recordsDeletedCurrent = new TFVAuthorDbAdapter(context,followedCoachId).deleteObjects(whereClause);
                            break;

                        case DBTable_Player:
                            recordsDeletedCurrent = new TFVPlayerDbAdapter(context,followedCoachId).deleteObjects(whereClause);
                            break;

                        case DBTable_PlayerNotes:
                            recordsDeletedCurrent = new TFVPlayerNotesDbAdapter(context,followedCoachId).deleteObjects(whereClause);
                            break;

                        case DBTable_Position:
                            recordsDeletedCurrent = new TFVPositionDbAdapter(context,followedCoachId).deleteObjects(whereClause);
                            break;

                        case DBTable_GamePlayerNotes:
                            recordsDeletedCurrent = new TFVGamePlayerNoteDbAdapter(context,followedCoachId).deleteObjects(whereClause);
                            break;

                        case DBTable_PlayerImagesAssoc:
                            recordsDeletedCurrent = new TFVPlayerImageAssocDbAdapter(context,followedCoachId).deleteObjects(whereClause);
                            break;

                        case DBTable_Images:
                            recordsDeletedCurrent = new TFVImagesDbAdapter(context,followedCoachId).deleteObjects(whereClause);
                            break;

                        case DBTable_GameEvent:
                            recordsDeletedCurrent = new TFVGameEventDbAdapter(context,followedCoachId).deleteObjects(whereClause);
                            break;

                        case DBTable_GameEventPlayers:
                            recordsDeletedCurrent = new TFVGameEventPlayersDbAdapter(context,followedCoachId).deleteObjects(whereClause);
                            break;

                        case DBTable_ExerciseLanguage:
                            recordsDeletedCurrent = new TFVExerciseLanguageDbAdapter(context,followedCoachId).deleteObjects(whereClause);
                            break;

                        case DBTable_PlayerExerciseAssoc:
                            recordsDeletedCurrent = new TFVPlayerExerciseAssocDbAdapter(context,followedCoachId).deleteObjects(whereClause);
                            break;

                        case DBTable_PlayerPositionAssoc:
                            recordsDeletedCurrent = new TFVPlayerPositionAssocDbAdapter(context,followedCoachId).deleteObjects(whereClause);
                            break;

                        case DBTable_Competition:
                            recordsDeletedCurrent = new TFVCompetitionDbAdapter(context,followedCoachId).deleteObjects(whereClause);
                            break;
                        case DBTable_PlayerPracticeFault:
                            recordsDeletedCurrent = new TFVPracticePlayerFaultAssocDbAdapter(context,followedCoachId).deleteObjects(whereClause);
                            break;
                        // A listed table with no adapter case here leaves the current count at 0.
                        default:
                            break;
                    }

                    //Calculate the total records deleted
                    recordsDeleted += recordsDeletedCurrent;
                }
            }

            //Make sure you delete the text notes on practices!
            whereClause = String.format(Locale.US,"eventID=%d", GameEventType.GAME_EVENT_TEXT_NOTE.getValue());
            // Runs after the per-table loop on every call, whatever the scope. A game-, practice-
            // or player-scoped sync therefore also clears every text-note game event that this
            // coach's adapter can reach.
            TFVGameEventDbAdapter tfvGameEventDbAdapter = new TFVGameEventDbAdapter(context, followedCoachId);
            recordsDeleted += tfvGameEventDbAdapter.deleteObjects(whereClause);

            // Reports the total, including the text-note rows. It uses the same notifier-or-logcat
            // routing as the sync loop and the same ThemeApplication cast on the context.
            if (((ThemeApplication) ((Activity) context).getApplication()).isDebugLogEnabled()) {
                String message = String.format(Locale.US, "records deleted: %d", recordsDeleted);
                if (TFVDalteRixClientActivity.isInstanceCreated())
                    TFVDalteRixClientActivity.reportErrorAsync(message, null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_INFO);
                else
                    Log.d("TFVSync", message);
            }
        }
    }

}
