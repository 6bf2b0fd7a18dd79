/*
 * Download callbacks for one row of the downloading list. Each callback posts its work to the
 * activity's handler, so views are only touched when that handler runs it. Each callback then
 * either updates the row's state text, button icon, size text and progress bar, or reloads all
 * in-progress records from DownLoadHelp into the adapter. Progress updates apply only when the
 * reported url matches the url of the holder's info at the moment the post runs. The position
 * field only feeds log lines.
 */
package com.meltavik.look.ui;

import com.meltavik.look.R;
import com.meltavik.look.db.bean.DownloadVideoInfo;
import com.meltavik.look.db.help.DownLoadHelp;
import com.meltavik.look.download.DownloadError;
import com.meltavik.look.download.DownloadListener;
import com.meltavik.look.util.FileSizeUtils;

import java.io.File;
import java.util.List;

class DownloadingVideoProgressListener implements DownloadListener {
  final DownloadingVideoActivity.VideoHolder holder;

  final int position;

  DownloadingVideoProgressListener(DownloadingVideoActivity.VideoHolder holder, int position) {
    this.holder = holder;
    this.position = position;
  }

  @Override
  public void onProgress(String url, long current, long total) {
    // A null url is dropped before posting, because the equalsIgnoreCase call below would need a
    // non-null receiver.
    if(url != null) {
      holder.activity.handler.post(() -> {
        // The match is checked inside the posted block, so it compares against holder.info as it
        // stands when the handler runs.
        if(url.equalsIgnoreCase(holder.info.getFileUrl())) {
          holder.tv_state.setText("下载中");
          holder.iv_btn.setImageResource(R.drawable.ic_video_download_stop);
          if(holder.info.isHls()) {
            // For HLS, current is read as hundredths of a percent: 4250 shows "42.5%" and sets the
            // bar to 4250 / 100 = 42.
            holder.tv_size.setText(current / 100f + "%");
            holder.progressBar.setProgress((int) current / 100);
          } else {
            holder.tv_size.setText(FileSizeUtils.formatSize(current) + "/" + FileSizeUtils.formatSize(total));
            // Byte progress becomes a percentage: 30 MB of 120 MB gives 0.25 × 100 = 25. With
            // total 0, the float division gives Infinity or NaN, which the int cast turns into
            // Integer.MAX_VALUE or 0.
            holder.progressBar.setProgress((int) (current / (float) total * 100));
          }
        }
      });
    }
  }

  @Override
  public void onSuccess(String url, String message) {
    // Success does not touch this row; the whole in-progress list is reloaded into the adapter
    // instead.
    holder.activity.handler.post(() -> holder.activity.adapter.setData(DownLoadHelp.HELP.loadLoadingAll()));
  }

  @Override
  public void onFailure(String url, DownloadError error) {
    holder.activity.handler.post(() -> {
      // Only a network error keeps the row and shows the failed label with the start icon. Any
      // other error, including a null one, reloads the whole list.
      if(error != null && error.getErrorType() == DownloadError.ErrorType.NETWORK_ERROR) {
        holder.tv_state.setText("失败");
        holder.iv_btn.setImageResource(R.drawable.ic_video_download_start);
      } else {
        holder.activity.adapter.setData(DownLoadHelp.HELP.loadLoadingAll());
      }
    });
  }

  @Override
  public void onFileExist(String url, File file) {
    holder.activity.handler.post(() -> holder.activity.adapter.setData(DownLoadHelp.HELP.loadLoadingAll()));
  }

  @Override
  public void onPause() {
    holder.activity.handler.post(() -> {
      DownloadingVideoActivity.logger.log(" onPause= "+position);
      holder.tv_state.setText("暂停");
      holder.iv_btn.setImageResource(R.drawable.ic_video_download_start);
      holder.activity.adapter.setData(DownLoadHelp.HELP.loadLoadingAll());
    });
  }

  @Override
  public void onPending() {
    holder.activity.handler.post(()-> {
      holder.tv_state.setText("等待中");
      holder.iv_btn.setImageResource(R.drawable.ic_video_download_stop);
      // The list is loaded once and used twice: for the adapter and for the log line that joins
      // every record's download state.
      List<DownloadVideoInfo> list = DownLoadHelp.HELP.loadLoadingAll();
      holder.activity.adapter.setData(list);
      StringBuffer buffer = new StringBuffer();
      for(DownloadVideoInfo v : list) {
        buffer.append(""+v.getDownloadState());
      }
      DownloadingVideoActivity.logger.log("onPrepare="+position+"   "+buffer);
    });
  }
}
