package com.meltavik.look.bean;

/** One ranking card. */
public class WebCardInfo {
}
