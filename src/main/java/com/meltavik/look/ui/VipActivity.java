/*
 * Builds a pager with four HomeRecFragment pages, one per key in CHANNELS, titled from the
 * vip_tabs string array, and connects the tab strip to it. Two listeners get the activity for page
 * changes and tab picks.
 */
package com.meltavik.look.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.meltavik.look.R;
import com.meltavik.look.ui.fragment.nav.HomeRecFragment;
import com.meltavik.look.widget.tab.YJTabLayout;

/**
 * The VIP section: one tab per VIP channel feed; tabs and pages follow each other.
 */
public class VipActivity extends BaseActivity {
    /**
     * A page position indexes both this array and titles, so vip_tabs needs at least four entries
     * or getPageTitle throws.
     */
    static final String[] CHANNELS = {"qqvip", "ykvip", "iqyvip", "mgvip"};

    YJTabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        tabLayout = (YJTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        final String[] titles = getResources().getStringArray(R.array.vip_tabs);
        // The adapter asks getItem only for a position that has no fragment in the manager yet, so
        // each page is created once while the manager keeps it.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return HomeRecFragment.newInstance(CHANNELS[position]);
            }

            @Override
            public int getCount() {
                return CHANNELS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The tabs are linked only after the adapter is set, so the pager already has its four
        // pages and titles.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new VipPageChangeListener(this));
        tabLayout.addOnTabSelectedListener(new VipTabSelectedListener(this));
    }
}
