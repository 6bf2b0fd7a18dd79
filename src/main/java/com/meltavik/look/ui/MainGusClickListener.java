/*
 * Debounced click handler that passes the clicked view to the main activity's popGusWindow; repeat
 * taps in quick succession are filtered by the base class first.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainGusClickListener extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;

    final MainActivity activity;

    MainGusClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.popGusWindow(view);
    }

}
