/*
 * Keeps one ControlPoint for the whole process in a static singleton. Whoever obtains it calls
 * setControlPoint, and until that happens getControlPoint returns null, so callers must not read
 * it earlier.
 */
package com.meltavik.look.projection.entity;

import org.fourthline.cling.controlpoint.ControlPoint;

/**
 * The shared holder of the UPnP service's control point.
 */
public class ControlPointHolder implements ControlPointEntity<ControlPoint> {
    private static final ControlPointHolder instance = new ControlPointHolder();
    private ControlPoint controlPoint;

    public static ControlPointHolder getInstance() {
        return instance;
    }

    @Override
    public ControlPoint getControlPoint() {
        return controlPoint;
    }

    public void setControlPoint(ControlPoint controlPoint) {
        this.controlPoint = controlPoint;
    }
}
