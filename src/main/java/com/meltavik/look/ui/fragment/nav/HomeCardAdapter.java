/*
 * Builds the home pager's pages from the tab list. setCards replaces the adapter's own copy and
 * notifies the pager, getItem picks a fragment by the tab's channel, and getPageTitle supplies the
 * tab text.
 */
package com.meltavik.look.ui.fragment.nav;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meltavik.look.db.bean.CardInfo;
import com.meltavik.look.ui.fragment.ChannerMenuFragment;
import com.meltavik.look.ui.fragment.GDTContentStreamFragment;
import com.meltavik.look.ui.fragment.SortHomeFragment;
import com.meltavik.look.ui.fragment.YouLiaoFragment;

import java.util.ArrayList;
import java.util.List;

/** Home pager: one page per server tab, a feed unless the tab's channel names another page. */
class HomeCardAdapter extends FragmentPagerAdapter {
    private final List<CardInfo> cards = new ArrayList<>();

    HomeCardAdapter(FragmentManager manager) {
        super(manager);
    }

    /**
     * Copies the entries, so later changes to the caller's list do not reach the pager.
     */
    void setCards(List<CardInfo> list) {
        cards.clear();
        cards.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Compared as "rank".equals(channel), so a null channel falls through to the feed branch,
        // where HomeRecFragment treats it as the recommend feed.
        String channel = cards.get(position).getChannel();
        if ("rank".equals(channel)) {
            SortHomeFragment fragment = new SortHomeFragment();
            fragment.setArguments(new Bundle());
            // SortHomeFragment gets the id as an int, while the feed branch below stores it as a
            // long, the type HomeRecFragment reads back.
            fragment.getArguments().putInt("cid", cards.get(position).getId().intValue());
            return fragment;
        } else if ("channel".equals(channel)) {
            return new ChannerMenuFragment();
        } else if ("youliao".equals(channel)) {
            return new YouLiaoFragment();
        } else if ("gdt".equals(channel)) {
            return new GDTContentStreamFragment();
        }
        // Example: a tab with channel "news" at position 2 yields a HomeRecFragment with channel
        // "news", the tab id as "cid" and 2 as "index".
        HomeRecFragment fragment = HomeRecFragment.newInstance(cards.get(position).getChannel());
        fragment.getArguments().putLong("cid", cards.get(position).getId());
        fragment.getArguments().putInt("index", position);
        return fragment;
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
