/*
 * Runnable that does nothing but dismiss the main activity's loading indicator when run.
 */
package com.meltavik.look.ui;

class MainRefreshTask implements Runnable {
    final MainActivity activity;

    MainRefreshTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissLoading();
    }

}
