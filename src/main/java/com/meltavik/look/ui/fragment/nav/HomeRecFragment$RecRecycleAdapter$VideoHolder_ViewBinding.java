/*
 * Wires a six-cell video block. The box title goes into mTitle, and cellViews returns the eight
 * clickable views, each given its own listener; unbind clears them all.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;
import android.widget.TextView;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds a six-cell video block: cells go to the holder's OnClick, the featured pictures to onPicClick. */
public class HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding implements Unbinder {
    private final View[] views;

    public HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding(HomeRecFragment.RecRecycleAdapter.VideoHolder target, View source) {
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'mTitle'", TextView.class);
        // With count 6, slots 0 and 1 hold the titles of cells 0 and 1, slots 2 to 5 hold cells 2
        // to 5, and slots 6 and 7 hold the pictures of cells 0 and 1, matching the listeners
        // below.
        views = HomeRecFragment.cellViews(source, 6);
        views[0].setOnClickListener(new VideoHolderCell0TitleClickListener(this, target));
        views[1].setOnClickListener(new VideoHolderCell1TitleClickListener(this, target));
        views[2].setOnClickListener(new VideoHolderCell2ClickListener(this, target));
        views[3].setOnClickListener(new VideoHolderCell3ClickListener(this, target));
        views[4].setOnClickListener(new VideoHolderCell4ClickListener(this, target));
        views[5].setOnClickListener(new VideoHolderCell5ClickListener(this, target));
        views[6].setOnClickListener(new VideoHolderCell0PicClickListener(this, target));
        views[7].setOnClickListener(new VideoHolderCell1PicClickListener(this, target));
    }

    @Override
    public void unbind() {
        for (View view : views) {
            view.setOnClickListener(null);
        }
    }
}
