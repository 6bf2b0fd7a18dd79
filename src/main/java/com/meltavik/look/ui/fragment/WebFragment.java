/*
 * Hosts one web page inside a pull-to-refresh layout built in code, taking its URL from the "url"
 * argument that withUrl sets. Pull refreshes go to WebRefreshListener.
 */
package com.meltavik.look.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltavik.look.web.QYWebView;

/**
 * A web page (argument "url") that reloads when pulled down.
 */
public class WebFragment extends Fragment implements Handler.Callback {
    QYWebView mQyWebView;
    String url;
    Handler handler;
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Returns the same instance with its type kept, so subclasses need no cast; any earlier
     * arguments are replaced.
     */
    static <T extends WebFragment> T withUrl(T fragment, String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Expects the arguments set by withUrl; without them getArguments is null.
        url = getArguments().getString("url");
        // The handler belongs to the thread running onCreateView, so handleMessage runs on that
        // thread.
        handler = new Handler(this);
        mQyWebView = new QYWebView(getContext());
        mSwipeRefreshLayout = new SwipeRefreshLayout(getContext());
        // The web view is the layout's only child, which SwipeRefreshLayout needs to detect pulls
        // on it.
        mSwipeRefreshLayout.addView(mQyWebView);
        mSwipeRefreshLayout.setOnRefreshListener(new WebRefreshListener(this));
        mQyWebView.loadUrl(url);
        return mSwipeRefreshLayout;
    }

    /** Ends the refresh spinner. */
    @Override
    public boolean handleMessage(Message msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Returning true marks every message as handled.
        return true;
    }
}
