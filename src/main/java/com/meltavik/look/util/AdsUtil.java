/*
 * Fetches a slot's ad list on the I/O scheduler, then picks one ad by its position, loads the ad's
 * thumbnail into the target with Glide and reports the outcome to the listener. The enum's single
 * constant serves as the shared instance, and loadAd keeps no state between calls.
 */
package com.meltavik.look.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.PhAdService;
import com.meltavik.look.bean.AdInfo;
import com.meltavik.look.bean.AdsInfo;
import com.meltavik.look.bean.PhAdResult;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Loads an ad of the app's own ad server into an image view.
 */
public enum AdsUtil {
    /**
     * The only constant, so callers reach loadAd through AdsUtil.ADS.
     */
    ADS;

    /**
     * Requests the slot's ads and shows the image of the ad at the 1-based position; the listener
     * hears the ad's source and the ad, or why none is shown.
     */
    public void loadAd(PhAdService service, final AdsInfo adsInfo, final int position, final ImageView target,
                       final AdsLoadListener listener) {
        // The request runs on IoScheduler, and its results arrive on the scheduler that
        // MainScheduler.mainThread() returns, so the image load and the listener calls happen
        // there.
        service.requestAds(adsInfo.getPid())
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new Observer<PhAdResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PhAdResult result) {
                        // Only a result whose code is 1 and whose data is present yields an ad
                        // list; any other result is treated like one without ads.
                        List<AdInfo> ads = result.getCode() == 1 && result.getData() != null ? result.getData().getAds() : null;
                        // With three ads, position 3 takes index 2 and position 4 gives no ad.
                        AdInfo ad = ads != null && ads.size() >= position ? ads.get(position - 1) : null;
                        // A missing ad, a missing resource or an empty thumb URL all end in
                        // onAdError with "no ad", and nothing is loaded into the target.
                        if (ad == null || ad.getResource() == null || StringUtils.isEmpty(ad.getResource().getThumb())) {
                            listener.onAdError("no ad");
                            return;
                        }
                        Glide.with(target.getContext()).load(ad.getResource().getThumb()).into(target);
                        listener.onAdSuccess(adsInfo.getFrom(), ad);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null", so the
                        // listener never gets a null description.
                        listener.onAdError(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public interface AdsLoadListener {
        void onAdSuccess(int from, AdInfo ad);

        void onAdError(String des);
    }
}
