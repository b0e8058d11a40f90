/*
 * Reads rows of the cache_path table into CachePath objects, either every row or only the rows for
 * one package. Each stored path is prefixed with the external storage root. Both public methods go
 * through one helper, which closes its cursor when it finishes.
 */
package vip.qqf.system.junk.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

import torritec.ypsxx8.bupjhteer7.mxx4.CacheInfoRepository;

/**
 * 表 cache_path(package_name, file_path)，file_path 相对外部存储根目录
 */
public class CachePathDao implements CacheInfoRepository<CachePath> {

    private final SQLiteDatabase db;

    /**
     * Package-private, so only code in this package, such as PathDatabase, creates it around an
     * already open database.
     */
    CachePathDao(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public List<CachePath> getAllPath() {
        return query(null, null);
    }

    @Override
    public List<CachePath> getAllPathByPackage(String packageName) {
        // The package name is bound as a query argument rather than joined into the SQL text.
        return query("package_name = ?", new String[]{packageName});
    }

    private List<CachePath> query(String selection, String[] args) {
        List<CachePath> list = new ArrayList<>();
        // The root is joined to each stored path with no separator added. For example, root
        // /storage/emulated/0 and stored /Android/data/app/cache give
        // /storage/emulated/0/Android/data/app/cache, so each stored path needs its own leading
        // slash.
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Try-with-resources closes the cursor even when reading a row throws.
        try (Cursor cursor = db.query("cache_path", new String[]{"package_name", "file_path"},
                selection, args, null, null, null)) {
            while (cursor.moveToNext()) {
                CachePath cachePath = new CachePath(cursor.getString(0));
                cachePath.setFilePath(root + cursor.getString(1));
                list.add(cachePath);
            }
        }
        return list;
    }
}
