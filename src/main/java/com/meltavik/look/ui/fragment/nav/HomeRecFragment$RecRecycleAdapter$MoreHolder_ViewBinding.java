/*
 * Wires the load-more row. A tap on more_item reaches MoreHolder through MoreHolderClickListener,
 * and the view is kept so unbind can clear that listener.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds the "more" row; a tap goes to the holder's OnClick. */
public class HomeRecFragment$RecRecycleAdapter$MoreHolder_ViewBinding implements Unbinder {
    private View moreView;

    public HomeRecFragment$RecRecycleAdapter$MoreHolder_ViewBinding(HomeRecFragment.RecRecycleAdapter.MoreHolder target, View source) {
        // The holder has no field for this view; only this binding keeps it.
        moreView = Utils.findRequiredView(source, R.id.more_item, "method 'OnClick'");
        moreView.setOnClickListener(new MoreHolderClickListener(this, target));
    }

    @Override
    public void unbind() {
        moreView.setOnClickListener(null);
    }
}
