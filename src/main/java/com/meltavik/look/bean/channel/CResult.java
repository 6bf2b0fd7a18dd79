/*
 * Holds a channel list response as a status and the cards kept in the field cars, returned by
 * getCars and null when never filled.
 */
package com.meltavik.look.bean.channel;

import com.meltavik.look.db.bean.CardInfo;
import java.util.List;

/** Response of the channel lists. */
public class CResult {
    private int status;
    private List<CardInfo> cars;

    public int getStatus() {
        return status;
    }

    public List<CardInfo> getCars() {
        return cars;
    }
}
