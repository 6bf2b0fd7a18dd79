/*
 * Shows subject cards as tabs over a ViewPager. onCreate binds the views with ButterKnife, shows
 * the loading overlay, attaches an initially empty pager adapter to the tab layout and starts
 * loading the cards. The cards come from SubjectApi on the IO scheduler and are observed on the
 * main thread by CardLoadCallback, which is given this activity. The adapter reports zero pages
 * until setCards hands it a list. The loading overlay also acts as a retry button, and
 * showLoadState and hideLoading switch what it shows.
 */
package com.meltavik.look.ui;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltavik.look.ApiFactory;
import com.meltavik.look.AppTracker;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.R;
import com.meltavik.look.SubjectApi;
import com.meltavik.look.bean.depot.Card;
import com.meltavik.look.ui.fragment.SubjectFragment;
import com.meltavik.look.util.DensityUtil;
import com.meltavik.look.util.NetworkUtil;
import com.meltavik.look.util.ToastUtil;
import com.meltavik.look.widget.tab.YJTabLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/***
 * 首页主题模块
 */
public class SubjectActivity extends AppCompatActivity {


    @BindView(R.id.subject_tab_layout)
    YJTabLayout tabLayout;
    @BindView(R.id.subject_view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_loading)
    LinearLayout mLoadingView;
    @BindView(R.id.tv_loading_name)
    TextView mLoadText;
    @BindView(R.id.iv_loading)
    ImageView mLaodImg;

    /**
     * Created in initViewPager with the support fragment manager; it holds the card list and the
     * per-position fragment cache.
     */
    SubjectPagerAdapter pagerAdapter;

    /**
     * loadData skips the request whenever this is null.
     */
    private SubjectApi cardLoader;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_layout);
        ButterKnife.bind(this);

        PushAgent.getInstance(this).onAppStart();
        cardLoader = ApiFactory.create(SubjectApi.class);

        showLoadState(0);
        initViewPager();
        AppTracker.getInstance().trackPage(7);
    }

    private void initViewPager() {
        pagerAdapter = new SubjectPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        loadData();
    }

    @OnClick(R.id.tool_bar_arrow)
    public void goBack(View view) {
        super.finish();
    }

    /**
     * Each tap on the overlay, in any of its states, calls loadData again.
     */
    @OnClick(R.id.ll_loading)
    public void reLoad(View view) {
        loadData();
    }

    @OnClick(R.id.iv_find)
    public void goSearchPage(View view) {
        MobclickAgent.onEvent(this, "search_lyt");
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
    }

    /**
     * Without a network it shows a toast and state 1 and makes no request. With a network, each
     * call subscribes a new CardLoadCallback, and the overlay is not reset to state 0 here.
     */
    private void loadData() {
        if (!NetworkUtil.isNetworkAvailable(this)) {

            ToastUtil.show(this, getString(R.string.network_error_pop));
            showLoadState(1);
        } else {
            if (cardLoader != null) {
                cardLoader.getSubjectCard(this).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).subscribe(new CardLoadCallback(this));
            }
        }
    }

    // 0: loading, 1: no network, 2: load failed
    void showLoadState(int type) {
        // Does nothing before the views are bound, and any type makes the overlay visible; values
        // other than 0, 1 and 2 do only that. Type 0 animates whatever background the image has at
        // that moment, which after state 1 or 2 is the image that state set.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            if (type == 0) {
                Drawable drawable = mLaodImg.getBackground();
                if (drawable != null && drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).start();
                }
                mLoadText.setText("数据加载中...");
            } else if (type == 1) {
                mLaodImg.setBackgroundResource(R.drawable.img_empty_no_network);
                // States 1 and 2 resize the image to 48 dp square, converted to pixels, and
                // requestLayout applies the new size.
                mLaodImg.getLayoutParams().width = DensityUtil.dp2px(this, 48);
                mLaodImg.getLayoutParams().height = DensityUtil.dp2px(this, 48);
                mLaodImg.requestLayout();
                mLoadText.setText("网络链接不可用...");
            } else if (type == 2) {
                mLaodImg.setBackgroundResource(R.drawable.img_empty_no_video);
                mLaodImg.getLayoutParams().width = DensityUtil.dp2px(this, 48);
                mLaodImg.getLayoutParams().height = DensityUtil.dp2px(this, 48);
                mLaodImg.requestLayout();
                mLoadText.setText("数据加载失败,点击重试...");
            }
        }
    }

    /**
     * INVISIBLE hides the overlay but keeps its space in the layout.
     */
    final void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.INVISIBLE);
        }
    }

    class SubjectPagerAdapter extends FragmentPagerAdapter {

        private List<Card> cards;
        /**
         * Keyed by pager position, so getItem hands back the same instance for a position once it
         * has been made.
         */
        private Map<Integer, SubjectFragment> fragmentCache = new ConcurrentHashMap<>();

        public SubjectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Reuses the cached fragment, or builds one whose card_id argument is the card's id
            // parsed as an int. For example, id "12" gives 12; a non-numeric id throws
            // NumberFormatException, and -1 is used when no card list is set.
            SubjectFragment fragment;
            if (fragmentCache.containsKey(position)) {
                fragment = fragmentCache.get(position);
            } else {
                fragment = new SubjectFragment();
                Bundle bundle = new Bundle();
                Card card = getCard(position);
                bundle.putInt("card_id", card != null ? Integer.parseInt(card.getId()) : -1);
                fragment.setArguments(bundle);
                fragmentCache.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return cards != null ? cards.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position must be inside the list; with no list the title is empty.
            return cards != null ? cards.get(position).getTitle() : "";
        }

        public Card getCard(int position) {
            return cards != null ? cards.get(position) : null;
        }

        /**
         * Stores the given list reference as is, then notifies the adapter so the pager reads the
         * new count.
         */
        public void setCards(List<Card> cards) {
            this.cards = cards;
            notifyDataSetChanged();
        }
    }
}
