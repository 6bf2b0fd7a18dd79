/*
 * Shows three guide images as fragment pages in a ViewPager with a current/total counter, and each
 * time the last page is selected asks in a dialog that cannot be cancelled, whose buttons are
 * handled by GuideDialogPositiveClick and GuideDialogFinishClick. A one-shot global layout
 * listener lifts the counter once the pager's height is known; enterApp opens MainActivity and
 * closes the guide.
 */
package com.meltavik.look.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.look.R;

import java.util.ArrayList;
import java.util.List;

/**
 * First-open guide: image pages; reaching the last one asks whether to enter the app or quit.
 */
public class GuideActivity extends BaseActivity {
    final List<Fragment> fragments = new ArrayList<>();
    private ViewPager pager;
    private TextView index;
    private GuideLayoutListener layoutListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Each drawable id reaches its Page through the "image" argument, which Page reads back in
        // onCreateView.
        for (int image : new int[]{R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3}) {
            Bundle args = new Bundle();
            args.putInt("image", image);
            Fragment page = new Page();
            page.setArguments(args);
            fragments.add(page);
        }
        pager = (ViewPager) findViewById(R.id.vp_guide);
        index = (TextView) findViewById(R.id.tv_guide_index);
        // Starts at 1/3, matching the first page before any selection event arrives.
        index.setText("1/" + fragments.size());
        pager.setAdapter(new GuidePagerAdapter(this, getSupportFragmentManager()));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index.setText((position + 1) + "/" + fragments.size());
                // The dialog appears every time the last page is selected, for example again after
                // swiping back and forth.
                if (position == fragments.size() - 1) {
                    new AlertDialog.Builder(GuideActivity.this)
                            .setMessage("开始体验吧")
                            .setCancelable(false)
                            .setPositiveButton("进入", new GuideDialogPositiveClick(GuideActivity.this))
                            .setNegativeButton("退出", new GuideDialogFinishClick(GuideActivity.this))
                            .show();
                }
            }
        });
        layoutListener = new GuideLayoutListener(this);
        pager.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    void enterApp() {
        startActivity(new Intent(this, MainActivity.class));
        // finish destroys the guide, so Back from MainActivity does not return to it.
        finish();
    }

    /** Once the pager is laid out, lifts the page index to an eighth of its height. */
    void adjustGuideLayout() {
        // Removes itself on the first layout pass so the offset is applied once; before layout the
        // pager height is 0.
        pager.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        // With a 1600 px pager the counter moves up by 200 px.
        index.setTranslationY(-pager.getHeight() / 8f);
    }

    /** One guide page: a full-screen image. */
    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView image = new ImageView(getContext());
            // FIT_XY stretches the image to fill the page regardless of its aspect ratio.
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setImageResource(getArguments().getInt("image"));
            return image;
        }
    }
}
