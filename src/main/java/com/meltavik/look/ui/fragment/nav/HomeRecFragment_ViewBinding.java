/*
 * Looks up four required views from the inflated layout by id and stores them in the fragment's
 * fields. It also attaches a click listener to the loading layout that holds both this binding and
 * the fragment, and unbind later detaches it.
 */
package com.meltavik.look.ui.fragment.nav;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.meltavik.look.R;
import com.meltavik.look.widget.XRecycleView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds a home feed page; a tap on its loading / error layout goes to OnClick. */
public class HomeRecFragment_ViewBinding implements Unbinder {
    private View loadingView;

    public HomeRecFragment_ViewBinding(HomeRecFragment target, View source) {
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rec_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'mRecyclerView'", XRecycleView.class);
        target.mErrorText = Utils.findRequiredViewAsType(source, R.id.rec_error, "field 'mErrorText'", TextView.class);
        // The loading view is also kept in this binding's own field, so unbind can reach it
        // without the fragment; the text becomes part of the failure message if the id is absent.
        loadingView = target.mLoadingLayout = Utils.findRequiredView(source, R.id.rec_loading, "field 'mLoadingLayout' and method 'OnClick'");
        loadingView.setOnClickListener(new RecFragmentClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Clearing the listener drops the view's reference to it, and with it to this binding and
        // the fragment.
        loadingView.setOnClickListener(null);
    }
}
