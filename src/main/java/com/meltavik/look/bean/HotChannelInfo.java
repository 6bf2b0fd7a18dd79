package com.meltavik.look.bean;

/** Hot channel information of the control config. */
public class HotChannelInfo {
}
