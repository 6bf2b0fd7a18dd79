package com.meltavik.look.db.dao;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** Master of the app's database schema: creates the tables and opens sessions. */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CardInfoDao.createTable(db, ifNotExists);
        DownloadVideoInfoDao.createTable(db, ifNotExists);
        H5GameInfoDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        VideoHistoryDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CardInfoDao.dropTable(db, ifExists);
        DownloadVideoInfoDao.dropTable(db, ifExists);
        H5GameInfoDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
        VideoHistoryDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        registerDaoClass(CardInfoDao.class);
        registerDaoClass(DownloadVideoInfoDao.class);
        registerDaoClass(H5GameInfoDao.class);
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass(VideoHistoryDao.class);
    }

    /**
     * Without an identity scope, so each query reads the rows afresh (the helpers update single
     * columns by SQL).
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.None, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
