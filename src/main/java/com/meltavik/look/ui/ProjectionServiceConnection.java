/*
 * Links the projection activity to the bound UPnP service. On connection it gives the service to
 * the DlnaManager singleton, installs a DefaultDeviceSelector, adds the activity's device listener
 * to the registry and starts a search. On disconnection it clears the manager's service reference.
 */
package com.meltavik.look.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.meltavik.look.DefaultDeviceSelector;
import com.meltavik.look.DlnaManager;
import com.meltavik.look.projection.service.ClingUpnpService;

class ProjectionServiceConnection implements ServiceConnection {
    final ProjectionActivity activity;

    ProjectionServiceConnection(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {

        // The cast needs the binder to be the service's LocalBinder, so this works only for a
        // local, in-process binding; any other binder throws ClassCastException.
        ClingUpnpService upnpService = ((ClingUpnpService.LocalBinder) service).getService();
        DlnaManager dlnaManager = DlnaManager.getInstance();
        dlnaManager.setUpnpService(upnpService);
        dlnaManager.setDeviceSelector(new DefaultDeviceSelector());
        // The listener is registered before the search starts, so devices the search finds are
        // reported to the activity.
        dlnaManager.getRegistry().addListener(activity.deviceListener);
        dlnaManager.search();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        DlnaManager dlnaManager = DlnaManager.getInstance();
        dlnaManager.setUpnpService(null);
    }
}
