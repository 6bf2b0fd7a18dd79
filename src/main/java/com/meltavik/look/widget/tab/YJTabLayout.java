/*
 * Keeps a row of text tabs in step with a ViewPager: setupWithViewPager builds one tab per adapter
 * page title and rebuilds them whenever the adapter reports a data change. Clicks on a tab and
 * page swipes both end in select(), which tracks the selected index, scrolls that tab to the
 * centre, marks it selected, moves the pager and tells the registered listeners. The mode field
 * decides whether tabs share the width equally or keep their own width and scroll. The adapter has
 * to be set on the pager before setupWithViewPager is called.
 */
package com.meltavik.look.widget.tab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Tab strip over a ViewPager, one text tab per page title: fixed (mode 1) or scrollable (mode 0). */
public class YJTabLayout extends HorizontalScrollView {
    /**
     * The selected state is listed first because a ColorStateList uses the first matching state
     * set; the empty set then matches every other tab.
     */
    private static final ColorStateList TEXT = new ColorStateList(
            new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFFFF6A00, 0xFF555555});
    private final LinearLayout strip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private ViewPager pager;
    private int mode = 1;
    /**
     * -1 means no tab is selected, so the first select() sends no unselect event.
     */
    private int selected = -1;

    public YJTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the view's width, so weighted tabs in mode 1 have width to share.
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabMode(int mode) {
        this.mode = mode;
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setLayoutParams(tabParams());
        }
    }

    private LinearLayout.LayoutParams tabParams() {
        // Mode 1 gives width 0 and weight 1, so four tabs on a 1080 px strip get 270 px each; mode
        // 0 gives wrap-content width with weight 0, letting the row outgrow the view and scroll.
        return new LinearLayout.LayoutParams(mode == 1 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, mode);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /** Builds the tabs from the pager's titles again whenever its adapter's data change. */
    public void setupWithViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                populate();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // select() stores the new index before moving the pager, so the page callback it
                // triggers sees an equal index and does not select again.
                if (position != selected) {
                    select(position);
                }
            }
        });
        populate();
    }

    private void populate() {
        strip.removeAllViews();
        // Reset so that selecting the current page after a rebuild reports a fresh selection
        // rather than a reselect, and sends no unselect for a tab that no longer exists.
        selected = -1;
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTextColor(TEXT);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 0, 24, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            strip.addView(tab, tabParams());
        }
        if (adapter.getCount() > 0) {
            select(pager.getCurrentItem());
        }
    }

    private void select(int position) {
        Tab tab = new Tab(position);
        if (position == selected) {
            for (OnTabSelectedListener listener : listeners) {
                listener.onTabReselected(tab);
            }
            return;
        }
        if (selected >= 0) {
            for (OnTabSelectedListener listener : listeners) {
                listener.onTabUnselected(new Tab(selected));
            }
        }
        selected = position;
        setScrollPosition(position, 0, true);
        pager.setCurrentItem(position);
        for (OnTabSelectedListener listener : listeners) {
            listener.onTabSelected(tab);
        }
    }

    /** Scrolls the strip to the tab at position plus the offset; marks that tab selected if asked. */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        View tab = strip.getChildAt(position);
        if (tab == null) {
            return;
        }
        // Puts the tab's centre in the middle of the view: with left 600, width 200, offset 0 and
        // view width 1000 it scrolls to 600 - 400 = 200.
        scrollTo(tab.getLeft() + (int) (tab.getWidth() * positionOffset) - (getWidth() - tab.getWidth()) / 2, 0);
        for (int i = 0; updateSelectedText && i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == position);
        }
    }

    /** One tab of the strip. */
    public static class Tab {
        private final int position;

        Tab(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
