/*
 * Keeps one selected device and mirrors that choice onto the shared device registry. Selecting a
 * device clears the selected flag on every registered item, marks the new device and deactivates
 * media control. bind and unbind pass the selected device to a ServiceConnector, and do nothing
 * until a device has been selected.
 */
package com.meltavik.look;

import android.content.Context;
import android.util.Log;

import com.meltavik.look.projection.entity.DeviceItem;
import com.meltavik.look.projection.entity.DeviceRegistry;
import com.meltavik.look.projection.entity.SelectableDevice;

import java.util.Collection;

public class DefaultDeviceSelector implements DeviceSelector {
    private static final String TAG = DefaultDeviceSelector.class.getSimpleName();
    private DeviceItem selectedDevice;
    private ServiceConnector connector = new ServiceConnector();

    @Override
    public SelectableDevice getSelectedDevice() {
        return selectedDevice;
    }

    @Override
    public void setSelectedDevice(SelectableDevice device) {
        Log.i(TAG, "Change selected device.");
        // The cast requires a DeviceItem, so any other SelectableDevice type throws
        // ClassCastException. A null device fails later, at setSelected.
        selectedDevice = (DeviceItem) device;
        Collection<DeviceItem> deviceList = DeviceRegistry.getInstance().getDevices();
        if(CommonUtils.isNotNull(deviceList)){
            for (DeviceItem item : deviceList) {
                item.setSelected(false);
            }
        }
        // Set after the reset loop so that the loop cannot clear the new device's flag.
        selectedDevice.setSelected(true);
        MediaControlManager.getInstance().setActive(false);
    }

    @Override
    public void bind(Context context) {
        if (!CommonUtils.isNull(selectedDevice))
            connector.bind(selectedDevice, context);
    }

    @Override
    public void unbind(Context context) {
        if (!CommonUtils.isNull(selectedDevice))
            connector.unbind(selectedDevice, context);
    }
}
