package com.meltavik.look.db.help;

import com.meltavik.look.AppContext;
import com.meltavik.look.db.bean.CardInfo;
import com.meltavik.look.db.dao.CardInfoDao;

import java.util.List;

/** Stored home tabs (cards). */
public enum CardHelp {
    HELP;

    /** Replaces the stored tabs with cards. */
    public void add(List<CardInfo> cards) {
        CardInfoDao dao = AppContext.getInstance().getDaoSession().getCardInfoDao();
        dao.deleteAll();
        dao.insertOrReplaceInTx(cards);
    }
}
