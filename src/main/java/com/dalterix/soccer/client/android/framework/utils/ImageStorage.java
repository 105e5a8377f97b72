/*
 * Works out where each kind of app image lives on disk, based on its ImageType and a path that may
 * be bare or prefixed with a folder. Server-cached and temporary kinds go under the app cache
 * directory and are named by the hash of their path, while every other kind goes into a private
 * app directory and keeps its own file name. Path-taking methods build on getFileName and
 * resolveFolderName, which split on "/", and on getFolderDirectory, which picks the storage root.
 * Only the Context is shared state. saveBitmap is separate: it writes a JPEG into a public
 * pictures folder and has it indexed by the media scanner.
 */
package com.dalterix.soccer.client.android.framework.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.dalterix.soccer.client.android.framework.model.ImageType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageStorage {
	private Context context;

	public ImageStorage(Context context) {
		this.context = context;
	}

	/**
	 * Several types share one folder: the four picture kinds go to the same folder, and so do both
	 * purchase kinds. A type with no case here yields null.
	 */
	private String getFolderName(ImageType imageType) {
		assert imageType != null: "\n########\n# FAIL in "
				+ CommonUtils.callerLocation()
				+ ".\n# IMAGETYPE NULL \n########";

		String folderName = null;
		switch (imageType) {
		case IMAGE_TYPE_DIAGRAM:
			folderName = "UserDiagrams";
			break;
		case IMAGE_TYPE_OPONENT_LOGO:
			folderName = "UserOpponentsImages";
			break;
		case IMAGE_TYPE_SEASON_TEAM_LOGO:
			folderName = "UserSeasons";
			break;
		case IMAGE_TYPE_PLAYER_PROFILE_IMAGE:
			folderName = "UserPlayerProfilesImages";
			break;
		case IMAGE_TYPE_GAME_PICTURE:
		case IMAGE_TYPE_PLAYER_PICTURE:
		case IMAGE_TYPE_AD_HOC_PICTURE:
		case IMAGE_TYPE_APP_COACH_PROFILE_PICTURE:
			folderName = "UserPersonalPictures";
			break;
		case IMAGE_TYPE_TEMPORARY_IMAGE:
			folderName = "TempImages";
			break;
		case IMAGE_TYPE_PURCHAGE_DIAGRAM:
			folderName = "UserPurchagesPictures";
			break;
		case IMAGE_TYPE_PURCHAGE_VIDEO:
			folderName = "UserPurchagesPictures";
			break;
		case IMAGE_TYPE_SERVER_USER_CACHED_PROFILES:
			folderName = "ServerUserCachedUserProfilePictures";
			break;
		case IMAGE_TYPE_SERVER_USER_CACHED_FACEBOOK_IMAGES:
			folderName = "ServerUserCachedFollowersFBProfilePictures";
			break;
		case IMAGE_TYPE_SERVER_USER_CACHED_WALL_PICTURE:
			folderName = "ServerUserWallSharedCachedPictures";
		}
		return folderName;
	}

	/**
	 * Takes the text after the last "/", so "UserSeasons/logo.jpg" gives "logo.jpg". A path with
	 * no slash, or one like "dir/" whose split leaves one element, is returned unchanged.
	 */
	public static String getFileName(String filePath) {
		assert filePath != null : "\n########\n# FAIL in "
				+ CommonUtils.callerLocation()
				+ ".\n# IMAGEPATH NULL \n########";

		String rv = null;

		String areas[] = filePath.split("/");

		if (areas != null && areas.length > 1) {
			rv = areas[areas.length - 1];
		} else
			rv = filePath;

		return rv;
	}

	/**
	 * Writes to the public pictures folder from getImageDirectory, not to the type-based folders
	 * used by the rest of this class. Any existing file with that name is deleted first, and the
	 * image is stored as JPEG at quality 90.
	 */
	static public void saveBitmap(Context context, Bitmap bitmap,
			String filename) throws IOException {
		assert bitmap != null : "\n########\n# FAIL in "
				+ CommonUtils.callerLocation()
				+ ".\n# BITMAP NULL \n########";

		assert filename != null : "\n########\n# FAIL in "
				+ CommonUtils.callerLocation()
				+ ".\n# FILENAME NULL \n########";

		File dir = getImageDirectory();
		File file = new File(dir, filename);

		if (file.exists())
			file.delete();

		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.flush();
		out.close();

		// Tells the media scanner to scan the new file so the image shows up in galleries.
		MediaScannerConnection.scanFile(context,
				new String[] { file.getAbsolutePath() }, null, null);
	}

	static public boolean imageExists(Context context, String fileName,
			ImageType fileType) {
		assert fileName != null : "\n########\n# FAIL in "
				+ CommonUtils.callerLocation()
				+ ".\n# IMAGEPATH NULL \n########";

		assert fileType != null : "\n########\n# FAIL in "
				+ CommonUtils.callerLocation()
				+ ".\n# FILETYPE NULL \n########";

		// The lookup methods are instance methods that need the context, so a temporary instance
		// is built here.
		ImageStorage storage = new ImageStorage(context);

		// Cached kinds are looked up by the whole path, as they are keyed by its hash; for other
		// kinds only the last path segment is kept, so the folder comes from the image type.
		switch (fileType) {
		case IMAGE_TYPE_TEMPORARY_IMAGE:
		case IMAGE_TYPE_SERVER_USER_CACHED_PROFILES:
		case IMAGE_TYPE_SERVER_USER_CACHED_FACEBOOK_IMAGES:
		case IMAGE_TYPE_SERVER_USER_CACHED_WALL_PICTURE:
			// getImageFile creates the target folder, so checking for an image can leave an empty
			// folder behind.
			return storage.getImageFile(fileName, fileType).exists();
		default:
			return storage.getImageFile(getFileName(fileName), fileType).exists();
		}
	}

	static private File getImageDirectory() {
		// The folder sits under the shared Pictures directory and is created with its parents on
		// first use.
		File rv = new File(Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"Notes4Fans/");

		if (rv != null && !rv.exists())
			rv.mkdirs();

		return rv;
	}

	/**
	 * Cached kinds resolve to a subfolder of the cache directory, which is not created here. Other
	 * kinds use Context.getDir, which creates a private directory if it does not exist.
	 */
	private File getFolderDirectory(String folderName, ImageType imageType) {
		assert folderName != null: "\n########\n# FAIL in "
				+ CommonUtils.callerLocation()
				+ ".\n# FOLDERNAME NULL \n########";
		
		assert imageType != null: "\n########\n# FAIL in "
				+ CommonUtils.callerLocation()
				+ ".\n# IMAGETYPE NULL \n########";
		
		File fileFolder = null;

		switch (imageType) {
		case IMAGE_TYPE_TEMPORARY_IMAGE:
			// These empty statements fall through, so all four cached kinds share the branch at
			// the end.
			;
		case IMAGE_TYPE_SERVER_USER_CACHED_PROFILES:
			;
		case IMAGE_TYPE_SERVER_USER_CACHED_FACEBOOK_IMAGES:
			;
		case IMAGE_TYPE_SERVER_USER_CACHED_WALL_PICTURE:
			fileFolder = new File(context.getCacheDir(), folderName);
			break;
		default:
			fileFolder = context.getDir(folderName, 0);
			break;
		}

		return fileFolder;
	}

	/**
	 * For cached kinds the folder comes only from the type, and the file name is the path's
	 * hashCode plus ".jpg", so "ab" maps to "3105.jpg". For other kinds "UserSeasons/logo.jpg"
	 * gives the folder "UserSeasons" and the file "logo.jpg", while "a/b/c.jpg" gives the folder
	 * "a" and the file "c.jpg", dropping the middle segment.
	 */
	public File getImageFile(String filePath, ImageType imageType) {
		assert filePath != null && !filePath.equals(""): "\n########\n# FAIL in "
				+ CommonUtils.callerLocation()
				+ ".\n# PATHIMAGE REQUIRED \n########";
		
		assert imageType != null : "\n########\n# FAIL in "
				+ CommonUtils.callerLocation()
				+ ".\n# FILETYPE NULL \n########";

		File directoryFolder;
		File fileFolder;

		switch (imageType) {
		case IMAGE_TYPE_TEMPORARY_IMAGE:
			;
		case IMAGE_TYPE_SERVER_USER_CACHED_PROFILES:
			;
		case IMAGE_TYPE_SERVER_USER_CACHED_FACEBOOK_IMAGES:
			;
		case IMAGE_TYPE_SERVER_USER_CACHED_WALL_PICTURE:

			// Passing an empty path makes resolveFolderName fall back to the type's default
			// folder.
			String folderName = resolveFolderName("", imageType);
			directoryFolder = getFolderDirectory(folderName, imageType);
			// The folder is created here so callers can write to the returned file directly.
			if (directoryFolder != null && !directoryFolder.exists())
				directoryFolder.mkdirs();
			
			
			String uniqueFileName = String.valueOf(filePath.hashCode()) + ".jpg";
			fileFolder = new File(directoryFolder, uniqueFileName);
			
			break;

		default:

			// The variable declared in the cached branch is in scope for the whole switch, so it
			// is only assigned here.
			folderName = resolveFolderName(filePath, imageType);
			directoryFolder = getFolderDirectory(folderName, imageType);

			if (directoryFolder != null && !directoryFolder.exists())
				directoryFolder.mkdirs();
			
			fileFolder = new File(directoryFolder, getFileName(filePath));

			break;
		}

		return fileFolder;
	}

	public void clearTempImages() {
		String[] folders = { "TempImages",
				"ServerUserCachedUserProfilePictures",
				"ServerUserWallSharedCachedPictures",
				"ServerUserCachedFollowersFBProfilePictures" };

		// These are the folders of the four cached kinds. Passing the temporary type makes each of
		// them resolve under the cache directory.
		for (String folderName : folders) {
			File directory = getFolderDirectory(folderName,
					ImageType.IMAGE_TYPE_TEMPORARY_IMAGE);

			// listFiles returns null when a folder was never created, so that folder is skipped.
			// Only direct children are deleted.
			File[] children = directory.listFiles();
			if (children == null)
				continue;

			for (File file : children) {
				file.delete();
			}
		}
	}

	/**
	 * "UserDiagrams/x.jpg" gives "UserDiagrams", while an empty path or a bare name such as
	 * "x.jpg" gives the default folder for the type.
	 */
	public String resolveFolderName(String filePath, ImageType imageType) {
		assert filePath != null : "\n########\n# FAIL in "
				+ CommonUtils.callerLocation()
				+ ".\n# IMAGEPATH NULL \n########";

		assert imageType != null : "\n########\n# FAIL in "
				+ CommonUtils.callerLocation()
				+ ".\n# FILETYPE NULL \n########";

		String rv = null;

		// This check still guards against null when assertions are disabled.
		if (filePath == null || filePath.equals(""))
			rv = getFolderName(imageType);
		else {
			String areas[] = filePath.split("/");
			if (areas != null && areas.length > 1)
				rv = areas[0];
			else
				rv = getFolderName(imageType);

		}
		return rv;
	}

	public ArrayList<File> listAllImages() {
		ArrayList<File> files = new ArrayList<File>();

		// Server-cached types are not listed here, so they hit the default branch and are skipped.
		for (ImageType iType : ImageType.values()) {
			String folderName = null;

			switch (iType) {
			case IMAGE_TYPE_DIAGRAM:
				folderName = "UserDiagrams";
				break;
			case IMAGE_TYPE_OPONENT_LOGO:
				folderName = "UserOpponentsImages";
				break;
			case IMAGE_TYPE_SEASON_TEAM_LOGO:
				folderName = "UserSeasons";
				break;
			case IMAGE_TYPE_PLAYER_PROFILE_IMAGE:
				folderName = "UserPlayerProfilesImages";
				break;
			case IMAGE_TYPE_GAME_PICTURE:
			case IMAGE_TYPE_PLAYER_PICTURE:
			case IMAGE_TYPE_AD_HOC_PICTURE:
			case IMAGE_TYPE_APP_COACH_PROFILE_PICTURE:
				folderName = "UserPersonalPictures";
				break;
			case IMAGE_TYPE_PURCHAGE_DIAGRAM:
				folderName = "UserPurchagesPictures";
				break;
			case IMAGE_TYPE_PURCHAGE_VIDEO:
				folderName = "UserPurchagesPictures";
				break;
			case IMAGE_TYPE_TEMPORARY_IMAGE:
				folderName = "TempImages";
				break;
			default:
				break;
			}

			if (folderName == null)
				continue;

			File folder = getFolderDirectory(folderName, iType);

			// A missing folder gives null, so it adds nothing to the list.
			File[] children = folder.listFiles();

			if (children == null) {
				continue;
			}
			for (File child : children)
				files.add(child);
		}

		return files;
	}

	/**
	 * A bare name gains its type's folder, so "logo.jpg" for IMAGE_TYPE_SEASON_TEAM_LOGO becomes
	 * "UserSeasons/logo.jpg", which getImageFile splits back into that folder and file. A path
	 * that already has a slash is returned as it is.
	 */
	public String toRelativePath(String filePath, ImageType imageType) {
		assert filePath != null: "\n########\n# FAIL in "
				+ CommonUtils.callerLocation()
				+ ".\n# IMAGEPATH NULL \n########";

		assert imageType != null: "\n########\n# FAIL in "
				+ CommonUtils.callerLocation()
				+ ".\n# FILETYPE NULL \n########";
		
		String rv = filePath;
		String fileNameParts[] = filePath.split("/");

		if (fileNameParts == null || fileNameParts.length <= 1)
			rv = getFolderName(imageType) + "/" + filePath;

		return rv;
	}

}
