/*
 * Callback interface with one no-argument method that signals completion.
 */
package com.meltavik.look;

public interface Listener {

    void onDone();

}
