/*
 * Delays a CachedConfigurationProvider.f call until invoke. The key and owner are captured once in
 * the constructor, then passed owner first and key second on every call.
 */
package app.config;

import com.braze.configuration.CachedConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class CachedConfigLookupF implements Function0 {
    public final String $key;
    public final Object $owner;

    public CachedConfigLookupF(String key, Object owner) {
        this.$key = key;
        this.$owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String key = this.$key;
        return CachedConfigurationProvider.f(this.$owner, key);
    }
}
