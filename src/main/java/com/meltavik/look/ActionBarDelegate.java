/*
 * Abstract contract for an action bar or action mode: subclasses supply title, subtitle, custom
 * view, menu and inflater access plus invalidate and finish, while the base class keeps a
 * free-form tag and a selectable flag. ActionModeCallback receives the delegate at create,
 * prepare, item-click and destroy time.
 */
package com.meltavik.look;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionBarDelegate{

    private boolean selectable;
    private Object tag;
    public void setTag(Object tag) { this.tag = tag; }
    public Object getTag() { return tag; }
    abstract public void setTitleRes(final int resId);
    abstract public void setCustomView(final View view);
    abstract public void setTitle(CharSequence title);
    abstract public Menu getMenu();
    abstract public void setSubtitleRes(final int resId);
    abstract public void setSubtitle(CharSequence subtitle);
    abstract public void invalidate();
    abstract public void finish();
    abstract public CharSequence getTitle();
    abstract public CharSequence getSubtitle();
    abstract public View getCustomView();
    public void setSelectable(boolean selectable) { this.selectable = selectable; }
    public boolean isSelectable() { return selectable; }
    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean isDefaultVisible(){return false;}

    abstract public MenuInflater getMenuInflater();


    /**
     * Each callback method receives the delegate it concerns, so one callback object can be passed
     * to several delegates.
     */
    public interface ActionModeCallback {
        boolean onCreateActionMode(ActionBarDelegate mode, Menu menu);
        boolean onPrepareActionMode(ActionBarDelegate mode, Menu menu);
        boolean onActionItemClicked(ActionBarDelegate mode, MenuItem item);
        void onDestroyActionMode(ActionBarDelegate mode);
    }

}
