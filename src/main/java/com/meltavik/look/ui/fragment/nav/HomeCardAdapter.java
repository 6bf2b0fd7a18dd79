package com.meltavik.look.ui.fragment.nav;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meltavik.look.db.bean.CardInfo;

import java.util.ArrayList;
import java.util.List;

/** Home pager: one feed page per server tab. */
class HomeCardAdapter extends FragmentPagerAdapter {
    private final List<CardInfo> cards = new ArrayList<>();

    HomeCardAdapter(FragmentManager manager) {
        super(manager);
    }

    void setCards(List<CardInfo> list) {
        cards.clear();
        cards.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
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
