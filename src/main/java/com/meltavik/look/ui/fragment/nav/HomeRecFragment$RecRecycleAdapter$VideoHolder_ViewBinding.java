package com.meltavik.look.ui.fragment.nav;

import android.view.View;
import android.widget.TextView;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds a six-cell video block: cells go to the holder's OnClick, the featured pictures to onClick. */
public class HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding implements Unbinder {
    private final View[] views;

    public HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding(HomeRecFragment.RecRecycleAdapter.VideoHolder target, View source) {
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'mTitle'", TextView.class);
        views = HomeRecFragment.cellViews(source, 6);
        views[0].setOnClickListener(new VideoHolderClickListener(this, target));
        views[1].setOnClickListener(new VideoHolderClickListener2(this, target));
        views[2].setOnClickListener(new VideoHolderPressListener(this, target));
        views[3].setOnClickListener(new VideoHolderReleaseListener(this, target));
        views[4].setOnClickListener(new VideoHolderTapListener(this, target));
        views[5].setOnClickListener(new VideoHolderTapListener2(this, target));
        views[6].setOnClickListener(new VideoHolderUpperClickListener(this, target));
        views[7].setOnClickListener(new VideoHolderLowerClickListener(this, target));
    }

    @Override
    public void unbind() {
        for (View view : views) {
            view.setOnClickListener(null);
        }
    }
}
