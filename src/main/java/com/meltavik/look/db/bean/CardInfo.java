/*
 * Stores one tab by title, channel and a boxed Long id, which can be null, and unboxing a null id
 * to long throws NullPointerException.
 */
package com.meltavik.look.db.bean;

/** Stored home tab (card). */
public class CardInfo {
    private Long id;
    private String title;
    private String channel;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getChannel() {
        return channel;
    }
}
