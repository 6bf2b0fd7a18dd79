package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds a GDT ad row; a tap on its close button goes to the holder's clickItem. */
public class HomeRecFragment$RecRecycleAdapter$GDTBanner_ViewBinding implements Unbinder {
    private View closeView;

    public HomeRecFragment$RecRecycleAdapter$GDTBanner_ViewBinding(HomeRecFragment.RecRecycleAdapter.GDTBanner target, View source) {
        closeView = Utils.findRequiredView(source, R.id.gdt_close, "method 'clickItem'");
        closeView.setOnClickListener(new GDTBannerClickListener(this, target));
    }

    @Override
    public void unbind() {
        closeView.setOnClickListener(null);
    }
}
