/*
 * Hosts a HomeRecFragment for the "man" channel inside fl_container, and onBack, wired by
 * ManMovieActivity_ViewBinding, closes the screen.
 */
package com.meltavik.look.ui;

import android.os.Bundle;
import android.view.View;

import com.meltavik.look.R;
import com.meltavik.look.ui.fragment.nav.HomeRecFragment;

import butterknife.ButterKnife;

/**
 * The "man" channel feed on its own screen, with a back button.
 */
public class ManMovieActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_man_movie);
        ButterKnife.bind(this);
        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores the earlier one and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, HomeRecFragment.newInstance("man")).commit();
        }
    }

    void onBack(View view) {
        finish();
    }
}
