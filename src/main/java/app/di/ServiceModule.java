/*
 * Returns a new AddressFormConfig on every call to the static provideInstance method.
 */
package app.di;

import os.d_2;

public final class ServiceModule implements d_2 {
    public static AddressFormConfig provideInstance() {
        return new AddressFormConfig();
    }
}
