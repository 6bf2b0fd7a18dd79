/*
 * Looks up ArticleImageActivity's pager, index label, ad container, share view and save view, and
 * assigns them to its fields. Utils.findRequired* fails at bind time if a view is missing or has
 * the wrong type. The share and save views each get their own ArticleImageClickListener and are
 * kept here so that unbind can detach those listeners.
 */
package com.meltavik.look.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds ArticleImageActivity's pager, bars and ad container; share and save go to OnClick. */
public class ArticleImageActivity_ViewBinding implements Unbinder {
    private View shareView;
    private View saveView;

    public ArticleImageActivity_ViewBinding(ArticleImageActivity target, View source) {
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_article, "field 'mViewPager'", ViewPager.class);
        target.mArticleIndex = Utils.findRequiredViewAsType(source, R.id.tv_article_index, "field 'mArticleIndex'", TextView.class);
        target.mAdsLayout = Utils.findRequiredViewAsType(source, R.id.fl_article_ads, "field 'mAdsLayout'", FrameLayout.class);
        shareView = Utils.findRequiredView(source, R.id.tv_article_share, "field 'mArticleShare' and method 'OnClick'");
        target.mArticleShare = shareView;
        // The field is assigned before the listener is set. OnClick relies on it to recognise
        // share and save by identity.
        shareView.setOnClickListener(new ArticleImageClickListener(this, target));
        saveView = Utils.findRequiredView(source, R.id.tv_article_save, "field 'mArticleSave' and method 'OnClick'");
        target.mArticleSave = saveView;
        saveView.setOnClickListener(new ArticleImageClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Only the listeners are cleared; the activity's fields keep their views.
        shareView.setOnClickListener(null);
        saveView.setOnClickListener(null);
    }
}
