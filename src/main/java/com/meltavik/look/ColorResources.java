/*
 * Resolves a ColorStateList for a resource id across Android versions and hands out drawables
 * through AppCompatDrawableManager. On API 23 and later it defers to Context; below that it checks
 * a per-Context cache, then inflates the resource XML with ColorInflater, caches a successful
 * result, and otherwise falls back to ContextCompat. Each cache entry keeps the Configuration it
 * was built under and is dropped once that changes. cacheLock guards the cache map and its arrays,
 * and a per-thread TypedValue is reused for type checks.
 */
package com.meltavik.look;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatDrawableManager;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

public final class ColorResources {

    /**
     * Each thread gets its own TypedValue, so isColorType can reuse one without allocating per
     * call and without threads overwriting each other's value.
     */
    private static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    /**
     * Keys are held weakly, so an entry goes away once its Context is otherwise unreachable; each
     * SparseArray maps resource id to its cached entry.
     */
    private static final WeakHashMap<Context, SparseArray<ColorCacheEntry>> colorCache
            = new WeakHashMap<>(0);
    /**
     * WeakHashMap and SparseArray are not thread-safe, so both the read and the write path lock
     * this object.
     */
    private static final Object cacheLock = new Object();

    public static ColorStateList getColorStateList(@NonNull final Context context, @ColorRes final int resId) {
        ColorStateList colorStateList;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            colorStateList = context.getColorStateList(resId);
        } else {
            // A hit only counts when the stored Configuration equals the current one; a stale
            // entry is removed and null is returned, which sends the call on to inflation.
            colorStateList = getCachedColorStateList(context, resId);

            if (colorStateList == null) {
                // Null comes back for plain color values and for failed inflation; only non-null
                // results are cached, so failures are tried again on the next call.
                colorStateList = loadColorStateListFromXml(context, resId);
                if (colorStateList != null) {
                    cacheColorStateList(context, resId, colorStateList);
                } else {
                    colorStateList = ContextCompat.getColorStateList(context, resId);
                }
            }
        }
        return colorStateList;
    }

    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int id) {
        return AppCompatDrawableManager.get().getDrawable(context, id);
    }

    @Nullable
    private static ColorStateList loadColorStateListFromXml(final Context context,
                                                            final int resId) {
        // Plain color values have no XML to parse, so they skip inflation and end up with
        // ContextCompat.
        if (!isColorType(context, resId)) {
            final Resources r = context.getResources();
            final XmlResourceParser parser = r.getXml(resId);

            try {
                // Any exception here is logged and swallowed, so the caller falls back to the
                // framework loader instead of failing.
                return ColorInflater.createFromXml(r, parser, context.getTheme());
            } catch (Exception e) {
                Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }
        return null;
    }

    @Nullable
    private static ColorStateList getCachedColorStateList(@NonNull final Context context,
                                                          @ColorRes final int resId) {
        synchronized (cacheLock) {
            final SparseArray<ColorCacheEntry> entries = colorCache.get(context);

            if (entries != null && entries.size() > 0) {
                final ColorCacheEntry entry = entries.get(resId);
                if (entry != null) {
                    // A change such as orientation or locale makes the Configurations unequal and
                    // invalidates the entry.
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        return entry.colorStateList;
                    } else {
                        entries.remove(resId);
                    }
                }
            }
        }
        return null;
    }

    private static void cacheColorStateList(@NonNull final Context context,
                                            @ColorRes final int resId, @NonNull final ColorStateList list) {
        synchronized (cacheLock) {
            SparseArray<ColorCacheEntry> entries = colorCache.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                colorCache.put(context, entries);
            }
            // append is fast for ascending keys but still places other keys correctly, and an
            // existing entry for the same id is replaced.
            entries.append(resId, new ColorCacheEntry(list, context.getResources().getConfiguration()));
        }
    }

    private static boolean isColorType(@NonNull final Context context, @ColorRes final int resId) {
        final Resources resources = context.getResources();
        final TypedValue value = getTypedValue();
        // resolveRefs is true, so a reference to another resource is followed before the type is
        // checked.
        resources.getValue(resId, value, true);
        // Colors stored as ints, in the ARGB8, RGB8, ARGB4 and RGB4 forms, fall in this range; a
        // file resource resolves to a string type and fails the check.
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    @NonNull
    private static TypedValue getTypedValue() {
        // Created lazily on the first use in each thread, then reused by that thread.
        TypedValue tv = typedValueCache.get();
        if (tv == null) {
            tv = new TypedValue();
            typedValueCache.set(tv);
        }
        return tv;
    }

    /**
     * Pairs an inflated list with the Configuration it was built under, which
     * getCachedColorStateList compares on every read.
     */
    private static class ColorCacheEntry {
        final ColorStateList colorStateList;
        final Configuration configuration;

        ColorCacheEntry(@NonNull final ColorStateList csl, @NonNull final Configuration config) {
            colorStateList = csl;
            configuration = config;
        }
    }

}
