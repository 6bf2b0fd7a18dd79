package com.meltavik.look.bean;

/** Response of a stats or ad report. */
public class SampleResult {
    private int code;

    public int getCode() {
        return code;
    }
}
