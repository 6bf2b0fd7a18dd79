package com.meltavik.look.bean.live;

/** Response of the live TV index. */
public class LiveResult {
}
