/*
 * Finishes a successful update download: with installLocal the file at path is installed using the
 * activity's context, otherwise installUpdate runs with the local flag true.
 */
package com.meltavik.look.ui;

import com.meltavik.look.util.ApkInstaller;

class UpdateSuccessRunnable implements Runnable {

  final UpdateDownloadListener owner;

  final String path;

  UpdateSuccessRunnable(UpdateDownloadListener owner, String path) {
    this.owner = owner;
    this.path = path;
  }

  @Override public void run() {
    if (owner.installLocal) {
      ApkInstaller.install(owner.activity.context, path);
    } else {
      owner.activity.installUpdate(owner.versionInfo, true);
    }
  }
}
