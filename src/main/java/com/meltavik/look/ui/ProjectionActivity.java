/*
 * Runs the screen that casts a movie to a network renderer. onCreate decodes the movie and start
 * position from the intent, binds the UPnP service, schedules device selection two seconds later,
 * requests native ads and fetches the movie again. Every control click goes through onViewClicked,
 * which toggles the local playing flag and sends play, pause or stop through MediaControlManager,
 * while resetPlayState keeps the play label in step with that flag. Helper callback classes get
 * this activity and reach its package-private fields directly. onDestroy clears both handlers'
 * pending work, detaches the registry listener and unbinds the service.
 */
package com.meltavik.look.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.look.ApiFactory;
import com.meltavik.look.AppContext;
import com.meltavik.look.DeviceAdapter;
import com.meltavik.look.DeviceRegistryListener;
import com.meltavik.look.DlnaHelper;
import com.meltavik.look.DlnaManager;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.MediaControlManager;
import com.meltavik.look.R;
import com.meltavik.look.VideoApi;
import com.meltavik.look.bean.MovieResult;
import com.meltavik.look.projection.entity.DeviceItem;
import com.meltavik.look.projection.service.ClingUpnpService;
import com.meltavik.look.util.LogUtil;
import com.meltavik.look.util.ToastUtil;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.RegistryListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The cast-to-TV screen: finds renderers, picks one, and sends it play, pause and stop with the
 * video's URL. Opened with {@link #start}.
 */
public class ProjectionActivity extends BaseActivity implements DeviceAdapter.OnItemClickListener {
    /**
     * Position id given to the native ad loader in onCreate.
     */
    private static final String AD_POS_ID = "projection";

    ImageView mAdImg;
    View mRlDeviceLayout;
    TextView mTvDeviceName;
    TextView mTvTitle;
    TextView mTvPlay;
    RecyclerView mRvDevice;

    /**
     * Package-private so the callback classes can log through it, as the exit stop callback does.
     */
    final LogUtil logger = new LogUtil(ProjectionActivity.class);
    /**
     * The list handed to DeviceAdapter; onItemClick indexes it with adapter positions, so the two
     * must stay in the same order.
     */
    final List<DeviceItem> deviceList = new ArrayList<>();
    /**
     * Detached from the control point's registry in onDestroy, so it must be this same instance
     * that was registered.
     */
    final RegistryListener deviceListener = new DeviceRegistryListener(new ProjectionDeviceListener(this));
    final Handler adHandler = new ProjectionAdHandler(this);
    /**
     * Shows the failure toast for message 165, ignores any other message code, and also runs the
     * delayed device-select and finish tasks.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 165) {
                ToastUtil.show(ProjectionActivity.this, getString(R.string.projection_failed));
            }
        }
    };
    List adList;
    int adIndex;
    MovieResult movieResult;
    /**
     * Start position in ms from the intent, 0 when the extra is absent.
     */
    long position;
    /**
     * The screen's own idea of whether the renderer is playing; it flips before any command result
     * comes back.
     */
    boolean playing;
    private final ProjectionServiceConnection connection = new ProjectionServiceConnection(this);
    private DeviceAdapter mAdapter;

    /** Opens the screen for a movie (with its play URL as the HD entry) at a play position in ms. */
    public static void start(Context context, MovieResult result, long position) {
        Intent intent = new Intent(context, ProjectionActivity.class);
        intent.putExtra("movie", AppContext.getInstance().getGson().toJson(result));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projection);
        ButterKnife.bind(this);
        // Decoded with the same app-wide Gson that start encoded with, so both sides must agree on
        // MovieResult's shape.
        movieResult = AppContext.getInstance().getGson().fromJson(getIntent().getStringExtra("movie"), MovieResult.class);
        position = getIntent().getLongExtra("position", 0);
        // Needs movieResult set, since it reads the title from it.
        refreshView();
        mAdapter = new DeviceAdapter(deviceList, this);
        mAdapter.setOnItemClickListener(this);
        mRvDevice.setLayoutManager(new LinearLayoutManager(this));
        mRvDevice.setAdapter(mAdapter);
        // BIND_AUTO_CREATE creates the service if it is not running; this binding is released in
        // onDestroy.
        bindService(new Intent(this, ClingUpnpService.class), connection, BIND_AUTO_CREATE);
        // Discovery gets a moment before a device is picked.
        handler.postDelayed(new ProjectionDeviceSelectTask(this), 2000);
        // Asks the native ad loader for up to 5 ads.
        new NativeAD(this, AD_POS_ID, new ProjectionNativeAdListener(this)).loadAD(5);
        // Fetches the movie by id and by its index sent as a string, works on the IO scheduler and
        // delivers the result on the main thread.
        ApiFactory.create(VideoApi.class)
                .getMovie(movieResult.getMsg().getId(), String.valueOf(movieResult.getMsg().getIndex()))
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ProjectionMovieObserver(this));
    }

    @Override
    protected void onDestroy() {
        // Drops pending delayed tasks so neither the device select nor the finish runnable runs on
        // a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        adHandler.removeCallbacksAndMessages(null);
        // Checked because the control point may not exist, in which case there is no listener to
        // remove.
        ControlPoint controlPoint = DlnaHelper.getControlPoint();
        if (controlPoint != null) {
            controlPoint.getRegistry().removeListener(deviceListener);
        }
        unbindService(connection);
        super.onDestroy();
    }

    /**
     * One handler for six controls, so the view id is what selects the action.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_device:
                // Refreshed before the panel fades in, so it shows the devices found so far.
                refreshDevices();
                mRlDeviceLayout.animate().alpha(1f).setListener(new ProjectionDeviceShowAnimatorListener(this)).start();
                break;
            case R.id.tv_close_device:
                hideDevices();
                break;
            case R.id.tv_play:
                // Flipped first so the label changes at once; from false it becomes true, the
                // label reads pause and play is sent with the HD URL.
                playing = !playing;
                resetPlayState();
                if (playing) {
                    MediaControlManager.getInstance().play(movieResult.getMsg().getHD().getUrl(), new ProjectionPlayCallback(this));
                } else {
                    MediaControlManager.getInstance().pause(new ProjectionPauseCallback(this));
                }
                break;
            case R.id.tv_stop:
                showLoading(getString(R.string.projection_stopping));
                playing = false;
                resetPlayState();
                // The flag is cleared before stop is sent, so the label reads play even while the
                // stop is still pending.
                MediaControlManager.getInstance().stop(new ProjectionStopListener(this));
                break;
            case R.id.tv_exit:
                // Leaves once the TV has stopped, or after 3 seconds at the latest.
                MediaControlManager.getInstance().stop(new ProjectionExitStopCallback(this));
                // Fallback for the exit path: if stop never succeeds, this finishes the screen
                // after 3000 ms.
                handler.postDelayed(new ProjectionFinishRunnable(this), 3000);
                break;
        }
    }

    /** Picks a device from the list; a device still playing is stopped first. */
    @Override
    public void onItemClick(int position) {
        // Playback on the old device is stopped before the new one becomes the selected device.
        if (playing) {
            MediaControlManager.getInstance().stop(new ProjectionStopLogListener(this));
        }
        // This position is the adapter index and shadows the play-position field.
        DeviceItem item = deviceList.get(position);
        DlnaManager.getInstance().setSelectedDevice(item);
        // The label set here is the text that updateControls then saves.
        mTvDeviceName.setText(item.getDevice().getDetails().getFriendlyName());
        updateControls();
        hideDevices();
    }

    void clickAd(View view) {
        // The ad is stored as a view tag under R.id.video_pause_gdt; with no tag the click is
        // ignored.
        NativeADDataRef ad = (NativeADDataRef) view.getTag(R.id.video_pause_gdt);
        if (ad != null) {
            ad.onClicked(view);
        }
    }

    /** Shows the devices found so far; with none, the device label says so. */
    void refreshDevices() {
        mAdapter.notifyDataSetChanged();
        if (deviceList.isEmpty()) {
            mTvDeviceName.setText(R.string.projection_no_device);
        }
    }

    /** Saves the chosen device's name for next time; the new device is not playing yet. */
    void updateControls() {
        // Saves whatever the label shows at the time, not a device id.
        AppContext.putString("sp_key_dlna_device", mTvDeviceName.getText().toString());
        playing = false;
        resetPlayState();
    }

    void resetPlayState() {
        // The label names the action the next tap performs: pause while playing, play otherwise.
        mTvPlay.setText(playing ? R.string.projection_pause : R.string.projection_play);
    }

    void refreshView() {
        mTvTitle.setText(movieResult.getMsg().getTitle());
    }

    void reportPlayLog(String id, String position) {
        // The id is passed twice; position must be a whole-number string, or Long.parseLong throws
        // NumberFormatException.
        ApiFactory.create(VideoApi.class).reportSample(id, "projection", Long.parseLong(position), id);
    }

    private void hideDevices() {
        // Fades the device panel out, the reverse of the fade-in in onViewClicked.
        mRlDeviceLayout.animate().alpha(0f).setListener(new ProjectionDeviceHideAnimatorListener(this, null)).start();
    }
}
