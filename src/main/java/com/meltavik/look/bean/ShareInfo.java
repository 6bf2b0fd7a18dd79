package com.meltavik.look.bean;

/** Share information of the control config. */
public class ShareInfo {
}
