/*
 * Runs a search when the editor fires an action, saving non-empty text to the search history
 * before starting the search.
 */
package com.meltavik.look.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.meltavik.look.db.help.SearchHelp;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        CharSequence s = v.getText();
        // Empty input is ignored, so neither the history nor a search sees a blank query.
        if (!TextUtils.isEmpty(s)) {
            SearchHelp.HELP.add(s.toString());
            activity.search(v.getText().toString());
        }
        // Returning false leaves the event unconsumed, so the default editor action still runs.
        return false;
    }
}
