// Stand-in for the social SDK's local database: SQLite with a kv(key, value, life) table, life = expiry in epoch seconds (0 = never).
package com.jalvedex.bridge;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;

public class LocalDatabase {
    private final SQLiteDatabase db;
    private String dbId;
    private int scope;

    LocalDatabase(SQLiteDatabase db) {
        this.db = db;
        db.execSQL("create table if not exists kv(key text primary key, value text, life integer)");
    }

    public static LocalDatabase openMemoryDatabase() {
        return new LocalDatabase(SQLiteDatabase.create(null));
    }

    public void setDbId(String dbId) {
        this.dbId = dbId;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    /** The value of key, or null when absent or expired. */
    public String newKV(String key) {
        Object[][] rows = newQueryResult("select value from kv where key=? and (life=0 or life>?)", new Object[] { key, now() });
        return rows.length > 0 && rows[0][0] != null ? rows[0][0].toString() : null;
    }

    /** Keeps value for life seconds (0 = for ever). */
    public void kvSave(String key, String value, int life) {
        update("insert or replace into kv(key, value, life) values(?, ?, ?)", new Object[] { key, value, life > 0 ? now() + life : 0 });
    }

    public boolean update(String sql, Object[] args) {
        try {
            db.execSQL(sql, args);
            return true;
        } catch (SQLException e) {
            LogUtil.w(e, "Failed in update %s", sql);
            return false;
        }
    }

    /** Rows of the query; columns are Long, Double, String or null (blobs too). */
    public Object[][] newQueryResult(String sql, Object[] args) {
        try (Cursor c = db.rawQueryWithFactory((d, driver, table, query) -> {
            bind(query, args);
            return new SQLiteCursor(driver, table, query);
        }, sql, null, null)) {
            Object[][] rows = new Object[c.getCount()][];
            for (int r = 0; c.moveToNext(); r++) {
                Object[] row = rows[r] = new Object[c.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    int type = c.getType(i);
                    row[i] = type == Cursor.FIELD_TYPE_INTEGER ? (Object) c.getLong(i)
                            : type == Cursor.FIELD_TYPE_FLOAT ? (Object) c.getDouble(i)
                            : type == Cursor.FIELD_TYPE_STRING ? c.getString(i) : null;
                }
            }
            return rows;
        } catch (SQLException e) {
            LogUtil.w(e, "Failed in query %s", sql);
            return new Object[0][];
        }
    }

    public void close() {
        db.close();
    }

    private static void bind(SQLiteProgram p, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            if (a == null)
                p.bindNull(i + 1);
            else if (a instanceof Double || a instanceof Float)
                p.bindDouble(i + 1, ((Number) a).doubleValue());
            else if (a instanceof Number)
                p.bindLong(i + 1, ((Number) a).longValue());
            else
                p.bindString(i + 1, a.toString());
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
