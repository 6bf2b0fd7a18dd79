package com.meltavik.look.bean;

import com.meltavik.look.db.bean.BoxInfo;
import com.meltavik.look.db.bean.VideoInfo;
import java.util.List;

/** Response of the home cards and columns: the boxes of one feed page. */
public class CardBean {
    private int status;
    private long last_ts;
    private List<BoxInfo> boxes;
    private List<VideoInfo> subject;

    public int getStatus() {
        return status;
    }

    public long getLast_ts() {
        return last_ts;
    }

    public List<BoxInfo> getBoxes() {
        return boxes;
    }

    public List<VideoInfo> getSubject() {
        return subject;
    }
}
