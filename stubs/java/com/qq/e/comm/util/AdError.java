// Stand-in for the GDT ad SDK's error value: carries the code and message of a failed ad load.
package com.qq.e.comm.util;

/** Why an ad load failed. */
public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return "AdError{" + errorCode + ", " + errorMsg + "}";
    }
}
