package com.meltavik.look.bean;

/** Bundle information of the control config. */
public class BundleInfo {
}
