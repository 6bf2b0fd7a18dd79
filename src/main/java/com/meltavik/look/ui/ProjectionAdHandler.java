/*
 * Runs the projection screen's ad rotation. Each message with what 111 shows the next ad from the
 * activity's adList in mAdImg, reports its exposure, and schedules the same message again 4 × 1000
 * = 4000 ms later. ProjectionNativeAdListener shares adList and adIndex with this handler; it
 * resets them and sends the first message.
 */
package com.meltavik.look.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bumptech.glide.Glide;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.meltavik.look.R;

class ProjectionAdHandler extends Handler {

    final ProjectionActivity activity;

    ProjectionAdHandler(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 111:
                // If the image is missing or not visible, the activity is destroyed, or the list
                // is null or empty, no next message is sent and the rotation stops.
                if (activity.mAdImg != null && activity.mAdImg.getVisibility() == View.VISIBLE && !activity.isDestroyed() && activity.adList != null && activity.adList.size() > 0) {
                    // The index wraps around. With 3 ads, adIndex is 3 after index 2 is shown, so
                    // the next message shows index 0.
                    if (activity.adList.size() <= activity.adIndex) {
                        activity.adIndex = 0;
                    }
                    NativeADDataRef adItem = (NativeADDataRef) activity.adList.get(activity.adIndex);
                    activity.adIndex++;
                    // A null entry still moves the index forward but schedules no next message, so
                    // the rotation stops there.
                    if (adItem != null) {
                        Glide.with(activity.getBaseContext())
                                .load(adItem.getImgUrl())
                                .placeholder(R.drawable.image_ad_placeholder)
                                .error(R.drawable.image_ad_placeholder)
                                .centerCrop()
                                .into(activity.mAdImg);
                        // Stores the shown ad on the view under the R.id.video_pause_gdt key, so
                        // it can be read back from the view later.
                        activity.mAdImg.setTag(R.id.video_pause_gdt, adItem);
                        adItem.onExposured(activity.mAdImg);
                        // rotate to the next ad
                        sendEmptyMessageDelayed(111, 4 * 1000);
                    }
                }
                break;
        }
    }
}
