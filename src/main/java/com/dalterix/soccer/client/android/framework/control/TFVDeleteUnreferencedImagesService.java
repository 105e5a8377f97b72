/*
 * Garbage-collects stored image files: it gathers every image path the local databases still
 * reference, then deletes each file in ImageStorage's listing that is not among them. References
 * are collected for each followed user in the server user requests held by UserPreferences. Five
 * tables are read through their adapters: general images, exercise diagrams, player pictures,
 * season team logos and game opponent logos. Each reference becomes a File through
 * ImageStorage.getImageFile and is keyed by its path string, which is what the deletion pass looks
 * up. Any throwable ends the run with one log line.
 */
package com.dalterix.soccer.client.android.framework.control;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.dalterix.soccer.client.android.framework.model.TFVExerciseLanguage;
import com.dalterix.soccer.client.android.framework.model.TFVGame;
import com.dalterix.soccer.client.android.framework.model.TFVImages;
import com.dalterix.soccer.client.android.framework.model.TFVN4CServerUserReq;
import com.dalterix.soccer.client.android.framework.model.TFVPlayer;
import com.dalterix.soccer.client.android.framework.model.TFVSeason;
import com.dalterix.soccer.client.android.framework.model.ImageType;
import com.dalterix.soccer.client.android.framework.model.UserPreferences;
import com.dalterix.soccer.client.android.framework.model.db.TFVExerciseLanguageDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVGameDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVImagesDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVPlayerDbAdapter;
import com.dalterix.soccer.client.android.framework.model.db.TFVSeasonDbAdapter;
import com.dalterix.soccer.client.android.framework.utils.ImageStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TFVDeleteUnreferencedImagesService extends IntentService
{

    public TFVDeleteUnreferencedImagesService()
    {
        super("TFVDeleteUnreferencedImagesService");
    }

    /**
     * Set by onStartCommand and cleared by onDestroy; it is static, so it is shared by every
     * instance of this service in the process.
     */
    private static boolean isRunning = false;

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        isRunning = false;
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        try
        {
            // The disk listing is taken before any database is read, so a file written after this
            // point is neither listed nor deleted in this run.
            ImageStorage imgStorage = new ImageStorage(getApplicationContext());
            ArrayList<File> imgListExt = imgStorage.listAllImages();
            UserPreferences userPref = new UserPreferences();
            userPref.loadFromPreferences(getApplicationContext());
            // Keyed by File.toString(), so a path referenced from several tables or followed users
            // is stored once, and the delete pass can look up a listed file by the same string.
            Map<String, File> imgListInt = new HashMap<String, File>();

            //Check the Images List
            if(userPref != null && userPref.getAssocToUserRequest() != null && userPref.getAssocToUserRequest().getServerUserRequestsList() != null)
            {
                // Each followed id opens its own adapters, but all references go into one map, so
                // a file is kept if any followed user's data uses it.
                for (TFVN4CServerUserReq item : userPref.getAssocToUserRequest().getServerUserRequestsList())
                {
                    //Get All Images
                    TFVImagesDbAdapter imgAdapter = new TFVImagesDbAdapter(getApplicationContext(), item.getFollowedId());
                    ArrayList<TFVImages> imagesList = imgAdapter.selectAll();
                    if (imagesList != null && imagesList.size() > 0)
                    {
                        for (TFVImages img : imagesList)
                        {
                            String imgName = img.getImageName();
                            // Rows with a null or empty name are skipped, so such a row protects
                            // no file.
                            if (imgName != null && !imgName.equals(""))
                            {
                                // Unlike the other tables, this one supplies the image type from
                                // the row itself rather than from a fixed ImageType.
                                File file = new ImageStorage(getApplicationContext()).getImageFile(img.getImageName(), img.getImageType());
                                if (file != null)
                                    imgListInt.put(file.toString(), file);
                            }
                        }
                    }
                    //Get Exercise Diagram Images
                    TFVExerciseLanguageDbAdapter exercseLangAdapter = new TFVExerciseLanguageDbAdapter(getApplicationContext(), item.getFollowedId());
                    ArrayList<TFVExerciseLanguage> exerciseLangList = exercseLangAdapter.selectAll();
                    if (exerciseLangList != null && exerciseLangList.size() > 0)
                    {
                        for (TFVExerciseLanguage img : exerciseLangList)
                        {
                            String imgName = img.getImagePath();
                            if (imgName != null && !imgName.equals(""))
                            {
                                // Exercise image paths are always resolved as diagrams, and player
                                // pictures, season logos and opponent logos below likewise each
                                // use one fixed type.
                                File file = new ImageStorage(getApplicationContext()).getImageFile(img.getImagePath(), ImageType.IMAGE_TYPE_DIAGRAM);
                                if (file != null)
                                    imgListInt.put(file.toString(), file);
                            }
                        }
                    }
                    //Get Player Images
                    TFVPlayerDbAdapter playerAdapter = new TFVPlayerDbAdapter(getApplicationContext(), item.getFollowedId());
                    ArrayList<TFVPlayer> playerList = playerAdapter.selectAll();
                    if (playerList != null && playerList.size() > 0)
                    {
                        for (TFVPlayer player : playerList)
                        {
                            String imgName = player.getPicturePath();
                            if (imgName != null && !imgName.equals(""))
                            {
                                File file = new ImageStorage(getApplicationContext()).getImageFile(player.getPicturePath(), ImageType.IMAGE_TYPE_PLAYER_PROFILE_IMAGE);
                                if (file != null)
                                    imgListInt.put(file.toString(), file);
                            }
                        }
                    }

                    //Get Season Images
                    TFVSeasonDbAdapter seasonAdapter = new TFVSeasonDbAdapter(getApplicationContext(), item.getFollowedId());
                    ArrayList<TFVSeason> seasonList = seasonAdapter.selectAll();
                    if (seasonList != null && seasonList.size() > 0)
                    {
                        for (TFVSeason season : seasonList)
                        {
                            String imgName = season.getTeamLogo();
                            if (imgName != null && !imgName.equals(""))
                            {
                                File file = new ImageStorage(getApplicationContext()).getImageFile(season.getTeamLogo(), ImageType.IMAGE_TYPE_SEASON_TEAM_LOGO);
                                if (file != null)
                                    imgListInt.put(file.toString(), file);
                            }
                        }
                    }
                    //Get Games Images
                    TFVGameDbAdapter gameAdapter = new TFVGameDbAdapter(getApplicationContext(), item.getFollowedId());
                    ArrayList<TFVGame> gameList = gameAdapter.selectAll();
                    if (gameList != null && gameList.size() > 0)
                    {
                        for (TFVGame game : gameList)
                        {
                            String imgName = game.getOppositeTeamLogo();
                            if (imgName != null && !imgName.equals(""))
                            {
                                File file = new ImageStorage(getApplicationContext()).getImageFile(game.getOppositeTeamLogo(), ImageType.IMAGE_TYPE_OPONENT_LOGO);
                                if (file != null)
                                    imgListInt.put(file.toString(), file);
                            }
                        }
                    }

                }
            }

            // A null listing means there is nothing to delete; an empty reference map does not
            // stop the pass.
            if(imgListExt != null) {
                //Delete 
                //  -- The images Files wich are in "imgListExt" and NOT in imgListInt
                for (File fileExt : imgListExt) {
                    boolean toBeDeleted = false;
                    // With no references at all, for example with no followed users in the
                    // preferences, every listed file is marked. Otherwise a file is marked only
                    // when its path string is absent from the map: if storage lists a.png and
                    // b.png and only a.png is referenced, b.png is deleted. This depends on
                    // getImageFile and listAllImages producing identical path strings for the same
                    // file.
                    if (imgListInt != null && imgListInt.size() != 0) {
                        File fileInt = imgListInt.get(fileExt.toString());
                        if (fileInt == null)
                            toBeDeleted = true;
                    } else
                        toBeDeleted = true;

                    if (toBeDeleted) {
                        try
                        {
                            // The boolean result of delete() is not checked, so a file that stays
                            // on disk goes unreported; an exception is logged with the file path,
                            // and the loop continues with the next file.
                            fileExt.delete();
                        }catch (Exception ex)
                        {
                            Log.e("TFVDeleteUnreferencedImagesService", String.format(Locale.US, "Error-%s: Throwable-%s File-%s",
                                    "TFVDeleteUnreferencedImagesService",
                                    ex.getMessage(),
                                    fileExt.toString()

                            ));
                        }
                    }

                }
            }
        }catch (Throwable ex)
        {
            // An error while collecting references lands here before the delete loop starts, so no
            // file is removed in that run.
            Log.e("TFVDeleteUnreferencedImagesService", String.format(Locale.US, "Error-%s: Throwable-%s",
                    "TFVDeleteUnreferencedImagesService",
                    ex.getMessage()
            ));
        }
    }

    /**
     * Raises the flag before the base class queues the intent for onHandleIntent.
     */
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        isRunning = true;

        return super.onStartCommand(intent, flags, startId);
    }
}
