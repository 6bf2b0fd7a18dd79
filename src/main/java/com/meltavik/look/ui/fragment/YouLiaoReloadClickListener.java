/*
 * Forwards debounced reload taps to YouLiaoFragment.onReload; the DebouncingOnClickListener base
 * ignores a tap that comes too soon after the previous one, so a double tap starts one reload.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YouLiaoReloadClickListener extends DebouncingOnClickListener {
  final YouLiaoFragment_ViewBinding binding;
  final YouLiaoFragment fragment;

  YouLiaoReloadClickListener(YouLiaoFragment_ViewBinding binding, YouLiaoFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onReload();
  }
}
