/*
 * Reacts only to page selection in the main ViewPager; both scroll callbacks are left empty.
 */
package com.meltavik.look.ui;

import android.support.v4.view.ViewPager;

import com.meltavik.look.media.MediaPlayerManager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every page change pauses the shared player, so playback started on the previous page
        // does not keep running.
        MediaPlayerManager.getInstance().pause();
        // Only page index 4 triggers a data refresh, and only after the activity's pageController
        // has been set.
        if (position == 4 && activity.pageController != null) {
            activity.pageController.refreshData();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
