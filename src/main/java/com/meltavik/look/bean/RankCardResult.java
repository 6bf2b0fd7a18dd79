/*
 * Holds a status and a list of WebCardInfo entries, each a title and URL, with the list null when
 * never filled.
 */
package com.meltavik.look.bean;

import java.util.List;

/** Response of the ranking cards. */
public class RankCardResult {
    private int status;
    private List<WebCardInfo> webCard;

    public int getStatus() {
        return status;
    }

    public List<WebCardInfo> getWebCard() {
        return webCard;
    }
}
