/*
 * Sends debounced clicks on a history row to the row holder's goWebPage, so a quick double tap
 * runs it once.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryClickListener extends DebouncingOnClickListener {
   final MyFragment$HistoryAdapter$HViewHolder_ViewBinding binding;
   final MyFragment.HistoryAdapter.HViewHolder holder;

   HistoryClickListener(MyFragment$HistoryAdapter$HViewHolder_ViewBinding binding, MyFragment.HistoryAdapter.HViewHolder holder) {
      this.binding = binding;
      this.holder = holder;
   }

   /**
    * goWebPage takes no arguments, so the clicked view is not passed on.
    */
   public void doClick(View view) {
      this.holder.goWebPage();
   }
}
