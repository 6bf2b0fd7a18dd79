/*
 * Runnable that builds a fresh TestFileDownloader on each run and starts its downloads.
 */
package com.meltavik.look.ui;

import com.meltavik.look.TestFileDownloader;

class MainUpdateRunnable implements Runnable {

  final MainActivity activity;

  MainUpdateRunnable(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    TestFileDownloader downloader = new TestFileDownloader();
    downloader.startDownloads();
  }
}
