/*
 * Shows a tip in a focusable full-width popup whose text is set once in the constructor, while the
 * caller decides what the open button does.
 */
package com.meltavik.look.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meltavik.look.R;

/** Popup that shows a Taobao tip with a button to act on it. */
public class TaoBaoTipsWindows extends PopupWindow {
    public TaoBaoTipsWindows(Context context, String tips) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_taobao_tips, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ((TextView) getContentView().findViewById(R.id.tips_text)).setText(tips);
    }

    /**
     * Replaces any earlier listener on the open button; nothing here dismisses the popup, so the
     * listener must do that if it should close.
     */
    public void setTipsClickListener(View.OnClickListener listener) {
        getContentView().findViewById(R.id.tips_open).setOnClickListener(listener);
    }
}
