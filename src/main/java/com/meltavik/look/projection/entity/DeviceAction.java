package com.meltavik.look.projection.entity;

/**
 * The result of a control action sent to a device, as given to a ControlCallback.
 */
public class DeviceAction extends ProjectionActionEntity {
}
