/*
 * Resolves and invokes methods by reflection, using names produced at run time. decodeInto turns
 * an encoded string into text one character at a time through two helper methods from
 * ReflectionCache, and decodeString builds short strings from bytes of the registry table.
 * invokeHidden packs two longs into one, converts the result through a Long method found by a
 * decoded name, gets a map from HandlerHolder and stores the converted value in it under another
 * decoded key. Static counters shared by all calls pick branches by parity, and failures from the
 * inner reflective calls are unwrapped to their cause before being rethrown unchecked.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class MethodCache {
    /**
     * Byte table read by decodeString; the static initializer replaces null with an empty array
     * before any counter is set.
     */
    public static byte[] registry = null;
    // Control-flow counters; their parity selects between equivalent branches.
    public static int decodeFlowState;
    public static int decodeFlowCounter;
    public static int invokeFlowState;
    public static int invokeFlowCounter;
    /**
     * Base of the per-character XOR key in decodeInto; each branch combines it with a further
     * constant before XORing it into the helper's result.
     */
    public static final long XOR_MASK;

    static {
        initializeNucleus();
        decodeFlowState = 0;
        decodeFlowCounter = 1;
        invokeFlowState = 0;
        invokeFlowCounter = 1;
        XOR_MASK = 7445712581095233752L;
    }

    // Combines both halves into one long, converts it through a Long method looked up by
    // decoded name and stores the result under a decoded key in the holder's map.
    public static void invokeHidden(long seed, long output) {
        try {
            invokeFlowState = (invokeFlowCounter + 57) % 128;
            // Shift binds tighter than XOR, so this is seed ^ (output << 32): the output's low 32
            // bits are XORed into the upper half, and seed's own upper bits stay in play. For
            // example, seed 5 and output 1 give 0x100000005.
            long combined = seed ^ output << 32;
            // The static field is only read; if the lookup fails, the exception reaches the outer
            // catch, which rethrows it.
            HiddenFieldHolder.class.getField("").get(null);
            invokeFlowCounter = (invokeFlowState + 115) % 128;
            Throwable failure;
            lookup: {
                Object converted;
                try {
                    Object[] args = {combined};
                    float length = PointF.length(0.0F, 0.0F);
                    // PointF.length(0, 0) is 0, so the sign term is 0 and the key is 51631.
                    int key = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 51631;
                    Object[] nameOut = new Object[1];
                    decodeInto("", key, nameOut);
                    String name = (String) nameOut[0];
                    Class[] types = {long.class};
                    // The decoded name must match a public static Long method that takes one long;
                    // that method is invoked with the combined value boxed.
                    Method method = Long.class.getMethod(name, types);
                    method.setAccessible(true);
                    converted = method.invoke(null, args);
                } catch (Throwable caught) {
                    failure = caught;
                    break lookup;
                }
                Object holder = HandlerHolder.class.getField("INSTANCE").get(null);
                Object map;
                try {
                    // HandlerHolder's INSTANCE is read first, and the method found here is called
                    // on it with no arguments; its result is then used as a Map.
                    Method method = HandlerHolder.class.getMethod("", null);
                    method.setAccessible(true);
                    map = method.invoke(holder, null);
                } catch (Throwable caught) {
                    failure = caught;
                    break lookup;
                }
                float length = PointF.length(0.0F, 0.0F);
                // As above, the sign term is 0, which gives 16927.
                int key = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 16927;
                Object[] keyOut = new Object[1];
                decodeInto("", key, keyOut);
                String entryKey = (String) keyOut[0];
                try {
                    Object[] entry = new Object[2];
                    entry[1] = converted;
                    entry[0] = entryKey;
                    // View.MeasureSpec.getSize(0) is 0, so the key is 29153. The name decoded from
                    // it is looked up on Map with two Object parameters and called with the
                    // decoded key first and the converted value second.
                    int putKey = View.MeasureSpec.getSize(0) + 29153;
                    Object[] putNameOut = new Object[1];
                    decodeInto("", putKey, putNameOut);
                    String putName = (String) putNameOut[0];
                    Class[] types = {Object.class, Object.class};
                    Method method = Map.class.getMethod(putName, types);
                    method.setAccessible(true);
                    method.invoke(map, entry);
                    return;
                } catch (Throwable caught) {
                    failure = caught;
                }
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is thrown when present and the caller sees the target's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static String decodeString(int index, short offset, int count) {
        // decodeInto calls this with all-zero arguments, which gives position 4 and length 1, and
        // the loop writes its single byte and returns before the table is read. For larger
        // lengths, every later byte adds table[position], so the table must reach index position +
        // length - 2. A positive count makes length negative, and the array allocation then
        // throws.
        int position = 4 - offset * 4;
        int length = 1 - count * 2;
        int value = index * 4 + 116;
        byte[] out = new byte[length];
        byte[] table = MethodCache.registry;
        int written;
        if (table == null) {
            value = length + value;
            position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            out[written] = (byte) value;
            if (next == length) {
                // The String(byte[], int) constructor uses 0 as the high byte of every character,
                // so each byte becomes one char from 0 to 255.
                return new String(out, 0);
            }
            value += table[position];
            position++;
            written = next;
        }
    }

    // Decodes each character through reflectively resolved helpers and stores the result in out[0].
    public static void decodeInto(String encoded, int seed, Object[] out) {
        try {
            char[] chars = encoded.toCharArray();
            DecoderState state = new DecoderState();
            state.seed = seed;
            int length = chars.length;
            long[] values = new long[length];
            // Works in two passes over the characters. The first pass turns each character into a
            // long through one helper and stores it XORed with a key; the second narrows each long
            // to a char. Neither loop increments state.index itself, so both rely on the second
            // helper, which is called with the state twice, to move it forward.
            state.index = 0;
            decodeFlowState = (MethodCache.decodeFlowCounter + 111) % 128;
            Throwable failure;
            while (true) {
                int index = state.index;
                if (index >= chars.length) {
                    char[] decoded = new char[length];
                    state.index = 0;
                    while (true) {
                        int position = state.index;
                        if (position >= chars.length) {
                            out[0] = new String(decoded);
                            return;
                        }
                        int step = decodeFlowState + 105;
                        MethodCache.decodeFlowCounter = step % 128;
                        // When step is even, the char is stored and the helper runs, and then a
                        // division by zero throws ArithmeticException, which the outer catch
                        // rethrows; only the odd path can finish the string.
                        if (step % 2 == 0) {
                            // (char)(int) keeps only the low 16 bits of the stored long.
                            decoded[position] = (char) (int) values[position];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.lookup(495480529);
                                if (method == null) {
                                    // For these inputs the Android calls return fixed values:
                                    // indexOf on an empty string is -1 and resolveOpacity(0, 0) is
                                    // 0. The fallback therefore resolves with start 60, count 1734
                                    // and marker 0, as every other fallback for this helper does.
                                    int start = 59 - TextUtils.indexOf("", '0');
                                    int count = 1734 - Drawable.resolveOpacity(0, 0);
                                    char marker = (char) KeyEvent.keyCodeFromString("");
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = ReflectionCache.resolve(start, count, marker, -1036792828, false,
                                            decodeString(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break;
                            }
                            int trap = 53 / 0;
                            continue;
                        }
                        decoded[position] = (char) (int) values[position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.lookup(495480529);
                            if (method == null) {
                                // Thread priorities run from -20 to 19, so priority + 20 shifted
                                // right by 6 is 0. lastIndexOf on an empty string is -1, and
                                // currentThreadTimeMillis is never below -1, so this again gives
                                // start 60, count 1734 and marker 0.
                                int start = 60 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                int count = 1733 - TextUtils.lastIndexOf("", '0', 0);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                char marker = (char) (1
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionCache.resolve(start, count, marker, -1036792828, false,
                                        decodeString(zero, zeroCopy, (byte) zeroCopy),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                    }
                    break;
                }
                // Each character takes one of two branches depending on the parity of step; the
                // branches differ only in how the fallback arguments and the XOR key are formed.
                int step = decodeFlowState + 73;
                MethodCache.decodeFlowCounter = step % 128;
                int parity = step % 2;
                long mask = MethodCache.XOR_MASK;
                Class<Integer> intType = int.class;
                if (parity == 0) {
                    char current = chars[index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        // The helper is taken from ReflectionCache by id and resolved only when it
                        // is absent; it receives the character code and then the state twice, and
                        // it must return a Long.
                        Object method = ReflectionCache.lookup(1142442855);
                        if (method == null) {
                            // getOffsetBefore with offset 0 returns 0, and getEdgeSlop() shifted
                            // right by 16 is 0 for small slops, so start is 64 and the marker is
                            // 29265.
                            method = ReflectionCache.resolve(64 - TextUtils.getOffsetBefore("", 0),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 464,
                                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 29265), -1683756622, false, "",
                                    new Class[]{intType, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    // Subtraction binds tighter than XOR, so the long is XORed with the mask plus
                    // 461071229536473586.
                    values[index] = longValue ^ mask - -461071229536473586L;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.lookup(495480529);
                        if (method == null) {
                            // normalizeMetaState(0) and Color.alpha(0) are both 0, and a packed
                            // child position is negative, so the sign term is -1 and the marker is
                            // 0; start 60 and count 1734 match the other fallbacks.
                            int start = 60 - KeyEvent.normalizeMetaState(0);
                            int count = 1734 - Color.alpha(0);
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            char marker = (char) (-1
                                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = ReflectionCache.resolve(start, count, marker, -1036792828, false,
                                    decodeString(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable caught) {
                        failure = caught;
                    }
                } else {
                    char current = chars[index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        Object method = ReflectionCache.lookup(1142442855);
                        if (method == null) {
                            int start = View.getDefaultSize(0, 0) + 64;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            // getDefaultSize(0, 0) is 0 and scroll friction is positive, so start
                            // is 64 and the marker is 29265, as in the other branch.
                            method = ReflectionCache.resolve(start,
                                    464 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) (29266 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                    -1683756622, false, "", new Class[]{intType, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    // Here the mask is first XORed with a second constant and then with the
                    // helper's result.
                    values[index] = longValue ^ (mask ^ 0xf999f228db536e0eL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.lookup(495480529);
                        if (method == null) {
                            // getTrimmedLength of an empty string is 0, getPackedPositionChild(0)
                            // is -1 for a group position, and makeMeasureSpec(0, 0) is 0, which
                            // gives start 60, count 1734 and marker 0.
                            int start = 60 - TextUtils.getTrimmedLength("");
                            int count = 1733 - ExpandableListView.getPackedPositionChild(0L);
                            char marker = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = ReflectionCache.resolve(start, count, marker, -1036792828, false,
                                    decodeString(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable caught) {
                        failure = caught;
                    }
                }
                break;
            }
            // Reached only when a reflective call inside the loops fails; the
            // InvocationTargetException wrapper is removed before the exception is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Called from the static initializer, so registry is an empty, non-null array from the moment
     * the class loads.
     */
    public static void initializeNucleus() {
        registry = new byte[]{};
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
