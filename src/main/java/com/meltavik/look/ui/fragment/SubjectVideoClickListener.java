/*
 * Opens SubjectDetailActivity for the video of one SubjectAdapter row. holder.video is read at
 * click time rather than at construction, so a recycled holder that has been rebound sends its
 * current video in the "video" extra.
 */
package com.meltavik.look.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.meltavik.look.ui.SubjectDetailActivity;

class SubjectVideoClickListener implements View.OnClickListener {
  final SubjectFragment.SubjectAdapter.VideoHolder holder;

  final SubjectFragment.SubjectAdapter adapter;

  SubjectVideoClickListener(SubjectFragment.SubjectAdapter.VideoHolder holder,
      SubjectFragment.SubjectAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(adapter.fragment.getActivity(), SubjectDetailActivity.class);
    intent.putExtra("video", holder.video);
    adapter.fragment.getActivity().startActivity(intent);
  }
}
