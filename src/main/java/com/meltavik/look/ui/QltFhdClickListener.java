/*
 * Debounced click listener for the Fhd option. It forwards to the activity's onClick, which the Hd
 * and Sd listeners also call, so the view identifies it.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QltFhdClickListener extends DebouncingOnClickListener {
    final QltActivity_ViewBinding binding;
    final QltActivity activity;

    QltFhdClickListener(QltActivity_ViewBinding binding, QltActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
