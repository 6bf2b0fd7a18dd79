package com.meltavik.look.projection.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

/**
 * The bound UPnP service of the app process: the Cling registry and its control point.
 */
public class ClingUpnpService extends Service {
    private final Registry registry = new Registry();
    private final ControlPoint controlPoint = new ControlPoint(registry);
    private final LocalBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public Registry getRegistry() {
        return registry;
    }

    public ControlPoint getControlPoint() {
        return controlPoint;
    }

    /** Hands the service itself to a client in the same process. */
    public class LocalBinder extends Binder {
        public ClingUpnpService getService() {
            return ClingUpnpService.this;
        }
    }
}
