package com.meltavik.look.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A YouLiao content page: a web page whose refresh spinner BaiduWebHandler ends.
 */
public class BaiduWebFragment extends WebFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        handler = new BaiduWebHandler(this);
        return view;
    }
}
