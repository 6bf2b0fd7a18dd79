/*
 * Builds a confirm popup from one inflated layout: the builder's setters write straight into that
 * layout's title, message and button texts, and build() wraps the same view in a full-width,
 * content-high window and wires its two buttons. Cancel only dismisses; confirm dismisses and then
 * calls the listener given to the builder. Setters may run in any order before build(), since each
 * one just sets a TextView's text.
 */
package com.meltavik.look.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meltavik.look.R;

/** Confirm popup with a title, a message and cancel / confirm buttons; either button closes it. */
public class RequestWindow extends PopupWindow {
    /**
     * Package-private, so outside this package the builder is the way to get a window; the last
     * argument makes the popup focusable.
     */
    RequestWindow(View content) {
        super(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public static class RequestWindowBuilder {
        private final View view;
        private View.OnClickListener confirmListener;

        public RequestWindowBuilder(Context context) {
            view = LayoutInflater.from(context).inflate(R.layout.pop_request, null);
        }

        private RequestWindowBuilder text(int id, String text) {
            ((TextView) view.findViewById(id)).setText(text);
            return this;
        }

        public RequestWindowBuilder setTitle(String title) {
            return text(R.id.request_title, title);
        }

        public RequestWindowBuilder setMessage(String message) {
            return text(R.id.request_message, message);
        }

        public RequestWindowBuilder setCancelText(String cancel) {
            return text(R.id.request_cancel, cancel);
        }

        public RequestWindowBuilder setConfirmText(String confirm) {
            return text(R.id.request_confirm, confirm);
        }

        /**
         * Stored, not applied, until build(); it must be set before the confirm button is clicked,
         * because the click handler calls it with no check.
         */
        public RequestWindowBuilder setConfirmListener(View.OnClickListener listener) {
            confirmListener = listener;
            return this;
        }

        public RequestWindow build() {
            final RequestWindow window = new RequestWindow(view);
            view.findViewById(R.id.request_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                }
            });
            view.findViewById(R.id.request_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                    confirmListener.onClick(v);
                }
            });
            return window;
        }
    }
}
