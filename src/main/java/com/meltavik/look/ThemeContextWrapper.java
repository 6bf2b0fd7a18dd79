package com.meltavik.look;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.support.annotation.RestrictTo;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;

/**
 * Provides ability to wrap context for {@link android.view.LayoutInflater layout inflating}
 * with custom {@link android.content.res.Resources.Theme theme}. {@link ThemeContextWrapper}
 * will provide resources from base context and custom theme for it.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ThemeContextWrapper extends ContextWrapper {
    private @StyleRes
    int themeResId;
    private Resources.Theme theme;

    private LayoutInflater layoutInflater;

    public ThemeContextWrapper(Context base, @StyleRes int themeResId) {
        super(base);
        this.themeResId = themeResId;
    }

    public ThemeContextWrapper(Context base, Resources.Theme theme) {
        super(base);
        this.theme = theme;
    }

    /**
     * Set the base theme for this context.  Note that this should be called
     * before any views are instantiated in the Context (for example before
     * calling {@link android.app.Activity#setContentView} or
     * {@link LayoutInflater#inflate}).
     *
     * @param resid The style resource describing the theme.
     */
    @Override
    public void setTheme(int resid) {
        // Setting the same id again is ignored, so the style is not reapplied.
        if (this.themeResId != resid) {
            themeResId = resid;
            // initTheme applies the new style on top of the existing theme object rather than
            // starting a fresh one.
            initTheme();
        }
    }

    /**
     * @return The theme resource ID.
     */
    public int getThemeResId() {
        return themeResId;
    }

    @Override
    public Resources.Theme getTheme() {
        // A theme given to the constructor is returned as is, with no style applied until setTheme
        // changes the id.
        if (theme != null) {
            return theme;
        }
        // Zero means no style was given, so AppCompat Light is used.
        if (themeResId == 0) {
            themeResId = android.support.v7.appcompat.R.style.Theme_AppCompat_Light;
        }
        initTheme();
        return theme;
    }

    @Override
    public Object getSystemService(String name) {
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (layoutInflater == null) {
                // The inflater is cloned into this context so inflated views resolve attributes
                // from this theme. It is created once and reused.
                layoutInflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
            }
            return layoutInflater;
        }
        return getBaseContext().getSystemService(name);
    }

    /**
     * Called by {@link #setTheme} and {@link #getTheme()} to apply a theme
     * resource to the current Theme object.  Can override to change the
     * default (simple) behavior.
     *
     * @param theme   The Theme object being modified.
     * @param resId   The theme style ID.
     * @param first   Set to true if this is the first time a style is being
     *                applied to <var>theme</var>.
     */
    protected void onApplyThemeResource(Resources.Theme theme, int resId, boolean first) {
        // Passing true lets the style override attributes already set in the theme.
        theme.applyStyle(resId, true);
    }

    /**
     * Generate {@link #theme} based on {@link #themeResId} that will be later applied to
     * {@link #getTheme()}
     */
    private void initTheme() {
        boolean first = theme == null;
        if (first) {
            // The new theme starts as a copy of the base context's theme, and the style is then
            // layered over it.
            theme = getResources().newTheme();
            Resources.Theme thm = getBaseContext().getTheme();
            if (thm != null) {
                theme.setTo(thm);
            }
        }
        onApplyThemeResource(theme, themeResId, first);
    }

    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }
}
