package app.lazy;

import app.typeinfo.AdapterRegistry;
import app.typeinfo.ParameterizedTypes;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListTypeSupplier implements Function0 {

    /**
     * Each call builds a new registry and asks it for the adapter for List<String>.
     */
    @Override
    public final Object invoke() {
        AdapterRegistry.Builder builder = new AdapterRegistry.Builder();
        return new AdapterRegistry(builder).adapter(
                ParameterizedTypes.newParameterizedType(List.class, String.class));
    }
}
