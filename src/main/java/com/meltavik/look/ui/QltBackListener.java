/*
 * Debounced click listener that sends a back click on the Qlt screen to the activity's onBack,
 * passing the clicked view through.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QltBackListener extends DebouncingOnClickListener {
    final QltActivity_ViewBinding binding;
    final QltActivity activity;

    QltBackListener(QltActivity_ViewBinding binding, QltActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBack(view);
    }
}
