/*
 * Supplies a Moshi JSON adapter for List<String>. Each invoke builds a fresh Moshi instance and
 * asks it for the adapter of that parameterized type.
 */
package app.lazy;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListTypeSupplier implements Function0 {

    @Override
    public final Object invoke() {
        Moshi.Builder builder = new Moshi.Builder();
        return builder.build().adapter(
                Types.newParameterizedType(List.class, String.class));
    }
}
