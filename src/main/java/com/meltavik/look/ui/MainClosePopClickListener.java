/*
 * Butter Knife debounced click handler that forwards the clicked view to the main activity's
 * closePopRl; the DebouncingOnClickListener base drops rapid repeat taps before doClick runs.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainClosePopClickListener extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;

    final MainActivity activity;

    MainClosePopClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.closePopRl(view);
    }

}
