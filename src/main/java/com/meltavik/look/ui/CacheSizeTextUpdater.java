/*
 * Runnable that writes a prepared cache-size string into the activity's cache size label, reached
 * through the read task that creates it.
 */
package com.meltavik.look.ui;

class CacheSizeTextUpdater implements Runnable {
    final CacheSizeReadTask parent;
    final String text;

    CacheSizeTextUpdater(CacheSizeReadTask parent, String text) {
        this.parent = parent;
        this.text = text;
    }

    @Override
    public void run() {
        parent.activity.mCacheSize.setText(text);
    }
}
