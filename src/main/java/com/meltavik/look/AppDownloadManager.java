/*
 * Runs the app-install flow for an app id: startDownload posts a request task to the main thread,
 * and that task's result comes back through handleResult. Online games are recorded and opened in
 * a web page. Installable apps go to handleApp, after a confirmation dialog when the device is not
 * on Wi-Fi. handleApp queues the file with the system DownloadManager, and the completion receiver
 * later calls installIfComplete, which launches the package installer. The singleton's activity,
 * downloadManager and downloadIdList fields carry state between these steps, so enqueueDownload
 * must run before installIfComplete can query anything.
 */
package com.meltavik.look;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meltavik.look.bean.DownLoadAppResult;
import com.meltavik.look.db.bean.H5GameInfo;
import com.meltavik.look.db.help.H5GameHelp;
import com.meltavik.look.download.FileDownloadManager;
import com.meltavik.look.ui.BaseActivity;
import com.meltavik.look.ui.WebActivity;
import com.meltavik.look.util.DensityUtil;
import com.meltavik.look.util.NetworkUtil;
import com.meltavik.look.util.StringUtils;
import com.meltavik.look.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AppDownloadManager {
    /**
     * Created eagerly when the class loads, so every caller shares one instance and its state.
     */
    private static AppDownloadManager instance = new AppDownloadManager();
    /**
     * Bound to the main looper, so posted request tasks run on the UI thread, where dialogs and
     * loading views can be touched.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The activity from the most recent startDownload call; it hosts the loading indicator and the
     * network dialog, and each later call replaces it.
     */
    private BaseActivity activity;
    GameApi gameApi;
    private DownloadManager downloadManager;
    Map<String, Integer> attemptCounts = new HashMap<>();
    /**
     * Ids returned by enqueue; an id is removed only when installIfComplete sees that download
     * succeed.
     */
    ArrayList<Long> downloadIdList = new ArrayList<>();
    /**
     * One receiver instance built around this manager; enqueueDownload registers it with the
     * application context.
     */
    private BroadcastReceiver completeReceiver = new DownloadCompleteReceiver(this);

    private AppDownloadManager() {
    }

    public static AppDownloadManager getInstance() {
        return instance;
    }

    /**
     * Returns 1 when a request task was posted and -1 for a null or empty appId. The activity is
     * stored in both cases, before the check.
     */
    public int startDownload(BaseActivity activityContext, String appId, int source) {
        this.activity = activityContext;
        if (!TextUtils.isEmpty(appId)) {
            handler.post(new DownloadRequestTask(this, appId, source));
            return 1;
        }
        return -1;
    }

    /**
     * Acts as a guard and a side effect at once: true means a loading view is already up, so the
     * caller can skip a duplicate request. False means the "parsing" loading view has just been
     * shown. With no activity it returns false and shows nothing.
     */
    final boolean isAlreadyLoading() {
        if (activity != null) {
            if (activity.isLoadingShowing()) {
                return true;
            } else {
                activity.showLoading(activity.getString(R.string.parsing));
            }
        }
        return false;
    }

    final void dismissLoading() {
        if (activity != null) {
            activity.dismissLoading();
        }
    }

    //处理下载类型
    void handleResult(DownLoadAppResult result, int source) {
        // Nothing happens if the activity or the result is missing.
        if (activity == null || result == null) return;
        // Type 1 is handled as an online game opened in a web page; every other type is treated as
        // an installable app.
        if (result.getType() == 1) {
            //在线游戏
            String htmlurl = result.getHtmlurl();
            if (!StringUtils.isEmpty(htmlurl)){
                H5GameInfo h5GameInfo = new H5GameInfo();
                h5GameInfo.setName(result.getAppall().getAppname());
                h5GameInfo.setPicUri(result.getAppall().getAppicon());
                h5GameInfo.setDownUri(htmlurl);
                h5GameInfo.setTime(System.currentTimeMillis());
                // The game is saved to the local H5 game store before the page opens; opening uses
                // the application context rather than the stored activity.
                H5GameHelp.HELP.add(h5GameInfo);
                WebActivity.start(AppContext.getInstance(), htmlurl, true);
            }
        } else {
            //应用
            DownLoadAppResult.AppallResult appall = result.getAppall();
            // Off Wi-Fi the download waits for the user's choice in the dialog; on Wi-Fi it goes
            // straight to handleApp.
            if (!NetworkUtil.isWifi(activity)) {
                // Not cancelable, so the user must press one of the two buttons to close it.
                AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
                        .setCancelable(false)
                        .create();
                // The dialog is shown first; the custom layout is then put into its window,
                // replacing the default content.
                dialog.show();
                View contentView = LayoutInflater.from(activity).inflate(R.layout.net_toast_layout, null);
                TextView wifiTV = (TextView) contentView.findViewById(R.id.wifi_text);
                TextView netToastTextTV = (TextView) contentView.findViewById(R.id.net_toast_text);
                TextView netTV = (TextView) contentView.findViewById(R.id.set_text);
                wifiTV.setText("土豪直接玩");
                netTV.setText("有wifi再下载");
                netToastTextTV.setText("温馨提示:游戏准备下载,请确认当前网络环境,以免流量超额");

                // This listener also gets appall and source, which are the inputs handleApp needs;
                // the other button's listener gets only the dialog.
                wifiTV.findViewById(R.id.wifi_text).setOnClickListener(new DirectDownloadClickListener(this, dialog,appall, source));
                netTV.findViewById(R.id.set_text).setOnClickListener(new WaitWifiClickListener(this, dialog));
                dialog.getWindow().setContentView(contentView);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                window.setBackgroundDrawableResource(R.drawable.transparent);
                lp.gravity = Gravity.CENTER;
                // A fixed 300dp width, converted to pixels for the current screen, with height
                // wrapping the content.
                lp.width = DensityUtil.dp2px(activity, 300.0F);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setAttributes(lp);

            } else {
                handleApp(appall, source);
            }
        }
    }

    /**
     * Does nothing without an app URL. It checks FileDownloadManager for a download already
     * running under that URL, but new downloads are queued through the system DownloadManager in
     * enqueueDownload.
     */
    void handleApp(DownLoadAppResult.AppallResult appall, int source) {
        if (appall != null && !StringUtils.isEmpty(appall.getAppurl())) {
            if (FileDownloadManager.getInstance().isDownloading(appall.getAppurl())) {
                ToastUtil.show("「" + appall.getAppname() + "」正在下载中,记得安装哦");
            } else {
                ToastUtil.show("「" + appall.getAppname() + "」开始下载了,记得安装哦");
                try {
                    // Failures while building or queuing the request are logged and not passed
                    // back to the caller; the toast has already been shown.
                    enqueueDownload(appall.getAppurl(), appall);
                } catch (Exception ex) {
                    ErrorLogger.log(ex);
                }
            }
        }
    }

    /**
     * 尝试下载
     */
    public void enqueueDownload(String downUrl, DownLoadAppResult.AppallResult appBean) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downUrl));
        // Blocks downloading while roaming.
        request.setAllowedOverRoaming(false);
        //设置通知栏可见
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // Missing names and descriptions fall back to fixed default text, so the notification
        // always has a title and a description.
        request.setTitle(appBean.getAppname() == null ? "游戏" : appBean.getAppname());
        request.setDescription(appBean.getAppcontent() == null ? "快来玩吧" : appBean.getAppcontent());
        request.setVisibleInDownloadsUi(true);
        //设置下载的路径
        request.setDestinationInExternalPublicDir(AppConstants.DOWNLOAD_DIRECTORY, appBean.getAppname());
        //获取DownloadManager 服务
        downloadManager = (DownloadManager) AppContext.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
        //将下载请求加入下载队列,加入下载队列后会给该任务返回一个long型的id，通过该id可以取消任务，重启任务、获取下载的文件等等
        downloadIdList.add(downloadManager.enqueue(request));
        //注册下载完成广播
        AppContext.getInstance().registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * 检查下载状态
     */
    void installIfComplete(Context context, long reference) {
        // Looks up a single download by the id that the completion broadcast reports.
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(reference);
        Cursor cursor = downloadManager.query(query);
        // it shouldn't be empty, but just in case
        if (!cursor.moveToFirst()) {
            cursor.close();
            return;
        }
        // Only a successful status leads to the installer; any other status just closes the
        // cursor.
        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        switch (status) {
            case DownloadManager.STATUS_SUCCESSFUL:
                //下载完成打开软件
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    openDownloadedApk(context,reference);
                }else {
                    String filename = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                    openApkUri(Uri.parse("file://" + filename),context);
                }
                if (downloadIdList != null) {
                    // Long.valueOf makes remove match the id by value instead of treating it as a
                    // list index.
                    downloadIdList.remove(Long.valueOf(reference));
                }
                break;
            default:
                break;
        }
        cursor.close();
    }
    private void openDownloadedApk(Context context,long reference){
        // If the DownloadManager returns no URI for the id, no installer is launched.
        Uri  uri = downloadManager.getUriForDownloadedFile(reference);
        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // A new task is required because the context can be the application or a receiver
            // context, not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                // Lets the installer read the content URI without holding storage permission; this
                // version check matches the caller's.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            context.startActivity(intent);
        }
    }

    private void openApkUri(Uri uri,Context context) {
        Intent intentInstall = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive");
        // setFlags replaces any flags the intent had with only the new-task flag, which starting
        // from a non-activity context needs.
        intentInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intentInstall);
    }
}
