/*
 * A full-width popup inflated from pop_update, whose root is cast to LinearLayout so that a
 * horizontal ProgressView can be inserted as its second child. The confirm, cancel and install
 * views each forward a tap to the listener given through their setter. The ProgressView reaches
 * the window's install view, so each progress update also shows or hides the install button.
 */
package com.meltavik.look.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.meltavik.look.R;

/** Update popup: later / update buttons, the download progress, and install once it is complete. */
public class QYUpdateWindow extends PopupWindow {
    public final ProgressView mUpdateProgress;
    private final View install;

    public QYUpdateWindow(Context context) {
        // The final true makes the popup focusable.
        super(LayoutInflater.from(context).inflate(R.layout.pop_update, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        install = getContentView().findViewById(R.id.update_install);
        mUpdateProgress = new ProgressView(context);
        ((LinearLayout) getContentView()).addView(mUpdateProgress, 1);
    }

    public void setConfirmListener(final UpdateConfirmListener listener) {
        getContentView().findViewById(R.id.update_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });
    }

    public void setDismissListener(final UpdateDismissListener listener) {
        getContentView().findViewById(R.id.update_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDismiss();
            }
        });
    }

    public void setInstallListener(final UpdateInstallListener listener) {
        install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInstall();
            }
        });
    }

    /** Download progress in percent; at 100 the install button shows. */
    public class ProgressView extends ProgressBar {
        /**
         * Uses the platform's horizontal progress style, whose default maximum of 100 matches the
         * percent values.
         */
        ProgressView(Context context) {
            super(context, null, android.R.attr.progressBarStyleHorizontal);
        }

        public void setProgress(float progress) {
            // The float is truncated, so 99.9 shows as 99 and keeps the install button hidden;
            // only 100 or more reveals it, and any lower value hides it again.
            setProgress((int) progress);
            install.setVisibility(progress >= 100 ? View.VISIBLE : View.GONE);
        }
    }

    public interface UpdateConfirmListener {
        void onConfirm();
    }

    public interface UpdateDismissListener {
        void onDismiss();
    }

    public interface UpdateInstallListener {
        void onInstall();
    }
}
