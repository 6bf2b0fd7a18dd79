package com.meltavik.look.db.help;

import com.meltavik.look.AppContext;
import com.meltavik.look.db.dao.DaoSession;

/** Where the helpers find the database session: AppContext's, unless a test has set one. */
final class DbSession {
    static DaoSession session;

    private DbSession() {
    }

    static DaoSession get() {
        return session != null ? session : AppContext.getInstance().getDaoSession();
    }
}
