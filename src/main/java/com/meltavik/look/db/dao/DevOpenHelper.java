/*
 * Opens the named database at DaoMaster.SCHEMA_VERSION and builds the five tables when the
 * database is first created.
 */
package com.meltavik.look.db.dao;

import android.content.Context;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/** Opens the database, creating all tables; an upgrade drops and recreates them. */
public class DevOpenHelper extends DatabaseOpenHelper {

    public DevOpenHelper(Context context, String name) {
        super(context, name, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(Database db) {
        DaoMaster.createAllTables(db, false);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Every upgrade discards all stored rows, because the tables are dropped before onCreate
        // rebuilds them empty.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
