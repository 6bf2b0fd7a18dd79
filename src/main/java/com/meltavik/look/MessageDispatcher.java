package com.meltavik.look;

/**
 * Receives the action and message of a {@link DispatchTask}.
 */
public interface MessageDispatcher {

    void dispatch(byte action, Object message);
}
