package com.meltavik.look;

/**
 * Marks a subscriber that can tell whether it took a value.
 */
public interface ConditionalSubscriberBase {
}
