package com.meltavik.look.projection.entity;

/**
 * A cast target that can be selected; getDevice gives the device it stands for.
 */
public interface SelectableDevice<T> {
    T getDevice();
}
