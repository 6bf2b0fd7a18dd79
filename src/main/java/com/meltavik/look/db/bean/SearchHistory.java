/*
 * Holds one SEARCH_HISTORY row: a keyword plus a nullable id that SearchHistoryDao sets from the
 * row id on insert.
 */
package com.meltavik.look.db.bean;

/** Stored search keyword. */
public class SearchHistory {
    private Long id;
    private String keyword;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
