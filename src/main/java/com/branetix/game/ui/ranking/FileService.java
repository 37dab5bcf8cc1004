/*
 * Reads and writes a settings XML file in the app's private storage, with XmlParserService doing
 * the parsing and writing in UTF-8. loadSettings returns whatever the parser builds, or null when
 * the file is absent or anything is thrown. saveSettings replaces the file with the given values.
 * Both log failures instead of throwing, and both close their stream in finally.
 */
package com.branetix.game.ui.ranking;

import android.content.Context;

import com.branetix.game.service.XmlParserService;
import com.branetix.util.log.YJLog;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Vector;

public class FileService {
	private static final String TAG = "FileService";
	private static final String CHARSET_NAME = "UTF-8";
	private final static String SETTING_FILE_NAME = "setting.xml";
	public static Vector loadSettings(Context context){
		FileInputStream fileInputStream = null;
		Vector settings = null;
		try {
			// Before anything has been saved, openFileInput throws FileNotFoundException, so the
			// caller gets null rather than an empty Vector.
			fileInputStream = context.openFileInput(SETTING_FILE_NAME);
			settings = XmlParserService.parseSettings(fileInputStream, CHARSET_NAME);
		} catch (FileNotFoundException e) {
			// no settings have been saved yet
		} catch (Throwable e) {
			// settings is assigned only after parseSettings returns, so a parse that throws leaves
			// the result null.
			YJLog.e(TAG, String.valueOf(e.getMessage()));
		} finally {
			if (null != fileInputStream) {
				try {
					fileInputStream.close();
				} catch (IOException e) {
					YJLog.e(TAG, String.valueOf(e.getMessage()));
				}
			}
		}
		
		return settings;
		
	}
	public static void saveSettings(Context mContext,Vector values){
		FileOutputStream fileOutputStream = null;
		try {
			// MODE_PRIVATE without append overwrites any existing file, so it ends up holding only
			// what writeSettings produces.
			fileOutputStream = mContext.openFileOutput(SETTING_FILE_NAME, Context.MODE_PRIVATE);
			OutputStreamWriter osWriter = new OutputStreamWriter(fileOutputStream, CHARSET_NAME);
			BufferedWriter bWriter = new BufferedWriter(osWriter); 
			XmlParserService.writeSettings(values, bWriter, CHARSET_NAME);
		} catch (FileNotFoundException e) {
			YJLog.e(TAG, String.valueOf(e.getMessage()));
		} catch (Throwable e) {
			YJLog.e(TAG, String.valueOf(e.getMessage()));
		}finally{
			if (null != fileOutputStream) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					YJLog.e(TAG, String.valueOf(e.getMessage()));
				}
			}
		}
	}
}
