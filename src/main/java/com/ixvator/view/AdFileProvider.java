package com.ixvator.view;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Hands a file that AdActivity downloaded to the installer as content://&lt;package&gt;.ixvator/&lt;name&gt;
 * (another app may not be given a file:// Uri). Read only; the file is looked up by name in the
 * app's external files folder, else in its private files.
 */
public class AdFileProvider extends ContentProvider {

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		File file = new File(getContext().getExternalFilesDir(null), uri.getLastPathSegment());
		if (!file.exists()) {
			file = getContext().getFileStreamPath(uri.getLastPathSegment());
		}
		// The requested mode is ignored, so the file always opens read only. A file found in
		// neither folder throws FileNotFoundException.
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public String getType(Uri uri) {
		// Every file is reported as an APK, whatever its name.
		return "application/vnd.android.package-archive";
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	/**
	 * Only openFile is served; these methods return nothing and change nothing.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
