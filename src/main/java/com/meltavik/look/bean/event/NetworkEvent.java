package com.meltavik.look.bean.event;

/** Event of a network change. */
public class NetworkEvent {
    private boolean wifi;

    public NetworkEvent(boolean wifi) {
        this.wifi = wifi;
    }

    public boolean isWifi() {
        return wifi;
    }
}
