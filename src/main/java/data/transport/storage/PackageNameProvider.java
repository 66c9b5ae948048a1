/*
 * Provider that returns the package name of the injected context. It reads the context from
 * contextProvider on every get and rejects a null name with NullPointerException.
 */
package data.transport.storage;

import android.content.Context;

public final class PackageNameProvider implements so.b_2 {
    public final Ss.a_2<Context> contextProvider;

    public PackageNameProvider(Ss.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        String packageName = this.contextProvider.get().getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
