package com.meltavik.look.bean;

/** Hot or recommend information of the control config. */
public class HotInfo {
}
