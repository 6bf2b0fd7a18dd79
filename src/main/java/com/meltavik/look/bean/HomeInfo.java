/*
 * Holds one feed page as a code plus two row lists, data and position_data, either of which stays
 * null, not empty, when never filled.
 */
package com.meltavik.look.bean;

import java.util.List;

/** One page of a home feed. */
public class HomeInfo {
    private int code;
    private List<ItemInfo> data;
    private List<ItemInfo> position_data;

    public int getCode() {
        return code;
    }

    public List<ItemInfo> getData() {
        return data;
    }

    public List<ItemInfo> getPosition_data() {
        return position_data;
    }
}
