package com.meltavik.look.db.help;

import com.meltavik.look.AppContext;
import com.meltavik.look.db.bean.VideoHistory;
import com.meltavik.look.db.dao.VideoHistoryDao;

import java.util.List;

/** Stored watch history: one item per video (or web page), newest first. */
public enum VideoHistoryHelp {
    HELP;

    private VideoHistoryDao dao() {
        return AppContext.getInstance().getDaoSession().getVideoHistoryDao();
    }

    /** Stores the item as watched now, replacing the earlier item of the same video or page. */
    public void save(VideoHistory history) {
        history.setTime(System.currentTimeMillis());
        dao().insertOrReplace(history);
    }

    public List<VideoHistory> loadAll() {
        return dao().queryBuilder().orderDesc(VideoHistoryDao.Properties.Time).list();
    }

    public void delete(List<VideoHistory> items) {
        dao().deleteInTx(items);
    }
}
