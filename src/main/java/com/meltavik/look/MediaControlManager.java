/*
 * Drives playback on a renderer over UPnP AVTransport through one shared instance. play, pause and
 * stop each build a Cling action on the service found by DlnaHelper, and execute hands it to the
 * control point. The action's success or failure becomes onSuccess or onFail with a new
 * DeviceAction. The active flag, kept across calls, decides whether play must first send the URL.
 */
package com.meltavik.look;

import com.meltavik.look.projection.entity.DeviceAction;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Pause;
import org.fourthline.cling.support.avtransport.callback.Play;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;
import org.fourthline.cling.support.avtransport.callback.Stop;

/**
 * Sends play, pause and stop to the selected device's AVTransport service through the control
 * point. Active means the selected device already has the video's URL.
 */
public class MediaControlManager {
    private static final MediaControlManager instance = new MediaControlManager();
    /**
     * Set true by a successful SetAVTransportURI and by setActive; setActive(false) makes the next
     * play send the URL again.
     */
    private boolean active;

    public static MediaControlManager getInstance() {
        return instance;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Gives the device the URL first unless it is active, then plays. */
    public void play(final String url, final ControlCallback callback) {
        Service service = DlnaHelper.findService(DlnaManager.AV_TRANSPORT_SERVICE);
        // First play on a new device: active is false, so SetAVTransportURI goes out. On success,
        // active turns true and play runs again, now sending Play, so the caller gets one
        // onSuccess after two device actions.
        if (active) {
            execute(new Play(service) {
                @Override
                public void success() {
                    callback.onSuccess(new DeviceAction());
                }

                @Override
                public void failure(String defaultMsg) {
                    // defaultMsg is not passed on; the caller only learns that the action failed.
                    callback.onFail(new DeviceAction());
                }
            }, callback);
        } else {
            // The metadata argument is null, so only the URL is sent; if this step fails the
            // caller gets onFail and active stays false.
            execute(new SetAVTransportURI(service, url, null) {
                @Override
                public void success() {
                    active = true;
                    play(url, callback);
                }

                @Override
                public void failure(String defaultMsg) {
                    callback.onFail(new DeviceAction());
                }
            }, callback);
        }
    }

    public void pause(final ControlCallback callback) {
        execute(new Pause(DlnaHelper.findService(DlnaManager.AV_TRANSPORT_SERVICE)) {
            @Override
            public void success() {
                callback.onSuccess(new DeviceAction());
            }

            @Override
            public void failure(String defaultMsg) {
                callback.onFail(new DeviceAction());
            }
        }, callback);
    }

    public void stop(final ControlCallback callback) {
        execute(new Stop(DlnaHelper.findService(DlnaManager.AV_TRANSPORT_SERVICE)) {
            @Override
            public void success() {
                callback.onSuccess(new DeviceAction());
            }

            @Override
            public void failure(String defaultMsg) {
                callback.onFail(new DeviceAction());
            }
        }, callback);
    }

    /** The same stop, reported to a ProjectionStopCallback. */
    public void stop(final ProjectionStopCallback callback) {
        // Adapts the result so both stop variants send the same Stop action.
        stop(new ControlCallback() {
            @Override
            public void onSuccess(DeviceAction action) {
                callback.onStopSuccess(action);
            }

            @Override
            public void onFail(DeviceAction action) {
                callback.onStopFailure(action);
            }
        });
    }

    /** Fails at once while no UPnP service is bound. */
    private void execute(ActionCallback action, ControlCallback callback) {
        // The early failure is reported synchronously, on the caller's own thread, before execute
        // returns, whereas device replies come back later from the control point.
        ControlPoint controlPoint = DlnaHelper.getControlPoint();
        if (controlPoint == null) {
            callback.onFail(new DeviceAction());
        } else {
            controlPoint.execute(action);
        }
    }
}
