/*
 * Maps H5GameInfo objects to the five-column H5_GAME_INFO table. bindValues fills statement
 * parameters 1 to 5 from the entity, and readEntity fills an entity from cursor columns offset to
 * offset+4, both in Properties order. updateKeyAfterInsert copies the new row id back into the
 * entity. Name and the two URI strings are nullable TEXT, while time is a NOT NULL integer.
 */
package com.meltavik.look.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meltavik.look.db.bean.H5GameInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "H5_GAME_INFO". */
public class H5GameInfoDao extends AbstractDao<H5GameInfo, Long> {

    public static final String TABLENAME = "H5_GAME_INFO";

    /**
     * Properties of entity H5GameInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor column index within the row, and ordinal plus one is the bind
         * parameter; Time, ordinal 4, is bound at 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PicUri = new Property(2, String.class, "picUri", false, "PIC_URI");
        public final static Property DownUri = new Property(3, String.class, "downUri", false, "DOWN_URI");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
    }

    public H5GameInfoDao(DaoConfig config) {
        super(config);
    }

    public H5GameInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY aliases SQLite's rowid, so a row inserted with a null id gets
        // the next free one. A true ifNotExists adds IF NOT EXISTS; a false one makes the
        // statement fail when the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"H5_GAME_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PIC_URI\" TEXT," + // 2: picUri
                "\"DOWN_URI\" TEXT," + // 3: downUri
                "\"TIME\" INTEGER NOT NULL );"); // 4: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"H5_GAME_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, H5GameInfo entity) {
        // Clearing first matters because the statement is reused; a null name or URI then leaves
        // its parameter unbound and stores NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String picUri = entity.getPicUri();
        if (picUri != null) {
            stmt.bindString(3, picUri);
        }

        String downUri = entity.getDownUri();
        if (downUri != null) {
            stmt.bindString(4, downUri);
        }
        // time is a primitive long and is always bound, which satisfies the NOT NULL column.
        stmt.bindLong(5, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, H5GameInfo entity) {
        // Same mapping as the DatabaseStatement overload, for a raw Android SQLiteStatement; keep
        // the two in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String picUri = entity.getPicUri();
        if (picUri != null) {
            stmt.bindString(3, picUri);
        }

        String downUri = entity.getDownUri();
        if (downUri != null) {
            stmt.bindString(4, downUri);
        }
        stmt.bindLong(5, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row, so the key is read from
        // column offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public H5GameInfo readEntity(Cursor cursor, int offset) {
        H5GameInfo entity = new H5GameInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, H5GameInfo entity, int offset) {
        // Nullable columns are read as null when they hold NULL; TIME is read directly because it
        // cannot be NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPicUri(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDownUri(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(H5GameInfo entity, long rowId) {
        // Stores the insert's row id on the entity so a later update or delete can address the
        // same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(H5GameInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(H5GameInfo entity) {
        // A null id means the entity has not been inserted; a null entity throws
        // NullPointerException here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
