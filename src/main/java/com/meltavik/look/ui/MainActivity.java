package com.meltavik.look.ui;

/**
 * The main screen.
 */
public class MainActivity extends BaseActivity {
}
