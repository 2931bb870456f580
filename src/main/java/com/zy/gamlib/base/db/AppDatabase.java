package com.zy.gamlib.base.db;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zy.gamlib.base.db.dao.KvDao;
import com.zy.gamlib.base.db.dao.KvEntity;

/** The app's Room database "app_database" (BaseApplication.getDatabaseInstance). */
@Database(entities = {KvEntity.class}, version = 2, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract KvDao kvDao();

    /** Version 1 had no tables of its own; 2 adds the KV table. */
    public static Migration firstMigration() {
        return new Migration(1, 2) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `KV` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
            }
        };
    }

    /** The step after 2, for the next schema version. */
    public static Migration secondMigration() {
        return new Migration(2, 3) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase db) {
            }
        };
    }
}
