package com.meltavik.look.db.help;

import com.meltavik.look.AppContext;
import com.meltavik.look.db.bean.DownloadVideoInfo;
import com.meltavik.look.db.dao.DownloadVideoInfoDao;
import com.meltavik.look.db.dao.DownloadVideoInfoDao.Properties;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Stored download records. A record is found by its current file URL or by the URL that this one
 * last replaced, so after updateFileUrl(url, newUrl) both url and newUrl find it.
 */
public enum DownLoadHelp {
    HELP;

    private DownloadVideoInfoDao dao() {
        return AppContext.getInstance().getDaoSession().getDownloadVideoInfoDao();
    }

    private QueryBuilder<DownloadVideoInfo> byUrl(String url) {
        QueryBuilder<DownloadVideoInfo> builder = dao().queryBuilder();
        builder.whereOr(Properties.FileUrl.eq(url), Properties.Url.eq(url));
        return builder;
    }

    /** Sets columns of the record that url finds; set holds "COLUMN"=? parts for the values. */
    private void update(String url, String set, Object... values) {
        Object[] args = new Object[values.length + 2];
        System.arraycopy(values, 0, args, 0, values.length);
        args[values.length] = url;
        args[values.length + 1] = url;
        dao().getDatabase().execSQL("UPDATE \"" + DownloadVideoInfoDao.TABLENAME + "\" SET " + set
                + " WHERE \"FILE_URL\"=? OR \"URL\"=?", args);
    }

    public DownloadVideoInfo unique(String url) {
        return byUrl(url).limit(1).unique();
    }

    /** All records not finished (state other than 3). */
    public List<DownloadVideoInfo> loadLoadingAll() {
        return dao().queryBuilder().where(Properties.DownloadState.notEq(3)).list();
    }

    public void updateState(String url, int state) {
        update(url, "\"DOWNLOAD_STATE\"=?", state);
    }

    public void updateProgress(String url, long progress, long total) {
        update(url, "\"PROGRESS\"=?,\"TOTAL\"=?", progress, total);
    }

    public void updateToHls(String url, String filePath) {
        update(url, "\"HLS\"=1,\"FILE_PATH\"=?", filePath);
    }

    public void updateStartFilePath(String url, String filePath) {
        update(url, "\"HLS\"=0,\"FILE_PATH\"=?", filePath);
    }

    public void updateFilePath(String url, String filePath) {
        update(url, "\"FILE_PATH\"=?", filePath);
    }

    /** Switches the record to newUrl, keeping the replaced URL so that url still finds it. */
    public void updateFileUrl(String url, String newUrl) {
        update(url, "\"URL\"=\"FILE_URL\",\"FILE_URL\"=?", newUrl);
    }

    public void updateChannelIdx(String url, int index) {
        update(url, "\"CURRENT_CHANNEL_IDX\"=?", index);
    }

    public void updateIsSupeDown(String url) {
        update(url, "\"LOAD_SUPE_DOWN\"=1");
    }

    public void delete(String url) {
        byUrl(url).buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
