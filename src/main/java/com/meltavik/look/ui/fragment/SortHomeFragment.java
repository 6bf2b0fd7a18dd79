/*
 * Loads the ranking cards for the category given by the "cid" argument, showing an animated
 * loading panel meanwhile; SortHomeObserver receives the cards on the main thread. ButterKnife
 * wires the views and the back, retry and search clicks through SortHomeFragment_ViewBinding,
 * which calls goBack, clickRefresh and goSearchPage. SortPagerAdapter builds one WebFragment page
 * per entry in webCards.
 */
package com.meltavik.look.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.look.ApiFactory;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.R;
import com.meltavik.look.RankApiContract;
import com.meltavik.look.bean.WebCardInfo;
import com.meltavik.look.ui.SearchActivity;
import com.meltavik.look.widget.tab.YJTabLayout;

import java.util.List;

import butterknife.ButterKnife;

/**
 * The rankings: one pager tab per ranking card, each a web page.
 */
public class SortHomeFragment extends Fragment {
    TextView mIvLoadingName;
    View mLLLoading;
    ImageView mIvLoading;
    ViewPager mViewPager;
    YJTabLayout mTabLayout;
    List<WebCardInfo> webCards;
    AnimationDrawable loadingAnim;
    SortPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);
        ButterKnife.bind(this, view);
        // The loading image's background must be an AnimationDrawable, or this cast fails; it is
        // started again on each load.
        loadingAnim = (AnimationDrawable) mIvLoading.getBackground();
        load();
        return view;
    }

    void load() {
        // The panel is made unclickable while a load runs, so its retry tap cannot start a second
        // request.
        mLLLoading.setClickable(false);
        mIvLoadingName.setText("数据加载中...");
        loadingAnim.start();
        // Without arguments the category id is 0.
        ApiFactory.create(RankApiContract.class).getRankCards(getArguments() != null ? getArguments().getInt("cid") : 0)
                .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new SortHomeObserver(this));
    }

    void goBack(View view) {
        getActivity().onBackPressed();
    }

    void clickRefresh(View view) {
        load();
    }

    void goSearchPage(View view) {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    class SortPagerAdapter extends FragmentPagerAdapter {
        SortPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new WebFragment carrying its card's URL; FragmentPagerAdapter calls
            // this only when it holds no fragment for that position yet.
            return WebFragment.withUrl(new WebFragment(), webCards.get(position).getUrl());
        }

        @Override
        public int getCount() {
            // webCards must be set before this adapter reaches the pager, since the count reads
            // its size directly.
            return webCards.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return webCards.get(position).getTitle();
        }
    }
}
