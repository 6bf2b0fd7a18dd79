/*
 * Null-safe emptiness check: a null collection counts as empty, and so does one of size zero.
 */
package com.meltavik.look;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.size() == 0;
    }
}
