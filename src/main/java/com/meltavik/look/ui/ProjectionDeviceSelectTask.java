/*
 * Refreshes the projection device list, picks one device as the DLNA selection, shows its friendly
 * name and then updates the controls.
 */
package com.meltavik.look.ui;

import com.meltavik.look.AppContext;
import com.meltavik.look.CommonUtils;
import com.meltavik.look.DlnaManager;
import com.meltavik.look.projection.entity.DeviceItem;

import org.fourthline.cling.model.meta.Device;

class ProjectionDeviceSelectTask implements Runnable {
    final ProjectionActivity activity;

    ProjectionDeviceSelectTask(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshDevices();
        // Nothing is selected, shown or updated when the list is null or empty.
        if (activity.deviceList != null && activity.deviceList.size() > 0) {
            boolean isSelected = false;
            Device dev = null;
            // The saved name is consulted only when there are two or more devices; a single device
            // is taken directly by the fallback below.
            if (activity.deviceList.size() > 1) {
                // A missing preference yields the text "null", which matches only a device whose
                // friendly name is literally that.
                String savedDeviceName = AppContext.getString("sp_key_dlna_device", "null");
                for (DeviceItem device : activity.deviceList) {
                    String defaultDeviceName = device.getDevice().getDetails().getFriendlyName();
                    // The loop does not stop at a match, so if two devices share the saved name
                    // the later one ends up selected.
                    if (savedDeviceName.equals(defaultDeviceName)) {
                        DlnaManager.getInstance().setSelectedDevice(device);
                        dev = device.getDevice();
                        isSelected = true;
                    }
                }
            }
            // With no match, or with only one device, the first listed device becomes the
            // selection.
            if (!isSelected) {
                DlnaManager.getInstance().setSelectedDevice(activity.deviceList.get(0));
                dev = activity.deviceList.get(0).getDevice();
            }
            if (!CommonUtils.isNull(dev)) {
                String devName = dev.getDetails().getFriendlyName();
                activity.mTvDeviceName.setText(devName);
                activity.updateControls();
            }
        }
    }

}
