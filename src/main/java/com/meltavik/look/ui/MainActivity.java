/*
 * Hosts five tab pages in a ViewPager tied to a tab layout, and from onCreate starts background
 * requests whose results come back on the main thread: the "guess you like" result and the Taobao
 * tip config, plus a delayed update task and an immediate update check. A "videoId" extra shows a
 * loading state and posts a task to open that video. The "guess you like" popup lists the liked
 * videos and loads the main ad from one of three sources. The update path compares the configured
 * version with the installed one and, through QYUpdateWindow, downloads the apk into
 * AppConstants.DOWNLOAD_PATH.
 */
package com.meltavik.look.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meltavik.look.AdLoader;
import com.meltavik.look.AdReporter;
import com.meltavik.look.ApiFactory;
import com.meltavik.look.AppConstants;
import com.meltavik.look.AppContext;
import com.meltavik.look.CardApi;
import com.meltavik.look.ErrorLogger;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.MainService;
import com.meltavik.look.PhAdService;
import com.meltavik.look.R;
import com.meltavik.look.VideoApi;
import com.meltavik.look.bean.AdInfo;
import com.meltavik.look.bean.AdsInfo;
import com.meltavik.look.bean.ControlInfo;
import com.meltavik.look.bean.LikeResult;
import com.meltavik.look.bean.TaoBaoActivityResult;
import com.meltavik.look.bean.VersionInfo;
import com.meltavik.look.db.bean.VideoInfo;
import com.meltavik.look.download.DownloadListener;
import com.meltavik.look.download.FileDownloadManager;
import com.meltavik.look.ui.fragment.FLFragment;
import com.meltavik.look.ui.fragment.LiveFragment;
import com.meltavik.look.ui.fragment.MyFragment;
import com.meltavik.look.ui.fragment.VideoFragment;
import com.meltavik.look.ui.fragment.nav.HomeDataFragment;
import com.meltavik.look.util.ApkInstaller;
import com.meltavik.look.util.LogUtil;
import com.meltavik.look.widget.pop.QYUpdateWindow;
import com.meltavik.look.widget.pop.TaoBaoTipsWindows;
import com.meltavik.look.widget.tab.YJTabLayout;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * The main screen: the tab pages, "guess you like" with the main ad, the Taobao tip, opening a
 * video by id (extra "videoId") and the app update.
 */
public class MainActivity extends BaseActivity {
    static LogUtil logger = new LogUtil(MainActivity.class);
    /**
     * File name of the update apk inside AppConstants.DOWNLOAD_PATH; startUpdate deletes it and
     * downloads to the same name.
     */
    static final String APK = "video-install.apk";

    Context context;
    View adContainer;
    ImageView adImage;
    View adPlaceholder;
    AdInfo adInfo;
    AdReporter adReporter = new AdReporter();
    NativeADDataRef nativeAd;
    LikeResult likeResult;
    /**
     * Sent with the like request in onCreate; closePopRl sets it to false.
     */
    boolean likeEnabled = true;
    /**
     * Set when the Taobao tip is shown; showTips returns early while it is true.
     */
    boolean popupShowing;
    MyFragment pageController;
    YJTabLayout mQYTabLayout;
    View mRlGus;
    ViewPager mViewPager;
    QYUpdateWindow updateWindow;
    Handler handler = new Handler();
    VideoApi videoApi;
    PopupWindow gusWindow;
    VersionInfo versionInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        context = this;
        AppContext.getInstance().setMainActivity(this);
        pageController = new MyFragment();
        final Fragment[] pages = {new HomeDataFragment(), new VideoFragment(), new FLFragment(), new LiveFragment(),
                pageController};
        final String[] titles = getResources().getStringArray(R.array.main_tabs);
        // A limit equal to the page count keeps all five pages alive when switching tabs.
        mViewPager.setOffscreenPageLimit(pages.length);
        // Returns the fixed fragments created above; R.array.main_tabs needs at least five entries
        // or getPageTitle throws.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        mViewPager.addOnPageChangeListener(new MainPageChangeListener(this));
        mQYTabLayout.setupWithViewPager(mViewPager);
        // Posted so MainTabLayoutSetupTask runs after the tab layout is attached.
        mQYTabLayout.post(new MainTabLayoutSetupTask(this));
        // The request runs on the IO scheduler and its result is delivered on the main thread to
        // LikeResultObserver.
        ApiFactory.create(CardApi.class).fetchLike(likeEnabled).subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread()).subscribe(new LikeResultObserver(this));
        // The config result feeds showTips; errors are only logged.
        ApiFactory.create(MainService.class).getConfigUrl().subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread()).subscribe(this::showTips, ErrorLogger::log);
        // MainUpdateRunnable runs 5 s after creation, separate from the immediate checkUpdate
        // below.
        handler.postDelayed(new MainUpdateRunnable(this), 5000);
        checkUpdate();
        if (getIntent().hasExtra("videoId")) {
            showLoading(getString(R.string.parsing));
            // VideoIdPlayTask runs on the next message loop with the id, and MainRefreshTask
            // follows 15 s later.
            handler.post(new VideoIdPlayTask(this, getIntent().getStringExtra("videoId")));
            handler.postDelayed(new MainRefreshTask(this), 15000);
        }
    }

    void showLike(LikeResult result) {
        // Only reveals the entry; the result itself is not read here.
        mRlGus.setVisibility(View.VISIBLE);
    }

    /** Opens the "guess you like" popup with the liked videos and the main ad. */
    void popGusWindow(View view) {
        mRlGus.setVisibility(View.GONE);
        View content = getLayoutInflater().inflate(R.layout.pop_gus, null);
        MainClickListener listener = new MainClickListener(this);
        LinearLayout list = content.findViewById(R.id.gus_list);
        // likeResult must already be set; each video becomes one row tagged with its VideoInfo, so
        // onClick can tell which video was tapped.
        for (VideoInfo video : likeResult.getVideos()) {
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_gus, list, false);
            item.setText(video.getTitle());
            item.setTag(video);
            item.setOnClickListener(listener);
            list.addView(item);
        }
        // The close button, the ad image and every row share one MainClickListener.
        content.findViewById(R.id.gus_close).setOnClickListener(listener);
        adContainer = content.findViewById(R.id.main_ad_container);
        adImage = content.findViewById(R.id.main_ad_image);
        adImage.setOnClickListener(listener);
        adPlaceholder = content.findViewById(R.id.main_ad_placeholder);
        // Focusable popup at full width and content height, shown centred over the pager.
        gusWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        gusWindow.setOnDismissListener(new MainGusDismissListener(this));
        gusWindow.showAtLocation(mViewPager, Gravity.CENTER, 0, 0);
        // Loaded last, after adContainer and adImage are assigned, since the express-ad path
        // receives both.
        loadAd();
    }

    /** Hides the "guess you like" entry for good. */
    void closePopRl(View view) {
        mRlGus.setVisibility(View.GONE);
        likeEnabled = false;
    }

    /** A tap in the "guess you like" popup closes it, then opens the tapped video or ad. */
    void onClick(View view) {
        // The popup is closed first on every call; a view matching neither branch below only
        // closes it.
        gusWindow.dismiss();
        // The ad image opens its URL only once adInfo is set.
        if (view == adImage && adInfo != null) {
            openUrl(adInfo.getUrl());
        } else if (view.getTag() instanceof VideoInfo) {
            VideoDesActivity.start(this, ((VideoInfo) view.getTag()).getId());
        }
    }

    /** The main ad: a GDT express ad (from 4), a GDT native ad (from 2) or an own-server ad. */
    private void loadAd() {
        ControlInfo control = AppContext.getInstance().getControlInfo();
        AdsInfo ad = control == null ? null : control.getMain();
        // No control info, or no main ad entry in it, means no ad at all.
        if (ad == null) {
            return;
        }
        if (ad.getFrom() == 4) {
            // Requests a 320 by 100 express ad placed inside adContainer.
            new AdLoader().loadGdtAd(ad.getGdtID(), 320, 100, (ViewGroup) adContainer, new MainAdCallback(this, adImage), 4);
        } else if (ad.getFrom() == 2) {
            // loadAD(1) requests a single native ad.
            new NativeAD(this, ad.getGdtID(), new MainNativeAdListener(this, 1)).loadAD(1);
        } else {
            ApiFactory.create(PhAdService.class).requestAds(ad.getPid()).subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread()).subscribe(new MainAdObserver(this, 1, ad));
        }
    }

    private void showTips(TaoBaoActivityResult result) {
        TaoBaoActivityResult.TaobaoInfo info = result.getTaobaoInfo();
        // Skips when a tip is already up or the config has no URL; TextUtils.isEmpty covers both
        // null and empty.
        if (popupShowing || info == null || TextUtils.isEmpty(info.getUrl())) {
            return;
        }
        TaoBaoTipsWindows tips = new TaoBaoTipsWindows(this, info.getCommand());
        tips.setTipsClickListener(new TaoBaoTipsClickListener(this, info.getUrl(), tips));
        tips.setOnDismissListener(new MainPopupDismissListener(this));
        // Set before showing, so a later config result is ignored while this tip is marked as
        // showing.
        popupShowing = true;
        tips.showAtLocation(mViewPager, Gravity.CENTER, 0, 0);
    }

    void openUrl(String url) {
        startActivity(new Intent(this, WebActivity.class).putExtra("url", url));
    }

    /** A newer version in the config: optional updates ask first, the others open the update window. */
    private void checkUpdate() {
        versionInfo = AppContext.getInstance().getVersionInfo();
        // Proceeds only for a newer code: config 12 over installed 11 goes on, 11 over 11 returns.
        if (versionInfo == null || versionInfo.getVersionCode() <= ApkInstaller.getVersionCode(this)) {
            return;
        }
        // Type 0 asks first in a dialog with cancel and confirm; any other type opens the update
        // window at once.
        if (versionInfo.getUpdateType() != 0) {
            startUpdate();
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.pop_request, null);
        ((TextView) view.findViewById(R.id.request_title)).setText(R.string.title_pop_update);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).show();
        view.findViewById(R.id.request_cancel).setOnClickListener(new DialogDismissClick(this, dialog));
        view.findViewById(R.id.request_confirm).setOnClickListener(new DialogDismissUpdateClick(this, dialog));
    }

    /** Opens the update window; its confirm installs at once when the new apk is already downloaded. */
    void startUpdate() {
        // getPackageArchiveInfo gives null when no readable apk is there; a downloaded apk of
        // version 12 against a required 12 counts as ready to install.
        PackageInfo apk = getPackageManager().getPackageArchiveInfo(AppConstants.DOWNLOAD_PATH + APK, 0);
        showUpdateWindow(new UpdateConfirmCallback(this, versionInfo, apk != null && apk.versionCode >= versionInfo.getVersionCode()),
                new UpdateWindowDismissCallback(this));
        // Must follow showUpdateWindow, which assigns the new updateWindow.
        updateWindow.setOnDismissListener(new EmptyPopupDismissListener(this));
    }

    /** Downloads the apk afresh: with progress in the update window while it shows, silently otherwise. */
    void startUpdate(VersionInfo info, boolean installLocal) {
        // Removes any earlier apk so the download starts from nothing.
        new File(AppConstants.DOWNLOAD_PATH + APK).delete();
        // The window listener formats progress with one decimal and a US dot, so 12.34 becomes
        // 12.3; without a showing window the download runs without visible progress.
        DownloadListener listener = updateWindow != null && updateWindow.isShowing()
                ? new MainDownloadListener(this, new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)), installLocal, info)
                : new UpdateDownloadListener(this, installLocal, info);
        FileDownloadManager.getInstance().download(this, info.getDownloadUrl(), AppConstants.DOWNLOAD_PATH, APK, false, null, null, listener);
    }

    /** Opens the update window again after a download; installLocal makes its confirm install the apk. */
    void installUpdate(VersionInfo info, boolean installLocal) {
        // Any previous window is dismissed before a new one replaces it.
        if (updateWindow != null) {
            updateWindow.dismiss();
        }
        showUpdateWindow(new MainUpdateConfirmListener(this, installLocal, info), new MainUpdateWindowListener(this));
    }

    private void showUpdateWindow(QYUpdateWindow.UpdateConfirmListener confirm, QYUpdateWindow.UpdateDismissListener dismiss) {
        // A new window on each call; showing it is left to MainShowPopupTask, posted to the
        // handler.
        updateWindow = new QYUpdateWindow(this);
        updateWindow.setConfirmListener(confirm);
        updateWindow.setDismissListener(dismiss);
        updateWindow.setInstallListener(new MainUpdateInstallListener(this));
        handler.post(new MainShowPopupTask(this));
    }
}
