/*
 * Fills one banner slot from a server ad response. The RxJava observer receives a PhAdResult, and
 * applyAd copies the first ad into the slot's VideoInfo, sets the slot title, loads the thumbnail
 * into the ImageView with Glide and reports the ad. The holder's videos and titles lists are
 * shared with the banner holder, and position indexes both. Subscribe, error and complete do
 * nothing, so a failed request leaves the slot as it was.
 */
package com.meltavik.look.ui.fragment.nav;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.meltavik.look.bean.AdInfo;
import com.meltavik.look.bean.PhAdResult;
import com.meltavik.look.bean.ResourceInfo;
import com.meltavik.look.db.bean.VideoInfo;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class BannerAdObserver implements Observer<PhAdResult> {
    final ImageView imageView;
    final HomeRecFragment.RecRecycleAdapter.BannerHolder holder;
    final int position;
    final Context context;

    BannerAdObserver(HomeRecFragment.RecRecycleAdapter.BannerHolder holder, int position, Context context, ImageView imageView) {
        this.holder = holder;
        this.position = position;
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public void onNext(PhAdResult phAdResult) {

        applyAd(phAdResult);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }
    /**
     * Runs only while the fragment's activity exists and is not destroyed. It then needs a result
     * with code 1, non-null data, at least one ad and a resource on the first ad; any other case
     * returns with no change.
     */
    public void applyAd(PhAdResult result) {
        if (holder.adapter.fragment.getActivity()==null|| holder.adapter.fragment.getActivity().isDestroyed())
            return;
        VideoInfo video = holder.videos.get(position);
        if(result==null || result.getCode()!=1){

            return;
        }
        PhAdResult.DataInfo dataInfo = result.getData();
        if(dataInfo==null)
            return;
        List<AdInfo> ads = dataInfo.getAds();
        if(ads==null || ads.size()<=0)
            return;
        AdInfo adInfo = ads.get(0);
        ResourceInfo resource = adInfo.getResource();
        if(resource!=null){
            video.setAdsGp(adInfo.getGp());

            video.setDownloadUrl(adInfo.getDownloadUrl());
            video.setAdsImgId(resource.getId());
            video.setAdsPlanId(adInfo.getPlanid());
            video.setAdsUrl(adInfo.getUrl());
            video.setZoneId(adInfo.getZoneid());

            video.setAdsImgUrl(resource.getThumb());
            // Titles is indexed like videos, so position must be valid in both lists.
            holder.titles.set(position,adInfo.getTitle());

            if(context!=null){


                Glide.with(context).load(resource.getThumb()).into(imageView);
            }
            if(holder.adapter.fragment.adReporter!=null) {
                holder.adapter.fragment.adReporter.report(resource.getId(), adInfo.getPlanid(), adInfo.getZoneid(), video.getFrom());
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
