/*
 * Puts a new EntryCache.Slot under the given key in the caller's map.
 */
package app.registry;

import keys.RegistryKey;

import java.util.HashMap;

public final class KeyRegistry {
    public static void addEntry(HashMap map, RegistryKey key) {
        // Replaces any slot already stored under an equal key.
        map.put(key, new EntryCache.Slot());
    }
}
