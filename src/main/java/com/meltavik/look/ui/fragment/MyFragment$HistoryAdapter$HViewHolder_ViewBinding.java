/*
 * Makes the whole row the click target by putting a HistoryClickListener on the holder's root
 * view; unbind removes it.
 */
package com.meltavik.look.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/** Binds a My page history row: a tap goes to the holder's goWebPage. */
public class MyFragment$HistoryAdapter$HViewHolder_ViewBinding implements Unbinder {
    private View source;

    @UiThread
    public MyFragment$HistoryAdapter$HViewHolder_ViewBinding(MyFragment.HistoryAdapter.HViewHolder target, View source) {
        this.source = source;
        source.setOnClickListener(new HistoryClickListener(this, target));
    }

    @Override
    public void unbind() {
        // A second unbind throws, because source is nulled after the first.
        if (source == null) throw new IllegalStateException("Bindings already cleared.");
        source.setOnClickListener(null);
        source = null;
    }
}
