/*
 * Holds a search response (code, the key string, the cypher string and the matching videos in
 * data), all four read-only, with data possibly null.
 */
package com.meltavik.look.bean.search;

import com.meltavik.look.db.bean.VideoInfo;
import java.util.List;

/** Response of a search. */
public class SResult {
    private int code;
    private String key;
    private String cypher;
    private List<VideoInfo> data;

    public int getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }

    public String getCypher() {
        return cypher;
    }

    public List<VideoInfo> getData() {
        return data;
    }
}
