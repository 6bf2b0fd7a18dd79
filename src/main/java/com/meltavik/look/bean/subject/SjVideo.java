package com.meltavik.look.bean.subject;

import com.meltavik.look.bean.AdItem;

/** One subject of a list, or an ad row. */
public class SjVideo extends AdItem {
    private int id;
    private String pic;

    public int getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }
}
