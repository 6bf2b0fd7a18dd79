/*
 * Builds one session over a database. For each of the five entity DAOs it clones the master's
 * config, sets the requested identity scope, constructs the DAO bound to this session and
 * registers it under its entity class. The getters then hand out these fixed DAO instances for the
 * session's whole life.
 */
package com.meltavik.look.db.dao;

import com.meltavik.look.db.bean.CardInfo;
import com.meltavik.look.db.bean.DownloadVideoInfo;
import com.meltavik.look.db.bean.H5GameInfo;
import com.meltavik.look.db.bean.SearchHistory;
import com.meltavik.look.db.bean.VideoHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** Holds one DAO per entity over one database. */
public class DaoSession extends AbstractDaoSession {

    private final CardInfoDao cardInfoDao;
    private final DownloadVideoInfoDao downloadVideoInfoDao;
    private final H5GameInfoDao h5GameInfoDao;
    private final SearchHistoryDao searchHistoryDao;
    private final VideoHistoryDao videoHistoryDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps the identity-scope choice local to this session, because the map is shared
        // with the master and any other sessions it opens. A DAO class missing from the map would
        // throw NullPointerException here.
        DaoConfig cardInfoDaoConfig = daoConfigMap.get(CardInfoDao.class).clone();
        // With IdentityScopeType.None, which DaoMaster.newSession() passes, no entity cache is set
        // up and every load builds new objects.
        cardInfoDaoConfig.initIdentityScope(type);
        DaoConfig downloadVideoInfoDaoConfig = daoConfigMap.get(DownloadVideoInfoDao.class).clone();
        downloadVideoInfoDaoConfig.initIdentityScope(type);
        DaoConfig h5GameInfoDaoConfig = daoConfigMap.get(H5GameInfoDao.class).clone();
        h5GameInfoDaoConfig.initIdentityScope(type);
        DaoConfig searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);
        DaoConfig videoHistoryDaoConfig = daoConfigMap.get(VideoHistoryDao.class).clone();
        videoHistoryDaoConfig.initIdentityScope(type);

        // Each DAO gets its own configured copy and a back reference to this session.
        cardInfoDao = new CardInfoDao(cardInfoDaoConfig, this);
        downloadVideoInfoDao = new DownloadVideoInfoDao(downloadVideoInfoDaoConfig, this);
        h5GameInfoDao = new H5GameInfoDao(h5GameInfoDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        videoHistoryDao = new VideoHistoryDao(videoHistoryDaoConfig, this);

        // Registration maps each entity class to its DAO, so the session's generic insert, load
        // and delete calls can find the right DAO from an object's class.
        registerDao(CardInfo.class, cardInfoDao);
        registerDao(DownloadVideoInfo.class, downloadVideoInfoDao);
        registerDao(H5GameInfo.class, h5GameInfoDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(VideoHistory.class, videoHistoryDao);
    }

    public CardInfoDao getCardInfoDao() {
        return cardInfoDao;
    }

    public DownloadVideoInfoDao getDownloadVideoInfoDao() {
        return downloadVideoInfoDao;
    }

    public H5GameInfoDao getH5GameInfoDao() {
        return h5GameInfoDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public VideoHistoryDao getVideoHistoryDao() {
        return videoHistoryDao;
    }
}
