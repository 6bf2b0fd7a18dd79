/*
 * Handles a finished update download on the activity's handler.
 */
package com.meltavik.look.ui;

import com.meltavik.look.util.ApkInstaller;

class DownloadSuccessRunnable implements Runnable {

  final MainDownloadListener owner;

  final String path;

  DownloadSuccessRunnable(MainDownloadListener owner, String path) {
    this.owner = owner;
    this.path = path;
  }

  @Override public void run() {
    // With installLocal the file at path is installed directly; otherwise installation goes
    // through the activity's installUpdate with the local flag set to true.
    if (owner.installLocal) {
      ApkInstaller.install(owner.activity.getBaseContext(), path);
    } else {
      owner.activity.installUpdate(owner.versionInfo, true);
    }
  }
}
