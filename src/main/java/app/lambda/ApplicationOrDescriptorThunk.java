/*
 * Wraps one captured object as a no-argument function with three branches chosen by selector. An
 * Application goes to getMessageVersion.m2. A Function1 is sent a new w2_2 built with 1. A
 * PluginGeneratedSerialDescriptor has its type-parameter descriptors collected into a list that is
 * handed to mu.A0_2.b.
 */
package app.lambda;

import app.lambda.getMessageVersion;

import app.ui.content.w2_2;

public final class ApplicationOrDescriptorThunk implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final java.lang.Object captured;

    public ApplicationOrDescriptorThunk(java.lang.Object arg0, int sel) {
        this.selector = sel;
        this.captured = arg0;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (this.selector) {
            case 0: return getMessageVersion.m2((android.app.Application) this.captured);
            case 1:
                kotlin.jvm.functions.Function1<w2_2, kotlin.Unit> function1 = (kotlin.jvm.functions.Function1<w2_2, kotlin.Unit>) this.captured;
                w2_2 value = new w2_2(1);
                function1.invoke(value);
                return kotlin.Unit.INSTANCE;
            default:
                // Field b may be null, and in that case no serializers are read.
                mu.M_2 pluginSerializer = ((kotlinx.serialization.internal.PluginGeneratedSerialDescriptor) this.captured).b;
                java.util.List<kotlinx.serialization.descriptors.SerialDescriptor> arrayList = null;
                // With no plugin serializer, or when it returns no array, arrayList stays null, so
                // mu.A0_2.b receives null rather than an empty list.
                kotlinx.serialization.KSerializer[] serializers = pluginSerializer != null ? pluginSerializer.typeParametersSerializers() : null;
                if (serializers != null) {
                    // Sized to the serializer count and filled in array order, so three
                    // type-parameter serializers give a three-element list of their descriptors.
                    arrayList = new java.util.ArrayList<>(serializers.length);
                    for (kotlinx.serialization.KSerializer serializer : serializers) {
                        arrayList.add(serializer.getDescriptor());
                    }
                }
                return mu.A0_2.b(arrayList);
        }
    }
}
