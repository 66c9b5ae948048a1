/*
 * Fetches two strings by invoking the same reflectively resolved static method, each time with a
 * different Function0 supplier. getFirstString passes a ResolverSession built on the
 * ResolverHolder, and getSecondString passes a StringSupplier built on the DeviceIdHasher. The
 * method's return is either a Result.Failure or the string itself. Both getters map a failure to
 * an empty string. Exceptions thrown inside the reflective call are unwrapped to their cause and
 * rethrown unchecked. Static counters here and in ResolverHolder and DeviceIdHasher are advanced
 * along each path.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import kotlin.Result;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ReflectiveStringProvider {
    public static int flowIndex;
    public static int flowCounter = 1;
    @NotNull
    public final AndroidIdReader provider;
    @NotNull
    public final ResolverHolder settings;
    @NotNull
    public final DeviceIdHasher config;

    public ReflectiveStringProvider(@NotNull AndroidIdReader androidIdReader, @NotNull ResolverHolder androidGoogleIdResolverHolder, @NotNull DeviceIdHasher advertisingInfoProviderHolder) {
        this.provider = androidIdReader;
        this.settings = androidGoogleIdResolverHolder;
        this.config = advertisingInfoProviderHolder;
    }

    @NotNull
    public final String getFirstString() {
        try {
            int counter = ReflectiveStringProvider.flowCounter;
            flowIndex = ((counter ^ 0x4f) + ((counter & 0x4f) << 1)) % 128;
            ResolverSession session = new ResolverSession(this.settings);
            Object nameInstance;
            Object invoked;
            try {
                // The arguments follow the six parameter types listed below, in order: long 0, two
                // false booleans, the supplier as a Function0, the int 7 and a null Object.
                Object[] args = new Object[6];
                args[5] = null;
                args[4] = 7;
                args[3] = session;
                args[1] = args[2] = Boolean.FALSE;
                args[0] = 0L;
                // The target method is resolved reflectively once and then cached
                Object method = MethodCache.get(373658851);
                nameInstance = "";
                if (method == null) {
                    // The seed, offset and length for MethodCache.resolve come from platform
                    // calls. getSecondString resolves with the same key 373658851, id 532045125
                    // and name argument, so both getters share one cached method.
                    char seed = (char) KeyEvent.getDeadChar(0, 0);
                    int offset = (ViewConfiguration.getTouchSlop() >> 8) + 52;
                    int length = 904 - TextUtils.getOffsetAfter("", 0);
                    // The parameter types are listed in the same order as the args array built
                    // above.
                    Class[] parameterTypes = new Class[6];
                    parameterTypes[0] = long.class;
                    Class<Boolean> booleanType = boolean.class;
                    Class<Integer> intType = int.class;
                    parameterTypes[1] = booleanType;
                    parameterTypes[2] = booleanType;
                    parameterTypes[3] = Function0.class;
                    parameterTypes[4] = intType;
                    parameterTypes[5] = Object.class;
                    method = MethodCache.resolve(seed, offset, length, 532045125, "D8871", parameterTypes);
                }
                // The receiver is null because the target is static.
                invoked = ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
                // Method.invoke wraps the callee's exception in an InvocationTargetException.
                // Rethrowing its cause brings out the original exception, and a throwable without
                // a cause is rethrown as it is.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            Result.Companion companion = Result.Companion;
            // On failure nameInstance keeps its initial empty string, so getFirstString returns ""
            // rather than null.
            if (invoked instanceof Result.Failure) {
                int holderCounter = ResolverHolder.flowCounter;
                int i = holderCounter + 55;
                ResolverHolder.flowIndex = i % 128;
                if (i % 2 == 0) {
                    int i1 = 77 / 0;
                }
                ResolverHolder.flowIndex = (((holderCounter | 0x2d) << 1) - (holderCounter ^ 0x2d)) % 128;
            } else {
                int holderIndex = ResolverHolder.flowIndex;
                ResolverHolder.flowCounter = ((holderIndex & 0x55) + (holderIndex | 0x55)) % 128;
                nameInstance = invoked;
            }
            // A successful result is cast directly to String, so any other type would raise
            // ClassCastException here.
            String value = (String) nameInstance;
            int i = ResolverHolder.flowIndex + 49;
            ResolverHolder.flowCounter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            int i1 = ReflectiveStringProvider.flowCounter + 95;
            flowIndex = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return value;
        } catch (Throwable thrown) {
            // Checked exceptions from the reflective call leave this method unchanged, even though
            // it has no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public final String getSecondString() {
        try {
            ReflectiveStringProvider.flowCounter = (ReflectiveStringProvider.flowIndex + 117) % 128;
            StringSupplier supplier = new StringSupplier(this.config);
            Object nameInstance;
            Object invoked;
            try {
                Object[] args = new Object[6];
                // Unlike in getFirstString, the fallback starts as null. The null check below
                // turns it into an empty string.
                nameInstance = null;
                args[5] = null;
                args[4] = 7;
                args[3] = supplier;
                args[1] = args[2] = Boolean.FALSE;
                args[0] = 0L;
                // The target method is resolved reflectively once and then cached
                Object method = MethodCache.get(373658851);
                if (method == null) {
                    // The seed is the sign of the minimum volume (-1, 0 or 1) cast to char. The
                    // offset and length also come from platform calls.
                    float minVolume = AudioTrack.getMinVolume();
                    char seed = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    int offset = 52 - Color.red(0);
                    int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 904;
                    Class[] parameterTypes = new Class[6];
                    parameterTypes[0] = long.class;
                    Class<Boolean> booleanType = boolean.class;
                    Class<Integer> intType = int.class;
                    parameterTypes[1] = booleanType;
                    parameterTypes[2] = booleanType;
                    parameterTypes[3] = Function0.class;
                    parameterTypes[4] = intType;
                    parameterTypes[5] = Object.class;
                    method = MethodCache.resolve(seed, offset, length, 532045125, "D8871", parameterTypes);
                }
                invoked = ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            Result.Companion companion = Result.Companion;
            if (invoked instanceof Result.Failure) {
                int i = DeviceIdHasher.flowCounter + 117;
                DeviceIdHasher.flowIndex = i % 128;
                if (i % 2 != 0) {
                    throw null;
                }
            } else {
                DeviceIdHasher.flowCounter = (DeviceIdHasher.flowIndex + 1) % 128;
                nameInstance = invoked;
            }
            String value = (String) nameInstance;
            int hasherIndex = DeviceIdHasher.flowIndex;
            DeviceIdHasher.flowCounter = ((hasherIndex & 0x77) + (hasherIndex | 0x77)) % 128;
            // Both a Result.Failure and a successful null result end here, so this getter returns
            // "" instead of null.
            if (value == null) {
                int index = ReflectiveStringProvider.flowIndex;
                ReflectiveStringProvider.flowCounter = ((index ^ 1) + ((index & 1) << 1)) % 128;
                value = "";
            }
            ReflectiveStringProvider.flowCounter = (ReflectiveStringProvider.flowIndex + 57) % 128;
            return value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // declared RuntimeException return type only lets callers write throw sneakyThrow(thrown).
        throw (T) thrown;
    }
}
