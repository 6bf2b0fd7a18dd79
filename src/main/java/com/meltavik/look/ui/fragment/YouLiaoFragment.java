/*
 * Fetches a list of cards from the server and shows each one as a tab holding a web page at the
 * card's URL. onCreateView inflates the layout and lets ButterKnife's YouLiaoFragment_ViewBinding
 * fill the view fields and wire the error view. It then calls onReload, which a tap on the error
 * view also reaches. The request runs on the IO scheduler, and YouLiaoCardObserver receives the
 * result on the main thread. CardPagerAdapter turns each Card into a BaiduWebFragment and supplies
 * its title as the tab text.
 */
package com.meltavik.look.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltavik.look.ApiFactory;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.MainService;
import com.meltavik.look.R;
import com.meltavik.look.bean.depot.Card;
import com.meltavik.look.util.ApkInstaller;
import com.meltavik.look.util.SecretKeyUtils;
import com.meltavik.look.util.SignUtils;
import com.meltavik.look.widget.tab.YJTabLayout;

import java.util.List;

import butterknife.ButterKnife;

/**
 * The YouLiao content tabs: one web page per card from the server.
 */
public class YouLiaoFragment extends Fragment {
    CardPagerAdapter pagerAdapter;
    ViewPager viewPager;
    YJTabLayout yjTabLayout;
    View mErrorLoadLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);
        // viewPager, yjTabLayout and mErrorLoadLayout are assigned only by the binding, so this
        // call must come before anything reads them.
        ButterKnife.bind(this, view);
        view.findViewById(R.id.iv_back).setVisibility(View.GONE);
        view.findViewById(R.id.iv_find).setVisibility(View.GONE);
        onReload();
        return view;
    }

    void onReload() {
        // One clock read feeds both the timestamp parameter and the signed string, so the two
        // always carry the same value.
        long timestamp = System.currentTimeMillis();
        ApiFactory.create(MainService.class).getBaiduCard("android", String.valueOf(Build.VERSION.SDK_INT),
                ApkInstaller.getVersionName(getContext()), timestamp, SignUtils.sign(timestamp + SecretKeyUtils.getSecretKey()))
                .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new YouLiaoCardObserver(this));
    }

    class CardPagerAdapter extends FragmentPagerAdapter {
        List<Card> cards;

        CardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Stores the caller's list as is, with no copy and no notifyDataSetChanged call; getCount,
         * getItem and getPageTitle read it directly.
         */
        void setCards(List<Card> cards) {
            this.cards = cards;
        }

        @Override
        public Fragment getItem(int position) {
            return WebFragment.withUrl(new BaiduWebFragment(), cards.get(position).getUrl());
        }

        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return cards.get(position).getTitle();
        }
    }
}
