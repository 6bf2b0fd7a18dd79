/*
 * Finds the required iv_back view and attaches a listener built from this binding and the
 * activity, with onBack named as its method; unbind removes that listener again.
 */
package com.meltavik.look.ui;

import android.view.View;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds ManMovieActivity's back button. */
public class ManMovieActivity_ViewBinding implements Unbinder {
    private View backView;

    public ManMovieActivity_ViewBinding(ManMovieActivity target, View source) {
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        backView.setOnClickListener(new ManMovieBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        backView.setOnClickListener(null);
    }
}
