/*
 * Static shortcuts over the DlnaManager singleton; they return null instead of failing when no
 * device is selected or no UPnP service is set.
 */
package com.meltavik.look;

import android.support.annotation.Nullable;

import com.meltavik.look.projection.entity.ControlPointEntity;
import com.meltavik.look.projection.entity.SelectableDevice;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ServiceType;

public class DlnaHelper {

    @Nullable
    public static Service findService(ServiceType serviceType) {
        SelectableDevice selectedDevice = DlnaManager.getInstance().getSelectedDevice();
        // Casts the selected device's raw object to a Cling Device and asks it for a service of
        // the given type.
        return CommonUtils.isNull(selectedDevice) ? null
                : ((Device) selectedDevice.getDevice()).findService(serviceType);
    }

    @Nullable
    public static ControlPoint getControlPoint() {
        ControlPointEntity entity = DlnaManager.getInstance().getControlPointHolder();
        // The holder's untyped control point is cast to Cling's ControlPoint.
        return CommonUtils.isNull(entity) ? null
                : (ControlPoint) entity.getControlPoint();
    }
}
