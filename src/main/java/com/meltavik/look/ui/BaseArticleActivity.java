package com.meltavik.look.ui;

import android.os.Bundle;

import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;

/** Base of the article screens: loads a GDT native ad and hands it to refreshAd. */
public abstract class BaseArticleActivity extends BaseActivity {
    private static final String AD_POS_ID = "article";
    NativeADDataRef nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new NativeAD(this, AD_POS_ID, new NativeAdCallback(this)).loadAD(1);
    }

    /** Shows nativeAd, which stays null when no ad came. */
    abstract void refreshAd();
}
