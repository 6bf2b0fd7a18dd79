package com.meltavik.look.db.bean;

/** Stored home tab (card). */
public class CardInfo {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
