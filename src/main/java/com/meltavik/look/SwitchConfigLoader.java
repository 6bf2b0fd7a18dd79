package com.meltavik.look;

/**
 * Loader of SwitchConfig's feature switches; they have no setters, so they keep their defaults.
 */
class SwitchConfigLoader implements Listener {

    @Override
    public void onDone() {
    }
}
