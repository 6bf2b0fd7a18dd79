/*
 * Debounced click listener for the Sd option. It forwards to onClick, shared with the Fhd and Hd
 * listeners, and the view passed in tells them apart.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QltSdClickListener extends DebouncingOnClickListener {
    final QltActivity_ViewBinding binding;
    final QltActivity activity;

    QltSdClickListener(QltActivity_ViewBinding binding, QltActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
