/*
 * Binds a context to ClingUpnpService with BIND_AUTO_CREATE, which creates the service if it is
 * not running, and unbinds through the same connection object, whose callbacks do nothing.
 */
package com.meltavik.look;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.meltavik.look.projection.entity.DeviceItem;
import com.meltavik.look.projection.service.ClingUpnpService;

/**
 * Binds a context to the UPnP service that reaches the selected device, and unbinds it.
 */
public class ServiceConnector {
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public void bind(DeviceItem device, Context context) {
        context.bindService(new Intent(context, ClingUpnpService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public void unbind(DeviceItem device, Context context) {
        // Android needs the ServiceConnection that was bound; unbinding one not bound to this
        // context throws IllegalArgumentException, so unbind must follow a bind on the same
        // context.
        context.unbindService(connection);
    }
}
