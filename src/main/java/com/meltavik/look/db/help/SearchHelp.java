/*
 * Keeps search keywords through the app's DAO session: add inserts one row per call, loadAll
 * returns the keywords ordered by id from highest down, and deleteAll empties the table.
 */
package com.meltavik.look.db.help;

import com.meltavik.look.AppContext;
import com.meltavik.look.db.bean.SearchHistory;
import com.meltavik.look.db.dao.SearchHistoryDao;

import java.util.ArrayList;
import java.util.List;

/** Stored search history. */
public enum SearchHelp {
    HELP;

    private SearchHistoryDao dao() {
        return AppContext.getInstance().getDaoSession().getSearchHistoryDao();
    }

    public void add(String keyword) {
        SearchHistory history = new SearchHistory();
        // Only the keyword is set; the id is left for the database to assign.
        history.setKeyword(keyword);
        dao().insert(history);
    }

    /** The stored keywords, newest first. */
    public List<String> loadAll() {
        // Keywords are copied in query order, so the list keeps the descending-id order.
        List<String> keywords = new ArrayList<>();
        for (SearchHistory history : dao().queryBuilder()
                .orderDesc(SearchHistoryDao.Properties.Id).list()) {
            keywords.add(history.getKeyword());
        }
        return keywords;
    }

    public void deleteAll() {
        dao().deleteAll();
    }
}
