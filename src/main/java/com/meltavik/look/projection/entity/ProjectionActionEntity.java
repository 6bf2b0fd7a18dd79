package com.meltavik.look.projection.entity;

/**
 * The result of a projection action, as given to a ProjectionStopCallback.
 */
public class ProjectionActionEntity {
}
