/*
 * Runs the launch screen. On the task's first start it either sends a first-time user to
 * GuideActivity once, or shows the loading layout, records version and launch events, and requests
 * runtime permissions. Permission results pick the next handler message by network state. showAd
 * schedules a count-down or skip task chosen by the ad's style. SplashHandler, those tasks and the
 * two dialog listeners are all built with this activity as their argument. enterMain is the single
 * route to MainActivity: it is guarded by navigated, timerFinished and permissionGranted, and it
 * clears the handler's pending 3000 and 3001 messages on the way out.
 */
package com.meltavik.look.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.look.AdLoader;
import com.meltavik.look.ApiFactory;
import com.meltavik.look.AppConstants;
import com.meltavik.look.AppContext;
import com.meltavik.look.AppTracker;
import com.meltavik.look.BaseApi;
import com.meltavik.look.PhAdService;
import com.meltavik.look.R;
import com.meltavik.look.bean.AdsInfo;
import com.meltavik.look.util.ApkInstaller;
import com.meltavik.look.util.NetworkUtil;
import com.meltavik.look.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;

public class SplashActivity extends Activity implements View.OnClickListener {

    /**
     * Set once MainActivity has been started, after which every later enterMain call returns at
     * once; onCreate sets it to false before the views are bound.
     */
    private boolean navigated = false;

    ImageView adImage;

    ImageView adTagImage;

    PhAdService adService;

    AlertDialog permissionDialog;

    RelativeLayout adLayout;

    TextView countDownTop;

    TextView countDownTopBig;

    TextView countDownSmall;

    TextView countDownBottom;

    private TextView moreAdButton;

    AdLoader adLoader;

    /**
     * Records that enterMain was called once without navigating, so a second call navigates even
     * without permission; onPause clears it again.
     */
    boolean timerFinished = false;

    int countDown = 5;

    private boolean permissionGranted = false;

    /**
     * Built with this activity; onDestroy removes every message and runnable still queued on it.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new SplashHandler(this);

    /**
     * Schedules the count-down UI for the ad's style. Styles 2, 5 and 7 only post their timed skip
     * task after 500 ms. Every other style also queues message 3001 one second later, and style 0
     * or any value outside 1 to 7 falls to the default top count-down. For example, style 4 posts
     * SplashSmallCountDownTask at 500 ms and 3001 at 1000 ms.
     */
    void showAd(AdsInfo adsInfo) {
        int style = adsInfo.getStyle();
        switch (style) {
            default:
                handler.sendEmptyMessageDelayed(3001, 1000);
                handler.postDelayed(new SplashTopCountDownTask(this), 500);
                break;

            case 1:
                handler.sendEmptyMessageDelayed(3001, 1000);
                handler.postDelayed(new SplashTopBigCountDownTask(this), 500);
                break;

            case 2:
                handler.postDelayed(new SplashTimedBottomSkipTask(this), 500);
                break;

            case 3:
                handler.sendEmptyMessageDelayed(3001, 1000);
                handler.postDelayed(new SplashBottomCountDownTask(this), 500);
                break;

            case 4:
                handler.sendEmptyMessageDelayed(3001, 1000);
                handler.postDelayed(new SplashSmallCountDownTask(this), 500);
                break;

            case 5:
                handler.postDelayed(new SplashTimedTopSkipTask(this), 500);
                break;

            case 6:
                handler.sendEmptyMessageDelayed(3001, 1000);
                handler.postDelayed(new SplashSmallAndBottomCountDownTask(this), 500);
                break;

            case 7:
                handler.postDelayed(new SplashTimedTopBigSkipTask(this), 500);
                break;
        }
    }

    /**
     * Without permission, the first call only sets timerFinished and returns. A later call
     * navigates only if navigation has not already happened. Once permissionGranted is true, the
     * first call starts MainActivity; after navigation every call returns.
     */
    final void enterMain() {
        if (navigated || (!timerFinished && !permissionGranted)) {
            timerFinished = true;
            return;
        }

        navigated = true;
        // Pending 3000 and 3001 messages are dropped so they are not delivered once navigation has
        // started.
        handler.removeMessages(3000);
        handler.removeMessages(3001);
        startActivityNoAnim(new Intent(this, MainActivity.class));
        finishNoAnim();
    }

    /**
     * Finishes through super.finish() and then zeroes the exit transition, so the splash screen
     * disappears with no animation; startActivityNoAnim does the same for the activity it starts.
     */
    public void finishNoAnim(){
        super.finish();
        overridePendingTransition(0,0);

    }
    public void startActivityNoAnim(Intent intent){
        super.startActivity(intent);
        overridePendingTransition(0,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When another activity already sits below this one in its task, the splash closes at once
        // and none of the setup below runs.
        if (!isTaskRoot()) {
            finish();
        } else {
            // Runs before the first-open check, so the counters are seeded even on the launch that
            // goes to the guide.
            initVersionFlags();
            AppContext.getInstance().refreshControlInfo();
            // The guide opens only when the stored flag reads true. A missing key counts as true.
            // The flag is written false before leaving, so the guide shows once.
            if (AppContext.getBoolean("sp_key_first_open", true)) {

                AppContext.putBoolean("sp_key_first_open", false);
                startActivity(new Intent(this, GuideActivity.class));
                finish();
            } else {


                setContentView(R.layout.activity_loading);
                hideSystemUi();
                //build base api
                BaseApi baseApi = ApiFactory.create(BaseApi.class);
                baseApi.lookUpCity(this);
                navigated = false;

                adImage = (ImageView) findViewById(R.id.iv_ad);
                adTagImage = (ImageView) findViewById(R.id.iv_ad_tag);
                moreAdButton = (TextView) findViewById(R.id.tv_ad_more_btn);
                adLayout = (RelativeLayout) findViewById(R.id.rl_ad);
                countDownTop = (TextView) findViewById(R.id.tv_count_down_top);
                countDownTop = (TextView) findViewById(R.id.tv_count_down_top);
                countDownTopBig = (TextView) findViewById(R.id.tv_count_down_top_big);
                countDownSmall = (TextView) findViewById(R.id.tv_count_down_small);
                countDownBottom = (TextView) findViewById(R.id.tv_count_down_bottom);

                // Only these three count-down views get a click listener, and each tap goes to
                // enterMain through onClick.
                countDownTop.setOnClickListener(this);
                countDownTopBig.setOnClickListener(this);
                countDownBottom.setOnClickListener(this);

                // The request starts before the version check; its result comes back later through
                // the PermissionYes or PermissionNo method with code 500.
                checkPermissions();
                // The "def" default marks the first recorded launch: the current version name is
                // stored and used as lastVs, so no update event fires. On a later launch, a stored
                // name that differs from the current one (say stored 1.9, current 2.0) reports
                // onVersionUpdate with the stored name. The key is only written while it is
                // missing.
                String lastVs = AppContext.getString("sp_ket_last_app_version", "def");
                if ("def".equals(lastVs)) {
                    AppContext.putString("sp_ket_last_app_version", ApkInstaller.getVersionName(this));
                    lastVs = ApkInstaller.getVersionName(this);
                }
                if (!lastVs.equals(ApkInstaller.getVersionName(this))) {
                    AppTracker.getInstance().onVersionUpdate(lastVs);
                }
                AppTracker.getInstance().onActivityCreate(this);
                AppTracker.getInstance().onAppLaunch();
            }
        }
    }

    /**
     * Seeds fourteen integer keys to 1, using sp_key_last_vs as a marker. When the marker is empty
     * or is not "2.0.1", it writes the marker and all fourteen keys. After that, each call returns
     * at once.
     */
    private void initVersionFlags(){
        String lastVs = AppContext.getString("sp_key_last_vs", "");
        if(!"".equals(lastVs) && lastVs.equals("2.0.1")){
            return;
        }
        AppContext.putString("sp_key_last_vs", "2.0.1");
        AppContext.putInt("sp_key_like_show_used", 1);
        AppContext.putInt("sp_key_like_click_used", 1);
        AppContext.putInt("sp_key_search_show_used", 1);
        AppContext.putInt("sp_key_search_click_used", 1);
        AppContext.putInt("sp_key_video_play_start_used", 1);
        AppContext.putInt("sp_key_video_play_ok_used", 1);
        AppContext.putInt("sp_key_video_play_error_used", 1);
        AppContext.putInt("sp_key_video_down_start", 1);
        AppContext.putInt("sp_key_video_down_ok", 1);
        AppContext.putInt("sp_key_video_down_error", 1);
        AppContext.putInt("sp_key_home_load_data_user", 1);
        AppContext.putInt("sp_key_video_details_load_data_user", 1);
        AppContext.putInt("sp_key_ad_end_play_user", 1);
        AppContext.putInt("sp_key_search_load_data_user", 1);
    }

    /**
     * Asks for five permissions under request code 500; AndPermission delivers the result to the
     * methods on this activity annotated with the same code.
     */
    private void checkPermissions() {
        AndPermission.with(this)
                .requestCode(500)
                .permission("android.permission.ACCESS_WIFI_STATE",
                        "android.permission.ACCESS_NETWORK_STATE",
                        "android.permission.READ_PHONE_STATE",
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .callback(this)
                .start();
    }

    /**
     * Re-checks four of the five requested permissions itself. Coarse location is not part of the
     * test, so it alone does not block the grant. With the grant and no network, message 3000 is
     * queued after one second; with a network, 3002 is sent at once. Without the grant, the
     * permission dialog is shown.
     */
    @PermissionYes(500)
    private void getPermissionYes(List<String> grantPermissions) {
        boolean hasPermission = AndPermission.hasPermission(SplashActivity.this,
                "android.permission.ACCESS_WIFI_STATE",
                "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        if (hasPermission) {
            permissionGranted = true;
            if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                handler.sendEmptyMessageDelayed(3000, 1000);
            } else {
                handler.sendEmptyMessage(3002);
            }
        } else {
            showPermissionDialog();
        }
    }

    /**
     * Applies the same four-permission test as getPermissionYes, so a denial of coarse location
     * alone still proceeds; only its failing branch also clears permissionGranted before showing
     * the dialog.
     */
    @PermissionNo(500)
    private void getPermissionNo(List<String> deniedPermissions) {
        boolean hasPermission = AndPermission.hasPermission(SplashActivity.this,
                "android.permission.ACCESS_WIFI_STATE",
                "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        if (hasPermission) {
            permissionGranted = true;
            if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                handler.sendEmptyMessageDelayed(3000, 1000);
            } else {
                handler.sendEmptyMessage(3002);
            }
        } else {
            permissionGranted = false;
            showPermissionDialog();
        }
    }

    /**
     * From API 17 it compares the full display height with the usable height. For example, 1920
     * real against 1794 usable gives true, and equal heights give false; a bar that reduces only
     * the width is not detected. Older devices count as having a bar only when they report neither
     * a permanent menu key nor a back key.
     */
    public boolean hasNavigationBar() {
        boolean hasNav = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display d = getWindowManager().getDefaultDisplay();
            Point realDisplaySize = new Point();
            Point displaySize = new Point();
            d.getSize(displaySize);
            d.getRealSize(realDisplaySize);
            hasNav = (realDisplaySize.y != displaySize.y);

        } else {

            boolean hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

            hasNav = !hasMenuKey && !hasBackKey;

        }
        return hasNav;
    }

    /**
     * API 12 to 18 only hide the status bar. API 19 and up also hide the navigation bar in sticky
     * immersive mode, where a swipe shows the bars for a moment. API 11 and below are left
     * unchanged.
     */
    protected void hideSystemUi() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int uiOptions =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_FULLSCREEN
                            |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppConstants.resumed = true;
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppTracker.getInstance().onActivityPause(this);
        MobclickAgent.onPause(this);
        // With the flag cleared after a pause, an enterMain call that arrives without permission
        // again only sets the flag instead of navigating.
        timerFinished = false;
    }

    @Override
    public void onBackPressed() {
        // Back is ignored on the splash screen.
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 30 is the request openAppSettings uses, so returning from the settings screen asks
        // for the permissions again and re-runs the grant test.
        if (requestCode == 30) {
            checkPermissions();
        }
    }

    private void showPermissionDialog() {
        // A dialog already on screen is kept, so repeated denials never stack dialogs. The dialog
        // cannot be cancelled and offers only a close-app button and an open-permissions button,
        // each handled by a listener built with this activity.
        if (permissionDialog == null || !permissionDialog.isShowing()) {
            permissionDialog = new AlertDialog.Builder(SplashActivity.this,
                    R.style.Theme_AppCompat_Light_Dialog)
                    .setTitle(" 请允许打开您的权限")
                    .setMessage(" 为保证您能看到精彩内容，请允许打开全部权限，我们会保证您的数据安全")
                    .setCancelable(false)
                    .setNegativeButton("关闭APP", new SplashExitDialogListener(this))
                    .setPositiveButton("打开全部权限", new SplashConfirmDialogListener(this))
                    .show();
        }
    }

    /**
     * Opens this app's system details screen with request code 30; when no activity can handle
     * that intent, a toast asks the user to turn on the permissions in settings instead.
     */
    final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        if (isIntentResolvable(SplashActivity.this, intent)) {
            startActivityForResult(intent, 30);
        } else {
            ToastUtil.show("请去设置开启权限");
        }
    }

    /**
     * Resolvable means the package manager lists at least one default-category activity for the
     * intent; a null intent gives false.
     */
    private static boolean isIntentResolvable(Context context, Intent intent) {
        return intent != null && context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Any tap on one of the three count-down views is a skip request handled by enterMain.
     */
    @Override
    public void onClick(View v) {
        enterMain();
    }
}
