/*
 * Lazily created singleton that links the UPnP service with the device selector. Once
 * setUpnpService has run, it can start a search, list the registry's MediaRenderer devices wrapped
 * as DeviceItem, and expose the control point through ControlPointHolder. Selection, bind and
 * unbind go to the DeviceSelector given by setDeviceSelector. search, getDeviceList,
 * getControlPointHolder, getSelectedDevice, bind and unbind return null or do nothing while their
 * collaborator is unset; getRegistry and setSelectedDevice instead require it.
 */
package com.meltavik.look;

import android.content.Context;
import android.support.annotation.Nullable;

import com.meltavik.look.projection.entity.ControlPointEntity;
import com.meltavik.look.projection.entity.ControlPointHolder;
import com.meltavik.look.projection.entity.DeviceItem;
import com.meltavik.look.projection.entity.SelectableDevice;
import com.meltavik.look.projection.service.ClingUpnpService;

import java.util.ArrayList;
import java.util.Collection;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDADeviceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.registry.Registry;

public class DlnaManager {
    /**
     * These are UDA types; MEDIA_RENDERER_DEVICE_TYPE filters the registry in getDeviceList.
     */
    public static final ServiceType AV_TRANSPORT_SERVICE = new UDAServiceType("AVTransport");
    public static final ServiceType RENDERING_CONTROL_SERVICE = new UDAServiceType("RenderingControl");
    public static final DeviceType MEDIA_RENDERER_DEVICE_TYPE = new UDADeviceType("MediaRenderer");
    private static DlnaManager instance = null;
    private ClingUpnpService upnpService;
    private DeviceSelector deviceSelector;

    private DlnaManager() {

    }

    public static DlnaManager getInstance() {
        if (CommonUtils.isNull(instance)) {
            instance = new DlnaManager();
        }
        return instance;
    }

    public void search() {
        if (!CommonUtils.isNull(upnpService))
            upnpService.getControlPoint().search();
    }

    @Nullable
    public Collection<DeviceItem> getDeviceList() {
        // Returns null, not an empty collection, when the service is unset or no renderer is
        // registered. Each call wraps the devices in new DeviceItem objects.
        Collection<DeviceItem> itemList = null;
        if (!CommonUtils.isNull(upnpService)) {
            Collection<Device> deviceList = upnpService.getRegistry().getDevices(MEDIA_RENDERER_DEVICE_TYPE);
            if (!CollectionUtils.isEmpty(deviceList)) {
                itemList = new ArrayList<>();
                for (Device device : deviceList) {
                    itemList.add(new DeviceItem(device));
                }
            }
        }
        return itemList;
    }

    @Nullable
    public ControlPointEntity getControlPointHolder() {
        if (CommonUtils.isNull(upnpService)) {
            return null;
        }
        // On every call, refreshes the shared holder with the current service's control point,
        // then returns that same singleton holder.
        ControlPointHolder.getInstance().setControlPoint(upnpService.getControlPoint());
        return ControlPointHolder.getInstance();
    }

    public Registry getRegistry() {
        // Requires setUpnpService first; with no service set, this throws NullPointerException.
        return upnpService.getRegistry();
    }

    public SelectableDevice getSelectedDevice() {
        return CommonUtils.isNull(deviceSelector) ? null : deviceSelector.getSelectedDevice();
    }

    public void setSelectedDevice(SelectableDevice device) {
        // Requires setDeviceSelector first; with no selector set, this throws
        // NullPointerException.
        deviceSelector.setSelectedDevice(device);
    }

    public void bind(Context context) {
        if (!CommonUtils.isNull(deviceSelector)) {
            deviceSelector.bind(context);
        }
    }

    public void unbind(Context context) {
        if (!CommonUtils.isNull(deviceSelector)) {
            deviceSelector.unbind(context);
        }
    }

    public void setUpnpService(ClingUpnpService upnpService) {
        this.upnpService = upnpService;
    }

    public void setDeviceSelector(DeviceSelector deviceSelector) {
        this.deviceSelector = deviceSelector;
    }
}
