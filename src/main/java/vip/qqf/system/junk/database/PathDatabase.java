/*
 * Opens filepath.db from the app's database folder read-only, once per process and only on first
 * use, and exposes a CachePathDao over it. The file must already exist there, because opening
 * read-only does not create it and fails instead.
 */
package vip.qqf.system.junk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 缓存路径数据库，读取从 assets 复制来的 filepath.db
 */
public class PathDatabase {

    private static PathDatabase instance;

    private final CachePathDao cachePathDao;

    private PathDatabase(Context context) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("filepath.db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        cachePathDao = new CachePathDao(db);
    }

    public static synchronized PathDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the singleton does not keep an activity alive.
            instance = new PathDatabase(context.getApplicationContext());
        }
        return instance;
    }

    public CachePathDao cachePathDao() {
        return cachePathDao;
    }
}
