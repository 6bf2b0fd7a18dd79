/*
 * A TextView card for an app: each text setter stores one field and rebuilds the whole text from
 * the app_card string with the name, type name, download count and title, so fields not yet set
 * are passed as null or 0. The setters return this so calls can be chained, and close hides the
 * card with GONE.
 */
package com.meltavik.look.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.meltavik.look.R;

/**
 * A recommended app's card; tapping it downloads the app, and it closes then.
 */
public class AdAppView extends TextView {
    private String name;
    private String typeName;
    private String title;
    private int downloadNum;

    public AdAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void close() {
        setVisibility(GONE);
    }

    /** The card is drawn one way, whatever the style. */
    public AdAppView setStyle(int style) {
        return this;
    }

    /** Loads the app's icon to the card's left. */
    public AdAppView setIcon(String url) {
        // The 96 by 96 target asks Glide for that pixel size; the icon becomes the left compound
        // drawable only when the load finishes, after setIcon has returned, and nothing is set if
        // the load fails.
        Glide.with(getContext()).load(url).into(new SimpleTarget<GlideDrawable>(96, 96) {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
            }
        });
        return this;
    }

    public AdAppView setName(String name) {
        this.name = name;
        return showText();
    }

    public AdAppView setDownloadNum(int downloadNum) {
        this.downloadNum = downloadNum;
        return showText();
    }

    public AdAppView setTypeName(String typeName) {
        this.typeName = typeName;
        return showText();
    }

    public AdAppView setTitle(String title) {
        this.title = title;
        return showText();
    }

    private AdAppView showText() {
        setText(getContext().getString(R.string.app_card, name, typeName, downloadNum, title));
        return this;
    }
}
