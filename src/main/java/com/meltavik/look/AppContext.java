/*
 * Application object that sets up the app's shared services at process start and then serves them
 * from one place. onCreate stores the instance first, then configures analytics, sharing, the X5
 * kernel, the database, the user agent, the disk cache, the video cache directory and push, in
 * that order. The static preference helpers and getInstance depend on that stored instance.
 * Control info comes from the "config_info" entry in the disk cache, and refreshControlInfo also
 * requests fresh config, whose reply goes to ConfigObserver. Other fields hold shared data for the
 * UI.
 */
package com.meltavik.look;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;
import com.google.gson.Gson;
import com.hls.code.CodeManager;
import com.meituan.android.walle.WalleChannelReader;
import com.meltavik.look.bean.BundleInfo;
import com.meltavik.look.bean.ControlInfo;
import com.meltavik.look.bean.HotChannelInfo;
import com.meltavik.look.bean.HotInfo;
import com.meltavik.look.bean.ShareInfo;
import com.meltavik.look.bean.TestFileDownInfo;
import com.meltavik.look.bean.VersionInfo;
import com.meltavik.look.db.dao.DaoMaster;
import com.meltavik.look.db.dao.DaoSession;
import com.meltavik.look.db.dao.DevOpenHelper;
import com.meltavik.look.ui.MainActivity;
import com.meltavik.look.util.ApkInstaller;
import com.meltavik.look.util.FileSizeUtils;
import com.meltavik.look.util.LogUtil;
import com.meltavik.look.web.QYWebView;
import com.tencent.smtt.sdk.CacheManager;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.List;

public class AppContext extends MultiDexApplication {
    private static AppContext instance;
    private static LogUtil logger = new LogUtil(AppContext.class);
    static ControlInfo controlInfo;

    private DaoSession daoSession;
    private DiskBasedCache cache;

    private Gson gson;
    static VersionInfo versionInfo;
    MainActivity mainActivity;
    static BundleInfo bundleInfo;
    static ShareInfo shareInfo;
    static HotInfo hotInfo;
    static HotInfo recommendInfo;
    static HotChannelInfo hotChannelInfo;
    private String userAgent;
    Handler mainHandler = new Handler(Looper.getMainLooper());
    List<TestFileDownInfo> testFileDownInfos;
    private AppApi apiService;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        logger.info("onCreate run");
        // This must come before initVideoCacheDir, because its preference read goes through
        // getInstance() and would throw on null otherwise.
        instance = this;
        String channel = WalleChannelReader.getChannel(getApplicationContext());
        // If Walle finds no channel in the APK, a fixed channel label is used so analytics still
        // gets a non-empty channel.
        if (TextUtils.isEmpty(channel)) {
            channel = "阿里应用";
        }
        MobclickAgent.startWithConfigure(
                new MobclickAgent.UMAnalyticsConfig(this, "YOUR_UMENG_APP_KEY",
                        channel));

        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        CodeManager.getInstance(instance).init(1);
        UMShareAPI.get(this);
        initX5();
        initDatabase();
        initUserAgent();
        initCache();
        initVideoCacheDir();
        initPush();
        SwitchConfig.init();

    }

    public void initVideoCacheDir() {
        // The default is "phone", which means primary external storage; any other stored value
        // tries secondary storage first.
        String storage = AppContext.getString("sp_key_storage", "phone");
        if ("phone".equals(storage)) {
            AppConstants.videoCacheDir = Environment.getExternalStorageDirectory() + File.separator + "video_cache" + File.separator;
        } else {
            String path = "";
            try {
                // This path is used only to decide whether secondary storage exists. An exception
                // is logged and leaves the path empty, which falls back to primary storage.
                path = FileSizeUtils.getStoragePath(this, false);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
            // The literal "null" is checked as well, to catch a path string built from a null
            // value.
            boolean noSecondaryStorage = TextUtils.isEmpty(path) || "null".equals(path);
            if (noSecondaryStorage) {
                AppConstants.videoCacheDir = Environment.getExternalStorageDirectory() + File.separator + "video_cache" + File.separator;
            } else {
                // The result has the form <secondary root>/Android/data/<package>/video_cache/,
                // with a trailing separator like the other branches.
                AppConstants.videoCacheDir = FileSizeUtils.getStoragePath(this, true) + File.separator + "Android/data/" + ApkInstaller.getPackageName(getApplicationContext()) + File.separator + "video_cache" + File.separator;
            }
        }
    }

    public void initPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setDebugMode(true);
        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // when this runs from onCreate.
        handler = new Handler();
        mPushAgent.setNotificationPlaySound(1);
        mPushAgent.setMessageHandler(new MessageHandler(this));
        mPushAgent.setNotificationClickHandler(new PushClickHandler(this));
        mPushAgent.register(new PushRegisterCallback(this));
    }

    /**
     * This is assigned only in initPush and stays null until then.
     */
    Handler handler;

    /**
     * 获取控制信息
     */
    public void refreshControlInfo() {
        // The cached config is applied first, so controlInfo has a value before the network reply.
        // The cache is created here if onCreate has not done it yet.
        if (cache == null) {
            initCache();
        }
        Cache.Entry v = cache.get("config_info");
        if (v != null && v.data != null) {
            String content = new String(v.data);
            ControlInfo cInfo = AppContext.getInstance().getGson().fromJson(content, ControlInfo.class);
            if (cInfo != null) {
                // Only a successful parse replaces the current value, so an entry that
                // deserializes to null keeps the old controlInfo.
                controlInfo = cInfo;
            }
        }
        // The API client is created once and reused on later refreshes.
        if (apiService == null)
            apiService = ApiFactory.create(AppApi.class);

        // The request runs on the IO scheduler and the result is delivered on the main thread.
        apiService.fetchConfig(1)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ConfigObserver(this));
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void initCache() {
        // The cache lives under the app's private files directory, and initialize() loads the
        // entries already on disk.
        File cacheDir = new File(getFilesDir(), "video_control");
        cache = new DiskBasedCache(cacheDir);
        cache.initialize();
        // Every call, including the lazy ones from getControlInfo and refreshControlInfo, resets
        // this flag to false.
        AppContext.putBoolean("NO_WIFI_DOWN", false);
    }

    public ControlInfo getControlInfo() {
        // The disk cache is read only while the static value is still null. No network request is
        // made here, so the result may be null.
        if (controlInfo == null) {
            if (cache == null) {
                initCache();
            }
            Cache.Entry v = cache.get("config_info");
            if (v != null && v.data != null) {
                String content = new String(v.data);
                ControlInfo cInfo = AppContext.getInstance().getGson().fromJson(content, ControlInfo.class);
                if (cInfo != null) {
                    controlInfo = cInfo;
                }
            }
        }
        return controlInfo;
    }

    public DiskBasedCache getCache() {
        return cache;
    }

    public void initUserAgent() {
        // A WebView is built only to read its default user agent, so this must run on a thread
        // that can create views.
        QYWebView webView = new QYWebView(instance);
        userAgent = webView.getSettings().getUserAgentString();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public void initDatabase() {
        DevOpenHelper helper = new DevOpenHelper(this, "video_db");
        // This opens or creates "video_db"; daoSession stays null until this method has run.
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public void initX5() {
        try {
            // A failure is only logged, and startup carries on without X5 pre-initialization.
            QbSdk.preInit(instance);
        } catch (Exception e) {
            logger.info("初始化X5内核环境失败!");
        }
    }

    public Gson getGson() {
        // One Gson instance is created on first use and shared by every later caller.
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * 缓存文件存放路径
     */
    public String getCachePath() {
        // The app cache directory and AppConstants.cacheDir are each formatted, joined, and the
        // whole is formatted again.
        String webCachePath = FileSizeUtils.formatPath(getCacheDir().getPath()) + FileSizeUtils.formatPath(AppConstants.cacheDir);
        webCachePath = FileSizeUtils.formatPath(webCachePath);
        return webCachePath;
    }

    /**
     * 清除缓存文件夹
     */
    public void clearCache() {
        // The first two deletions are outside the try, so a failure there stops the method. Only
        // the X5 cache and WebView database steps have their errors logged.
        FileSizeUtils.deleteFile(getCacheDir());
        FileSizeUtils.deleteFile(new File(AppConstants.cacheDir));
        try {
            FileSizeUtils.deleteFile(CacheManager.getCacheFileBaseDir());
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            logger.error(e);
        }
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public HotInfo getHotInfo() {
        return hotInfo;
    }

    public HotInfo getRecommendInfo() {
        return recommendInfo;
    }

    /**
     * Like the other put helpers, this commits with apply(), which updates the in-memory values at
     * once and writes to disk in the background.
     */
    public static void putInt(String key, int v) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(key, v);
        editor.apply();
    }

    public static void putBoolean(String key, boolean v) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(key, v);
        editor.apply();
    }

    public static void putString(String key, String v) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(key, v);
        editor.apply();
    }

    public static void putLong(String key, long v) {
        SharedPreferences.Editor editor = getPreferences()
                .edit();
        editor.putLong(key, v);
        editor.apply();
    }

    public static boolean getBoolean(String key, boolean v) {
        return getPreferences().getBoolean(key, v);
    }

    public static String getString(String key, String v) {
        return getPreferences().getString(key, v);
    }

    public static int getInt(String key, int v) {
        return getPreferences().getInt(key, v);
    }

    public static long getLong(String key, long v) {
        return getPreferences().getLong(key, v);
    }

    /**
     * Every static get and put helper uses this file "config.pref", so they all need onCreate to
     * have set the instance.
     */
    public static SharedPreferences getPreferences() {
        return AppContext.getInstance().getSharedPreferences(
                "config.pref", Context.MODE_PRIVATE);
    }

    public HotChannelInfo getHotChannelInfo() {
        return hotChannelInfo;
    }

    public List<TestFileDownInfo> getTestFileDownInfos() {
        return testFileDownInfos;
    }

}
