package com.meltavik.look;

import com.meltavik.look.bean.PhAdResult;

import io.reactivex.Observable;

/**
 * The app's own ad server: the ads of an ad slot.
 */
public interface PhAdService {
    Observable<PhAdResult> requestAds(String pid);
}
