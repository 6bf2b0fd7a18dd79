/*
 * Sets the banner's ad tag image each time the pager selects a page, choosing the logo from the
 * from value of the VideoInfo one slot before that page.
 */
package com.meltavik.look.ui.fragment.nav;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.meltavik.look.R;
import com.meltavik.look.db.bean.VideoInfo;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeRecFragment.RecRecycleAdapter.BannerHolder holder;

    BannerPageChangeListener(HomeRecFragment.RecRecycleAdapter.BannerHolder holder) {
        this.holder = holder;

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        if(holder.videos==null || holder.videos.size()<=0)
            return;
        // The entry read is position minus one, wrapping at zero: with 5 videos, page 0 reads
        // index 4 and page 3 reads index 2.
        int pre = position-1;
        if(pre<0){
            pre = holder.videos.size()-1;

        }
        // A page past the end, such as page 6 with 5 videos (index 5), leaves the tag as it is.
        if(holder.videos.size()<=pre)
            return;

        VideoInfo videoInfo = holder.videos.get(pre);
        if(videoInfo==null){
            holder.iv_ad_tag.setVisibility(View.GONE);
            return;
        }

        // From 0 hides the tag, 1 and 3 show jk_ad_logo, and any other value shows gdt_ad_logo.
        switch (videoInfo.getFrom()){
            case 0:
                holder.iv_ad_tag.setVisibility(View.GONE);
                break;
            case 1:
            case 3:
                holder.iv_ad_tag.setVisibility(View.VISIBLE);
                holder.iv_ad_tag.setImageResource(R.drawable.jk_ad_logo);
                break;
            default:
                holder.iv_ad_tag.setVisibility(View.VISIBLE);
                holder.iv_ad_tag.setImageResource(R.drawable.gdt_ad_logo);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
