package com.zenrinor.WeeklyPlan;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Opens a database file under external storage, copied from the packaged raw resource the first
 * time.
 */
public class DatabaseAction {
	private final static String pathSeparator = File.separator;
	private final static int bufferInt = 8192;

	private String dbFile;
	private String DATABASE_PATH;
	private SQLiteDatabase database;

	private Context context;

	public DatabaseAction(Context ct) {
		this.context = ct;
		DATABASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + pathSeparator + "xxtstudio";
		dbFile = DATABASE_PATH + pathSeparator + "uncertaindb.db";
	}

	public SQLiteDatabase openDatabase() {
		try {
			File dir = new File(DATABASE_PATH);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File file = new File(dbFile);
			// The copy runs only when no file exists, so an existing database is never
			// overwritten.
			// It goes to a temporary file first, so an interrupted copy leaves no partial database
			// under the real name.
			if (!file.exists()) {
				File tmpFile = new File(dbFile + ".tmp");
				try (InputStream inStream = context.getResources().openRawResource(
						R.raw.uncertaindb);
						FileOutputStream fos = new FileOutputStream(tmpFile)) {
					int count = 0;
					byte[] buffer = new byte[bufferInt];
					while ((count = inStream.read(buffer)) > 0) {
						fos.write(buffer, 0, count);
					}
				}
				tmpFile.renameTo(file);
			}

			database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
			return database;
		} catch (Exception e) {
			// Any failure prints the stack trace and returns null instead of a database.
			e.printStackTrace();
		}
		return null;
	}

	public void close() {
		database.close();
	}

    public String getDbFileName(){
        return dbFile;
    }
}
