/*
 * A Runnable that, when run, removes the item at getItemCount() - 1 from FLFragment's adapter, so
 * the adapter must hold at least one item.
 */
package com.meltavik.look.ui.fragment;

class FLRemoveFooterTask implements Runnable {
   final FLFragment fragment;

   FLRemoveFooterTask(FLFragment fragment) {
      this.fragment = fragment;
   }

   public void run() {
      this.fragment.adapter.removeItem(this.fragment.adapter.getItemCount() - 1);
   }
}
