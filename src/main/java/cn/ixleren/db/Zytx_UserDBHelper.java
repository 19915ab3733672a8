package cn.ixleren.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

// The users who logged in on this device, the latest last (by rowid); a guest with quick = visitor = 1.
public class Zytx_UserDBHelper extends SQLiteOpenHelper {

	public Zytx_UserDBHelper(Context context) {
		super(context, "zytx_user.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE user (name TEXT NOT NULL, password TEXT, quick INTEGER, visitor INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void AddUser(String name, String password, int quick, int visitor) {
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("DELETE FROM user WHERE name = ?", new Object[] { name });
		db.execSQL("INSERT INTO user VALUES (?, ?, ?, ?)", new Object[] { name, password, quick, visitor });
	}

	// {name, password} of the last login, or null
	public String[] GetLastUser() {
		try (Cursor cursor = getReadableDatabase().rawQuery("SELECT name, password FROM user ORDER BY rowid DESC LIMIT 1", null)) {
			return cursor.moveToFirst() ? new String[] { cursor.getString(0), cursor.getString(1) } : null;
		}
	}

	// whether the last login was a guest's
	public boolean HasQuickUser() {
		return DatabaseUtils.longForQuery(getReadableDatabase(),
				"SELECT count(*) FROM user WHERE quick = 1 AND rowid = (SELECT max(rowid) FROM user)", null) > 0;
	}

	public boolean HasUsers() {
		return GetUserList().length > 0;
	}

	// the names, the latest first
	public String[] GetUserList() {
		ArrayList<String> names = new ArrayList<String>();
		try (Cursor cursor = getReadableDatabase().rawQuery("SELECT name FROM user ORDER BY rowid DESC", null)) {
			while (cursor.moveToNext()) {
				names.add(cursor.getString(0));
			}
		}
		return names.toArray(new String[0]);
	}
}
