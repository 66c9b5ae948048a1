/*
 * Wraps one LruCache of strings that holds at most 100 entries.
 */
package app.cache;

import android.util.LruCache;

public final class StringCache {

    public final LruCache<String, String> cache = new LruCache<>(100);

}
