/*
 * Keeps the article's index, share and save controls visible while an animation runs, then hides
 * or shows them when it ends. At the end it flips the activity's bar-shown flag and sets all three
 * controls to match the new value.
 */
package com.meltavik.look.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ArticleImageAnimatorListener extends AnimatorListenerAdapter {

    final ArticleImageActivity activity;

    ArticleImageAnimatorListener(ArticleImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // The controls are made visible at the start so they stay on screen during the animation,
        // whichever way it goes.
        activity.mArticleIndex.setVisibility(View.VISIBLE);
        activity.mArticleShare.setVisibility(View.VISIBLE);
        activity.mArticleSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The flag is flipped before it is read, so a bar that was shown (true) ends with the
        // controls GONE, and a hidden one ends with them VISIBLE.
        activity.setBarShown(!activity.isBarShown());
        activity.mArticleIndex.setVisibility(activity.isBarShown() ? View.VISIBLE : View.GONE);
        activity.mArticleShare.setVisibility(activity.isBarShown() ? View.VISIBLE : View.GONE);
        activity.mArticleSave.setVisibility(activity.isBarShown() ? View.VISIBLE : View.GONE);
    }
}
