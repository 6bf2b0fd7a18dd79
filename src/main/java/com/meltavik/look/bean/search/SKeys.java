/*
 * Holds a keyword suggestion response as an int code plus the suggested strings in data, which may
 * be null.
 */
package com.meltavik.look.bean.search;

import java.util.List;

/** Response of the keyword suggestions. */
public class SKeys {
    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
