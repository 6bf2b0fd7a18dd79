/*
 * Handles a native ad request for one banner slot. When ads arrive, the first is stored on the
 * slot's VideoInfo and its image is loaded with Glide behind a placeholder. The slot title gets a
 * fixed label prefix, and onExposured is called with the image view. No-ad and error callbacks do
 * nothing, and status changes are only logged.
 */
package com.meltavik.look.ui.fragment.nav;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;
import com.meltavik.look.R;
import com.meltavik.look.db.bean.VideoInfo;

import java.util.List;

class NativeAdLoadListener implements NativeAD.NativeAdListener {
    final VideoInfo info;
    final ImageView imageView;
    final HomeRecFragment.RecRecycleAdapter.BannerHolder holder;
    final int position;

    NativeAdLoadListener(HomeRecFragment.RecRecycleAdapter.BannerHolder holder, VideoInfo info, ImageView imageView, int position) {
        this.holder = holder;
        this.info = info;
        this.imageView = imageView;
        this.position = position;
    }

    @Override
    public void onADLoaded(List<NativeADDataRef> list) {
        HomeRecFragment.logger.log("onADLoaded :" + list.toString());
        if(list.size()>0){
            NativeADDataRef dataRef = list.get(0);
            info.setNativeADDataRef(dataRef);
            // The reference is stored on info before this check, so a null entry is saved too; the
            // image, title and exposure steps need a non-null ad and a live activity.
            if(dataRef!=null && holder.adapter.fragment.getActivity()!=null) {

                Glide.with(holder.adapter.fragment.getActivity()).load(dataRef.getImgUrl())
                        .placeholder(R.drawable.image_ad_placeholder).into(imageView);
                holder.titles.set(position,"广告: "+dataRef.getTitle());
                dataRef.onExposured(imageView);
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onADStatusChanged(NativeADDataRef nativeADDataRef) {

        HomeRecFragment.logger.log("onADStatusChanged :" + nativeADDataRef.toString());
    }

    @Override
    public void onADError(NativeADDataRef nativeADDataRef, AdError adError) {

    }
}
