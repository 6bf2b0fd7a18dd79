/*
 * Inserts one played H5 game through the app's shared DAO session.
 */
package com.meltavik.look.db.help;

import com.meltavik.look.AppContext;
import com.meltavik.look.db.bean.H5GameInfo;

/** Stored H5 games played. */
public enum H5GameHelp {
    HELP;

    public void add(H5GameInfo info) {
        AppContext.getInstance().getDaoSession().getH5GameInfoDao().insert(info);
    }
}
