/*
 * Maps DownloadVideoInfo objects to the 14-column DOWNLOAD_VIDEO_INFO table. bindValues writes an
 * entity's fields into statement parameters 1 to 14 in Properties order. readEntity reads them
 * back from cursor columns offset to offset+13 in the same order, so the column order in
 * createTable, the Properties ordinals and both methods must stay aligned. The channel id list
 * passes through ChannelsConverter as comma-separated text, booleans are stored as 0 or 1, and
 * after an insert the new row id is copied into the entity.
 */
package com.meltavik.look.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meltavik.look.db.bean.DownloadVideoInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.converter.PropertyConverter;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/** DAO for table "DOWNLOAD_VIDEO_INFO". */
public class DownloadVideoInfoDao extends AbstractDao<DownloadVideoInfo, Long> {

    public static final String TABLENAME = "DOWNLOAD_VIDEO_INFO";

    /**
     * Properties of entity DownloadVideoInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals double as cursor column indexes in readEntity and, plus one, as bind
         * indexes in bindValues; for example Channels, ordinal 6, is bound at 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property VideoId = new Property(2, String.class, "videoId", false, "VIDEO_ID");
        /**
         * INDEX is an SQL keyword; it works as a column name only because createTable quotes it.
         */
        public final static Property Index = new Property(3, int.class, "index", false, "INDEX");
        public final static Property FileUrl = new Property(4, String.class, "fileUrl", false, "FILE_URL");
        public final static Property Header = new Property(5, String.class, "header", false, "HEADER");
        public final static Property Channels = new Property(6, String.class, "channels", false, "CHANNELS");
        public final static Property CurrentChannelIdx = new Property(7, int.class, "currentChannelIdx", false, "CURRENT_CHANNEL_IDX");
        /**
         * Stored in an INTEGER column holding 1 for true and 0 for false.
         */
        public final static Property LoadSupeDown = new Property(8, boolean.class, "loadSupeDown", false, "LOAD_SUPE_DOWN");
        public final static Property Hls = new Property(9, boolean.class, "hls", false, "HLS");
        public final static Property DownloadState = new Property(10, int.class, "downloadState", false, "DOWNLOAD_STATE");
        public final static Property FilePath = new Property(11, String.class, "filePath", false, "FILE_PATH");
        public final static Property Progress = new Property(12, long.class, "progress", false, "PROGRESS");
        public final static Property Total = new Property(13, long.class, "total", false, "TOTAL");
    }

    /**
     * One converter per DAO, used on every bind and read of the CHANNELS column; it holds no
     * state.
     */
    private final ChannelsConverter channelsConverter = new ChannelsConverter();

    public DownloadVideoInfoDao(DaoConfig config) {
        super(config);
    }

    public DownloadVideoInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The NOT NULL columns match the primitive fields, which bindValues always binds; the
        // nullable TEXT columns may stay unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_VIDEO_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"VIDEO_ID\" TEXT," + // 2: videoId
                "\"INDEX\" INTEGER NOT NULL ," + // 3: index
                "\"FILE_URL\" TEXT," + // 4: fileUrl
                "\"HEADER\" TEXT," + // 5: header
                "\"CHANNELS\" TEXT," + // 6: channels
                "\"CURRENT_CHANNEL_IDX\" INTEGER NOT NULL ," + // 7: currentChannelIdx
                "\"LOAD_SUPE_DOWN\" INTEGER NOT NULL ," + // 8: loadSupeDown
                "\"HLS\" INTEGER NOT NULL ," + // 9: hls
                "\"DOWNLOAD_STATE\" INTEGER NOT NULL ," + // 10: downloadState
                "\"FILE_PATH\" TEXT," + // 11: filePath
                "\"PROGRESS\" INTEGER NOT NULL ," + // 12: progress
                "\"TOTAL\" INTEGER NOT NULL );"); // 13: total
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_VIDEO_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadVideoInfo entity) {
        // Clears the previous entity's parameters, so a null field below leaves its parameter
        // unbound and its column receives NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(3, videoId);
        }
        // Primitive values are bound unconditionally, which satisfies the NOT NULL columns.
        stmt.bindLong(4, entity.getIndex());

        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(5, fileUrl);
        }

        String header = entity.getHeader();
        if (header != null) {
            stmt.bindString(6, header);
        }

        List<Integer> channels = entity.getChannels();
        if (channels != null) {
            // For channels [3, 7, 12] this binds "3,7,12". An empty list binds "", which reads
            // back as an empty list, while a null list stays NULL and reads back as null.
            stmt.bindString(7, channelsConverter.convertToDatabaseValue(channels));
        }
        stmt.bindLong(8, entity.getCurrentChannelIdx());
        // Booleans become 1L or 0L; readEntity turns any nonzero value back into true.
        stmt.bindLong(9, entity.isLoadSupeDown() ? 1L : 0L);
        stmt.bindLong(10, entity.isHls() ? 1L : 0L);
        stmt.bindLong(11, entity.getDownloadState());

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(12, filePath);
        }
        stmt.bindLong(13, entity.getProgress());
        stmt.bindLong(14, entity.getTotal());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadVideoInfo entity) {
        // Same mapping as the DatabaseStatement overload, for a raw Android SQLiteStatement; a
        // change to one must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(3, videoId);
        }
        stmt.bindLong(4, entity.getIndex());

        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(5, fileUrl);
        }

        String header = entity.getHeader();
        if (header != null) {
            stmt.bindString(6, header);
        }

        List<Integer> channels = entity.getChannels();
        if (channels != null) {
            stmt.bindString(7, channelsConverter.convertToDatabaseValue(channels));
        }
        stmt.bindLong(8, entity.getCurrentChannelIdx());
        stmt.bindLong(9, entity.isLoadSupeDown() ? 1L : 0L);
        stmt.bindLong(10, entity.isHls() ? 1L : 0L);
        stmt.bindLong(11, entity.getDownloadState());

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(12, filePath);
        }
        stmt.bindLong(13, entity.getProgress());
        stmt.bindLong(14, entity.getTotal());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownloadVideoInfo readEntity(Cursor cursor, int offset) {
        DownloadVideoInfo entity = new DownloadVideoInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadVideoInfo entity, int offset) {
        // Nullable columns are checked with isNull first so the field gets null; primitive columns
        // are read directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVideoId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIndex(cursor.getInt(offset + 3));
        entity.setFileUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHeader(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // A non-null CHANNELS value goes through the converter, which throws NumberFormatException
        // if any piece is not an integer.
        entity.setChannels(cursor.isNull(offset + 6) ? null : channelsConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setCurrentChannelIdx(cursor.getInt(offset + 7));
        // Read as a short and compared with zero, the inverse of the 1 or 0 written in bindValues.
        entity.setLoadSupeDown(cursor.getShort(offset + 8) != 0);
        entity.setHls(cursor.getShort(offset + 9) != 0);
        entity.setDownloadState(cursor.getInt(offset + 10));
        entity.setFilePath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setProgress(cursor.getLong(offset + 12));
        entity.setTotal(cursor.getLong(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadVideoInfo entity, long rowId) {
        // rowId is SQLite's row id for the insert; since "_id" aliases it, it is also the primary
        // key now stored on the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadVideoInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadVideoInfo entity) {
        // Throws NullPointerException for a null entity, while getKey returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Stores the channel id list as comma-separated text. */
    public static class ChannelsConverter implements PropertyConverter<List<Integer>, String> {
        @Override
        public List<Integer> convertToEntityProperty(String databaseValue) {
            List<Integer> channels = new ArrayList<>();
            for (String id : databaseValue.split(",")) {
                if (!id.isEmpty()) {
                    channels.add(Integer.valueOf(id));
                }
            }
            return channels;
        }

        @Override
        public String convertToDatabaseValue(List<Integer> entityProperty) {
            // Writes a comma before every id except the first, so [3, 7, 12] becomes "3,7,12" with
            // no trailing separator, and an empty list becomes "".
            StringBuilder builder = new StringBuilder();
            for (Integer id : entityProperty) {
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(id);
            }
            return builder.toString();
        }
    }
}
