/*
 * Receives an ad response for one banner row. If that row's item has no ad image yet, it copies
 * the first ad's fields into the item and stores the ad's title. It then loads the thumbnail into
 * the given image view and reports the ad through the fragment's reporter. The holder supplies the
 * item list, the title list and, through its adapter, the fragment's context and reporter. Errors
 * and completion are ignored, so a failed request leaves the row unchanged.
 */
package com.meltavik.look.ui.fragment;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.meltavik.look.R;
import com.meltavik.look.bean.AdInfo;
import com.meltavik.look.bean.ItemInfo;
import com.meltavik.look.bean.PhAdResult;
import com.meltavik.look.bean.ResourceInfo;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class BannerAdCallback implements Observer<PhAdResult> {
    /**
     * Index into both holder.videos and holder.titles; it must be in range for each list when the
     * result arrives.
     */
    final int position;
    final FLFragment.FLSAdapter.BannerHolder holder ;
    final ImageView imageView ;

    BannerAdCallback(FLFragment.FLSAdapter.BannerHolder holder, int position, ImageView imageView){
        this.holder = holder ;
        this.position = position ;
        this.imageView = imageView ;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(PhAdResult o) {
        bindAdResult(o);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Nothing changes unless the result is non-null, its code is 1, the item's ad image URL is
     * empty, and the data, the ad list and the first ad's resource are all present. Once a
     * non-empty thumbnail is stored on the item, later responses for the same item are skipped.
     */
    public void bindAdResult(PhAdResult ads) {

        ItemInfo video = holder.videos.get(position);

        String advUrl = video.getAdsImgUrl();

        if (ads != null && TextUtils.isEmpty(advUrl) && ads.getCode() == 1) {
            PhAdResult.DataInfo dataInfo = ads.getData();
            if (dataInfo != null) {
                List<AdInfo> adInfos = dataInfo.getAds();
                if (adInfos != null && adInfos.size() > 0) {
                    // Only the first ad in the list is used; any others are ignored.
                    AdInfo adinfo = adInfos.get(0);
                    ResourceInfo info = adinfo.getResource();
                    if (info != null) {
                        video.setAdsGp(adinfo.getGp());
                        video.setAdDownloadUrl(adinfo.getDownloadUrl());
                        video.setAdsImgId(info.getId());
                        video.setAdsPlanId(adinfo.getPlanid());
                        video.setAdsUrl(adinfo.getUrl());
                        video.setZoneId(adinfo.getZoneid());
                        video.setAdsImgUrl(info.getThumb());
                        holder.titles.set(position, info.getTitle());

                        String thumb = info.getThumb();
                        // Thumbnails ending in gif go through GlideDrawableImageViewTarget with the source
                        // cached on disk; others use image_ad_placeholder.
                        if (!TextUtils.isEmpty(thumb) && thumb.endsWith("gif")) {
                            // Without a context only the image load is skipped; the item fields
                            // above are already updated and the reporter call still runs.
                            if (holder.adapter.fragment.context != null) {
                                Glide.with(holder.adapter.fragment.context)
                                        .load(thumb)
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new GlideDrawableImageViewTarget(imageView, 1));
                            }
                        } else {
                            if (holder.adapter.fragment.context != null) {
                                Glide.with(holder.adapter.fragment.context)
                                        .load(thumb)
                                        .centerCrop()
                                        .placeholder(R.drawable.image_ad_placeholder)
                                        .error(R.drawable.image_ad_placeholder)
                                        .into(imageView);
                            }
                        }
                        if (holder.adapter.fragment.adReporter != null) {
                            holder.adapter.fragment.adReporter.report(info.getId(), adinfo.getPlanid(), adinfo.getZoneid(), video.getAdsFrom());
                        }
                    }
                }
            }
        }
    }
}
