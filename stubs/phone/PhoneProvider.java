package phone;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the phone's own providers, which a device holds and Robolectric does not: contacts
 * (com.android.contacts), the call log (call_log), SMS (sms), MMS (mms) and Samsung's message
 * provider (com.sec.mms.provider). Register it with Robolectric.setupContentProvider under
 * {@link #AUTHORITIES}. One in-memory SQLite database holds what is inserted; nothing is answered
 * that was not stored first.
 *
 * A URI's path names the table, and a trailing number the row: content://sms/ is the sms table,
 * content://mms/part/7 is row 7 of part. The box paths (content://sms/inbox, mms/drafts ...)
 * select and set the box column. content://mms/5/addr and content://mms/5/part are the rows of
 * message 5, contacts/3/photo is the photo row of contact 3, and phone_lookup/NUMBER answers from
 * the phone rows holding that number, with their contact's name, photo and star.
 */
public class PhoneProvider extends ContentProvider {

	public static final String AUTHORITIES = "com.android.contacts;call_log;sms;mms;com.sec.mms.provider";

	private static final String PHONE_ITEM = "vnd.android.cursor.item/phone_v2";

	/** Each table's columns before anything is stored, with their types, its row key first. */
	private static final Map<String, String[]> COLUMNS = new HashMap<String, String[]>();
	static {
		COLUMNS.put("sms", new String[] {"_id", "thread_id INTEGER", "address TEXT", "body TEXT", "date INTEGER", "type INTEGER", "read INTEGER"});
		COLUMNS.put("mms", new String[] {"_id", "thread_id INTEGER", "date INTEGER", "msg_box INTEGER", "read INTEGER", "sub TEXT"});
		COLUMNS.put("addr", new String[] {"_id", "msg_id INTEGER", "address TEXT", "type INTEGER"});
		COLUMNS.put("part", new String[] {"_id", "mid INTEGER", "ct TEXT", "text TEXT", "_data TEXT"});
		COLUMNS.put("calls", new String[] {"_id", "name TEXT", "number TEXT", "type INTEGER", "date INTEGER"});
		COLUMNS.put("contacts", new String[] {"_id", "display_name TEXT", "has_phone_number INTEGER", "starred INTEGER", "photo_id INTEGER"});
		COLUMNS.put("data", new String[] {"_id", "raw_contact_id INTEGER", "contact_id INTEGER", "mimetype TEXT", "data1 TEXT", "data2 TEXT", "data3 TEXT", "data15 BLOB"});
		COLUMNS.put("message", new String[] {"RootID", "MDN1st TEXT", "Title TEXT", "RegTime INTEGER", "MainType INTEGER", "SubType INTEGER"});
		COLUMNS.put("spam_number", new String[] {"IDX", "Filter TEXT", "FilterType INTEGER"});
		COLUMNS.put("mms_contents", new String[] {"ContentIDX", "ContentID TEXT", "FilePath TEXT", "MediaType TEXT"});
	}

	/** The box paths of the sms and mms authorities, and the box each stands for. */
	private static final List<String> SMS_BOXES = Arrays.asList("", "inbox", "sent", "draft", "outbox");
	private static final List<String> MMS_BOXES = Arrays.asList("", "inbox", "sent", "drafts", "outbox");

	/** The column that ties an MMS's addr and part rows to it. */
	private static final Map<String, String> OWNER = new HashMap<String, String>();
	static {
		OWNER.put("addr", "msg_id");
		OWNER.put("part", "mid");
	}

	private SQLiteDatabase mDb;
	private final Map<String, Set<String>> mTables = new HashMap<String, Set<String>>();

	/** The rows a URI names: a table, a condition on it and the values an insert there takes. */
	private static class Target {
		String table;
		String where;
		final List<String> args = new ArrayList<String>();
		final ContentValues fixed = new ContentValues();
		/** The path a new row's id is appended to. */
		String itemPath = "";

		void set(String column, String value) {
			where = column + " = ?";
			args.add(value);
			fixed.put(column, value);
		}
	}

	@Override
	public boolean onCreate() {
		mDb = SQLiteDatabase.create(null);
		return true;
	}

	private Target target(Uri uri) {
		String authority = uri.getAuthority();
		List<String> seg = uri.getPathSegments();
		Target t = new Target();
		String first = seg.isEmpty() ? "" : seg.get(0);
		boolean sms = "sms".equals(authority), mms = "mms".equals(authority);
		if ((sms || mms) && (sms ? SMS_BOXES : MMS_BOXES).contains(first)) {
			t.table = authority;
			int box = (sms ? SMS_BOXES : MMS_BOXES).indexOf(first);
			if (box > 0) t.set(sms ? "type" : "msg_box", String.valueOf(box));
		} else if ("phone_lookup".equals(first)) {
			t.table = "(SELECT contacts._id AS _id, display_name, photo_id, starred, data1 AS number, mimetype"
					+ " FROM data JOIN contacts ON data.contact_id = contacts._id)";
			t.where = "number = ? AND mimetype = '" + PHONE_ITEM + "'";
			t.args.add(seg.get(1));
		} else if (seg.size() > 2 && "photo".equals(seg.get(2))) {
			t.table = "data";
			t.where = "_id = (SELECT photo_id FROM contacts WHERE _id = ?)";
			t.args.add(seg.get(1));
		} else if (isNumber(first) && seg.size() > 1) {
			t.table = seg.get(1);
			t.itemPath = seg.get(1) + "/";
			t.set(OWNER.get(t.table), first);
		} else if (isNumber(first)) {
			t.table = authority;
			t.set("_id", first);
		} else {
			t.table = first;
			t.itemPath = first + "/";
			if (seg.size() > 1) t.set(COLUMNS.get(first)[0], seg.get(1));
		}
		return t;
	}

	private static boolean isNumber(String s) {
		return s.length() > 0 && s.matches("[0-9]+");
	}

	/** Creates the table on first use, and adds each column that values name and it lacks. */
	private void ensure(String table, ContentValues values) {
		Set<String> columns = mTables.get(table);
		if (columns == null) {
			if (!COLUMNS.containsKey(table)) return;
			String[] base = COLUMNS.get(table);
			StringBuilder sql = new StringBuilder("CREATE TABLE " + table + " (" + base[0] + " INTEGER PRIMARY KEY AUTOINCREMENT");
			for (int i = 1; i < base.length; i++) sql.append(", ").append(base[i]);
			mDb.execSQL(sql.append(")").toString());
			columns = new HashSet<String>();
			for (String column : base) columns.add(column.split(" ")[0]);
			mTables.put(table, columns);
		}
		if (values == null) return;
		for (String key : values.keySet()) {
			if (columns.add(key)) mDb.execSQL("ALTER TABLE " + table + " ADD COLUMN " + key);
		}
	}

	private void ensureAll(Target t, ContentValues values) {
		// A contacts query may read both of its tables.
		if (t.table.equals("data") || t.table.startsWith("(")) {
			ensure("data", null);
			ensure("contacts", null);
		}
		if (!t.table.startsWith("(")) ensure(t.table, values);
	}

	private static String where(Target t, String selection) {
		if (t.where == null) return selection;
		if (selection == null || selection.length() == 0) return t.where;
		return t.where + " AND (" + selection + ")";
	}

	private static String[] args(Target t, String[] selectionArgs) {
		List<String> all = new ArrayList<String>(t.args);
		if (selectionArgs != null) all.addAll(Arrays.asList(selectionArgs));
		return all.toArray(new String[0]);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Target t = target(uri);
		ensureAll(t, null);
		// The builder wraps the caller's selection in parentheses, as the phone's providers do.
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(t.table);
		if (t.where != null) qb.appendWhere(t.where);
		return qb.query(mDb, projection, selection, args(t, selectionArgs), null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Target t = target(uri);
		ContentValues row = new ContentValues(values);
		row.putAll(t.fixed);
		ensureAll(t, row);
		long id = mDb.insert(t.table, null, row);
		if (id < 0) return null;
		return ContentUris.withAppendedId(Uri.parse("content://" + uri.getAuthority() + "/" + t.itemPath), id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		Target t = target(uri);
		ensureAll(t, values);
		return mDb.update(t.table, values, where(t, selection), args(t, selectionArgs));
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		Target t = target(uri);
		ensureAll(t, null);
		return mDb.delete(t.table, where(t, selection), args(t, selectionArgs));
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	/**
	 * A part's content lives in the file its _data names; writing to a part that has none gives
	 * it a new file.
	 */
	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		Target t = target(uri);
		ensureAll(t, null);
		String path = null;
		Cursor c = mDb.query(t.table, new String[] {"_data"}, t.where, args(t, null), null, null, null);
		try {
			if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
			path = c.getString(0);
		} finally {
			c.close();
		}
		if (path == null) {
			if (!mode.contains("w")) throw new FileNotFoundException(uri.toString());
			try {
				path = File.createTempFile("part", null, getContext().getCacheDir()).getPath();
			} catch (IOException e) {
				throw new FileNotFoundException(e.getMessage());
			}
			ContentValues cv = new ContentValues();
			cv.put("_data", path);
			mDb.update(t.table, cv, t.where, args(t, null));
		}
		return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
	}
}
