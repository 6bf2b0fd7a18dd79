/*
 * Shows three quality options and stores the tapped option's index as the chosen quality. The
 * saved value is read on create to mark one option selected, and each tap saves a new index and
 * moves the selection to it.
 */
package com.meltavik.look.ui;

import android.os.Bundle;
import android.view.View;

import com.meltavik.look.AppContext;
import com.meltavik.look.R;

import butterknife.ButterKnife;

/** Picks the playback quality, stored as "sp_key_quality": 0 标清, 1 高清, 2 超清. */
public class QltActivity extends BaseActivity {
    static final String KEY_QUALITY = "sp_key_quality";
    View[] mOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qlt);
        ButterKnife.bind(this);
        // With nothing saved yet, option 1 starts selected.
        showQuality(AppContext.getInt(KEY_QUALITY, 1));
    }

    void onBack(View view) {
        finish();
    }

    void onClick(View view) {
        for (int i = 0; i < mOptions.length; i++) {
            // Matched by identity, so the saved value is the view's position in mOptions as set up
            // by the binding.
            if (mOptions[i] == view) {
                AppContext.putInt(KEY_QUALITY, i);
                showQuality(i);
            }
        }
    }

    void showQuality(int quality) {
        for (int i = 0; i < mOptions.length; i++) {
            // Exactly one option is selected for indexes 0 to 2; any other value leaves all of
            // them unselected.
            mOptions[i].setSelected(i == quality);
        }
    }
}
