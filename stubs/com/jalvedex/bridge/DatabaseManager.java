// Stand-in for the social SDK's database manager: one SQLite file per (scope, dbId) in the app's database dir, kept open.
package com.jalvedex.bridge;

import android.content.Context;

import java.util.HashMap;

public final class DatabaseManager {
    private static final DatabaseManager INSTANCE = new DatabaseManager();
    private final HashMap<String, LocalDatabase> open = new HashMap<>();
    private Context openedFor;

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    public synchronized LocalDatabase openDatabase(String dbId, int scope) {
        Context context = AppCore.getApplicationContext();
        if (context != openedFor) { // a new app context (e.g. the next test) has its own files
            open.clear();
            openedFor = context;
        }
        String name = "web_" + scope + "_" + HashUtils.md5(dbId) + ".db";
        String path = context.getDatabasePath(name).getPath();
        LocalDatabase db = open.get(path);
        if (db == null) {
            db = new LocalDatabase(context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null));
            db.setDbId(dbId);
            db.setScope(scope);
            open.put(path, db);
        }
        return db;
    }
}
