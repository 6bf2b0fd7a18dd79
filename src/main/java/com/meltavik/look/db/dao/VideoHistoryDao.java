/*
 * Maps VideoHistory objects to rows of the VIDEO_HISTORY table for greenDAO. createTable and
 * dropTable manage the table, bindValues writes an entity's six fields into statement slots 1 to
 * 6, and readEntity rebuilds an entity from cursor columns offset to offset + 5. The same column
 * order holds in the Properties ordinals, the CREATE statement, the binds and the reads, so a new
 * column must go in the same place in all four. Rows are keyed by the text id, not by the SQLite
 * row id.
 */
package com.meltavik.look.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meltavik.look.db.bean.VideoHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "VIDEO_HISTORY". */
public class VideoHistoryDao extends AbstractDao<VideoHistory, String> {

    public static final String TABLENAME = "VIDEO_HISTORY";

    /** Properties of entity VideoHistory. */
    public static class Properties {
        /**
         * The first argument is the column position, so slot ordinal + 1 is its bind slot and
         * offset + ordinal is its cursor column; true marks Id as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Index = new Property(2, int.class, "index", false, "INDEX");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property LastDuration = new Property(4, int.class, "lastDuration", false, "LAST_DURATION");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
    }

    public VideoHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_HISTORY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"INDEX\" INTEGER NOT NULL ," + // 2: index
                "\"URL\" TEXT," + // 3: url
                "\"LAST_DURATION\" INTEGER NOT NULL ," + // 4: lastDuration
                "\"TIME\" INTEGER NOT NULL );"); // 5: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_HISTORY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoHistory entity) {
        // The statement is reused, so the previous entity's values are cleared first; otherwise a
        // null title or URL, which is skipped below, would keep the last row's value.
        stmt.clearBindings();
        stmt.bindString(1, entity.getId());
        // A null title stays unbound and is stored as NULL, which the nullable TITLE column
        // allows.
        if (entity.getTitle() != null) {
            stmt.bindString(2, entity.getTitle());
        }
        // Primitive fields are always bound, matching their NOT NULL columns.
        stmt.bindLong(3, entity.getIndex());
        if (entity.getUrl() != null) {
            stmt.bindString(4, entity.getUrl());
        }
        stmt.bindLong(5, entity.getLastDuration());
        stmt.bindLong(6, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoHistory entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset);
    }

    @Override
    public VideoHistory readEntity(Cursor cursor, int offset) {
        // The isNull checks turn NULL TEXT columns into null fields; INDEX and LAST_DURATION are
        // read as ints.
        VideoHistory entity = new VideoHistory(cursor.getString(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.getInt(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.getInt(offset + 4));
        // TIME is not a constructor argument, so it is set after construction.
        entity.setTime(cursor.getLong(offset + 5));
        return entity;
    }

    /** Entities are only read whole (see readEntity(Cursor, int)). */
    @Override
    public void readEntity(Cursor cursor, VideoHistory entity, int offset) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected final String updateKeyAfterInsert(VideoHistory entity, long rowId) {
        // The key is the entity's own text id, so the row id from the insert is not used.
        return entity.getId();
    }

    @Override
    public String getKey(VideoHistory entity) {
        // A null entity gives a null key instead of an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(VideoHistory entity) {
        // The entity must not be null; an entity with a null id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
