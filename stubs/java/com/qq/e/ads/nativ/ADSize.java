// Stand-in for the GDT ad SDK's ad size (width and height in dp): the stand-in lays out no ad.
package com.qq.e.ads.nativ;

/** Requested size of a native express ad. */
public class ADSize {

    public ADSize(int width, int height) {
    }
}
