/*
 * Shows the image URLs from the "images" intent extra in a ViewPager, one Glide-loaded
 * CustomPhotoView per page, and keeps an index label in step with the selected page. A tap on an
 * image fades the index, share and save controls together. Share sends the current URL through a
 * chooser, and save queues it with the system DownloadManager. An ad request for AD_PID runs on
 * the IO scheduler and is observed on the main thread by ArticleAdObserver, while refreshAd places
 * the base class's native ad into the ad container.
 */
package com.meltavik.look.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meltavik.look.AdReporter;
import com.meltavik.look.ApiFactory;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.PhAdService;
import com.meltavik.look.PhotoPageTransformer;
import com.meltavik.look.R;
import com.meltavik.look.bean.AdInfo;
import com.meltavik.look.bean.ResourceInfo;
import com.meltavik.look.util.DensityUtil;
import com.meltavik.look.util.ToastUtil;
import com.meltavik.look.widget.CustomPhotoView;

import java.util.List;

import butterknife.ButterKnife;

/**
 * An article's images in a pager, with an index bar and share and save buttons that a tap on the
 * image hides or shows, and a closable ad at the bottom.
 */
public class ArticleImageActivity extends BaseArticleActivity {
    /**
     * Position id sent with the requestAds call in onCreate.
     */
    static final String AD_PID = "1003";
    ViewPager mViewPager;
    TextView mArticleIndex;
    View mArticleShare;
    View mArticleSave;
    FrameLayout mAdsLayout;
    AdInfo adInfo;
    ResourceInfo adResource;
    int adResourceId;
    AdReporter adReporter = new AdReporter();
    private boolean barShown = true;
    List<String> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_image);
        ButterKnife.bind(this);
        // images must be non-null and non-empty: the adapter, the index label and OnClick all call
        // size or get on it.
        images = getIntent().getStringArrayListExtra("images");
        mViewPager.setPageTransformer(false, new PhotoPageTransformer());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so selecting position 2 of 5 shows "3/5".
                mArticleIndex.setText((position + 1) + "/" + images.size());
            }
        });
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the page view itself, because instantiateItem returns the
                // view it adds.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                CustomPhotoView photo = new CustomPhotoView(container.getContext());
                // Every page shares this id. OnClick tells views apart only by comparing them with
                // mArticleShare and mArticleSave, so any other view, including this one, counts as
                // an image tap.
                photo.setId(R.id.article_atlas_photo_view);
                photo.setOnClickListener(v -> OnClick(v));
                Glide.with(getContext()).load(images.get(position)).into(photo);
                container.addView(photo);
                return photo;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Undoes the addView in instantiateItem for pages the pager drops.
                container.removeView((View) object);
            }
        });
        // The page listener only fires on page changes, so the label for the first page is set
        // here.
        mArticleIndex.setText("1/" + images.size());
        ApiFactory.create(PhAdService.class).requestAds(AD_PID).subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread()).subscribe(new ArticleAdObserver(this));
    }

    Context getContext() {
        return this;
    }

    boolean isBarShown() {
        return barShown;
    }

    void setBarShown(boolean shown) {
        barShown = shown;
    }

    /** Shares or saves the current image; a tap on the image hides or shows the bars. */
    void OnClick(View view) {
        // The URL is read before the branch, so even an image tap needs a valid current item.
        String url = images.get(mViewPager.getCurrentItem());
        if (view == mArticleShare) {
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, url), null));
        } else if (view == mArticleSave) {
            ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(new DownloadManager.Request(Uri.parse(url))
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, Uri.parse(url).getLastPathSegment()));
            // The file goes to the public Pictures folder, named by the URL's last path segment.
            // The toast appears as soon as the request is queued, before the download finishes.
            ToastUtil.show("图片保存中");
        } else {
            // Targets alpha 0 while the bars are shown and 1 while they are hidden. barShown is
            // not changed in this method; the listener receives the activity, which exposes
            // setBarShown.
            float alpha = barShown ? 0f : 1f;
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(mArticleIndex, View.ALPHA, alpha),
                    ObjectAnimator.ofFloat(mArticleShare, View.ALPHA, alpha),
                    ObjectAnimator.ofFloat(mArticleSave, View.ALPHA, alpha));
            set.addListener(new ArticleImageAnimatorListener(this));
            set.start();
        }
    }

    @Override
    void refreshAd() {
        // Returns when no ad has arrived or the container already has children, so repeated calls
        // add the ad only once.
        if (nativeAd == null || mAdsLayout.getChildCount() > 0) {
            return;
        }
        ImageView image = new ImageView(this);
        ImageView close = new ImageView(this);
        Glide.with(this).load(nativeAd.getImgUrl()).centerCrop().into(image);
        // The image is 64 dp tall across the full width, and the close icon is 24 dp square. Both
        // go into a FrameLayout, so the icon sits over the image's top-start corner.
        int size = DensityUtil.dp2px(this, 24);
        mAdsLayout.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 64)));
        mAdsLayout.addView(close, new FrameLayout.LayoutParams(size, size));
        close.setOnClickListener(new ArticleImageClearClickListener(this, mAdsLayout));
        // The exposure is reported only after the image view is in the layout.
        nativeAd.onExposured(image);
    }
}
