/*
 * Opens WebActivity from the search fragment with a fixed page address in the "url" extra; because
 * it starts through fragment.startActivity, the fragment must be attached to an activity when the
 * click arrives.
 */
package com.meltavik.look.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.meltavik.look.ui.WebActivity;

class SearchFragmentWebClickListener implements View.OnClickListener {
  final SearchFragment fragment;

  SearchFragmentWebClickListener(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
    intent.putExtra("url", "http://app.example:82/userback/needPagel.html");
    fragment.startActivity(intent);
  }
}
