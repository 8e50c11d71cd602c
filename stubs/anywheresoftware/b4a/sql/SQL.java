// Replacement of the B4A runtime's SQL (android.database.sqlite), written from its callers.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Only Initialize, IsInitialized and ExecQuery of the B4A SQL object are here; ExecNonQuery,
 * ExecQuery2, Close and the transaction calls are absent in this stub.
 */
public class SQL {
	private SQLiteDatabase db;

	/** Opens dir/fileName (created when createIfNecessary). */
	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		db = SQLiteDatabase.openDatabase(File.Combine(dir, fileName), null,
				(createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0) | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
	}

	public boolean IsInitialized() {
		return db != null && db.isOpen();
	}

	public Cursor ExecQuery(String query) {
		return db.rawQuery(query, null);
	}

	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		public int getRowCount() {
			return getObject().getCount();
		}

		public void setPosition(int position) {
			getObject().moveToPosition(position);
		}

		private int col(String name) {
			return getObject().getColumnIndexOrThrow(name);
		}

		public int GetInt(String column) {
			return getObject().getInt(col(column));
		}

		public String GetString(String column) {
			return getObject().getString(col(column));
		}

		public void Close() {
			getObject().close();
		}
	}
}
