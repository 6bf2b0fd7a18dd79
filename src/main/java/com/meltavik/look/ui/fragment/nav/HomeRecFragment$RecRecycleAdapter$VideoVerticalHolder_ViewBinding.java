/*
 * Wires a nine-cell poster block the same way as the six-cell block. mTitle gets the box title,
 * and cellViews returns eleven clickable views, each with its own listener, all cleared again by
 * unbind.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;
import android.widget.TextView;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds a nine-poster video block: cells go to the holder's OnClick, the featured pictures to onPicClick. */
public class HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding implements Unbinder {
    /**
     * Its length is the cell count plus two, as set by cellViews.
     */
    private final View[] views;

    public HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding(HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder target, View source) {
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'mTitle'", TextView.class);
        // With count 9, slots 0 and 1 are the titles of cells 0 and 1, slots 2 to 8 are cells 2 to
        // 8 themselves, and slots 9 and 10 are the pictures of cells 0 and 1.
        views = HomeRecFragment.cellViews(source, 9);
        views[0].setOnClickListener(new VideoVerticalHolderCell0TitleClickListener(this, target));
        views[1].setOnClickListener(new VideoVerticalHolderCell1TitleClickListener(this, target));
        views[2].setOnClickListener(new VideoVerticalHolderCell2ClickListener(this, target));
        views[3].setOnClickListener(new VideoVerticalHolderCell3ClickListener(this, target));
        views[4].setOnClickListener(new VideoVerticalHolderCell4ClickListener(this, target));
        views[5].setOnClickListener(new VideoVerticalHolderCell5ClickListener(this, target));
        views[6].setOnClickListener(new VideoVerticalHolderCell6ClickListener(this, target));
        views[7].setOnClickListener(new VideoVerticalHolderCell7ClickListener(this, target));
        views[8].setOnClickListener(new VideoVerticalHolderCell8ClickListener(this, target));
        views[9].setOnClickListener(new VideoVerticalHolderCell0PicClickListener(this, target));
        views[10].setOnClickListener(new VideoVerticalHolderCell1PicClickListener(this, target));
    }

    @Override
    public void unbind() {
        for (View view : views) {
            view.setOnClickListener(null);
        }
    }
}
