package com.meltavik.look.projection.entity;

/**
 * Holds the control point that actions are sent through.
 */
public interface ControlPointEntity<T> {
    T getControlPoint();
}
