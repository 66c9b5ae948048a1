/*
 * Reduces a list of SignalData entries to one number: either the end-minus-start span of the entry
 * with the greatest endTime, or how many entries carry a non-null message. dispatchSpan picks one
 * of the two from its integer arguments and returns the result boxed as a Number. Every method
 * also steps the shared stateIndex and stateCounter by additions modulo 128, and several checks
 * throw when a sum has a particular parity, so the starting values of these fields decide whether
 * a call completes.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SpanCalculator {
    public static int stateIndex;
    public static int stateCounter = 1;

    // Span of the entry with the greatest end time (end minus start), or 0 when unavailable.
    public static final long computeSpan(List<SignalData> list) {
        Iterator<SignalData> iterator = list.iterator();
        boolean hasNext = iterator.hasNext();
        Number span = null;
        Object latest;
        // An empty list skips the search; from stateIndex 0 the step is 39, which is odd, so no
        // exception is thrown and 0 is returned.
        if (!hasNext) {
            int index = stateIndex;
            int next = (index ^ 0x27) + ((index & 0x27) << 1);
            stateCounter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            latest = null;
        } else {
            latest = iterator.next();
            if (!iterator.hasNext()) {
                int index = stateIndex;
                stateIndex = ((stateCounter = (((index | 0x35) << 1) - (index ^ 0x35)) % 128) + 25) % 128;
            } else {
                // A null endTime counts as 0 in the comparison.
                Number end = ((SignalData) latest).endTime;
                long maxEnd;
                if (end != null) {
                    int next = stateIndex + 75;
                    stateCounter = next % 128;
                    if (next % 2 == 0) {
                        maxEnd = end.longValue();
                        int trap = 40 / 0;
                    } else {
                        maxEnd = end.longValue();
                    }
                } else {
                    stateCounter = (stateIndex + 83) % 128;
                    maxEnd = 0L;
                }
                int index = stateIndex;
                // stateCounter becomes stateIndex + 101 mod 128, and the loop never changes it;
                // from stateIndex 0 every non-null candidate tests 101 + 115 = 216, which is even,
                // so nothing is thrown.
                stateCounter = (((index | 0x65) << 1) - (index ^ 0x65)) % 128;
                do {
                    Object candidate = iterator.next();
                    Number candidateEnd = ((SignalData) candidate).endTime;
                    long candidateEndValue;
                    if (candidateEnd != null) {
                        int next = stateCounter + 115;
                        stateIndex = next % 128;
                        if (next % 2 != 0) {
                            candidateEndValue = candidateEnd.longValue();
                            int trap = 83 / 0;
                        } else {
                            candidateEndValue = candidateEnd.longValue();
                        }
                    } else {
                        candidateEndValue = 0L;
                    }
                    // Only a strictly greater end replaces the leader, so ties keep the earliest
                    // entry; for ends 5, 9 and 9 the second entry is chosen.
                    if (maxEnd < candidateEndValue) {
                        latest = candidate;
                        maxEnd = candidateEndValue;
                    }
                } while (iterator.hasNext());
                int indexAfter = stateIndex;
                stateCounter = ((indexAfter & 0x17) + (indexAfter | 0x17)) % 128;
            }
        }
        SignalData entry = (SignalData) latest;
        if (entry != null) {
            int counter = stateCounter;
            stateIndex = (((counter | 0x47) << 1) - (counter ^ 0x47)) % 128;
            // The span needs both times, and a missing one leaves span null so 0 is returned;
            // nothing orders them, so end 9 with start 4 gives 5 and with start 12 gives -3.
            Number end = entry.endTime;
            if (end != null) {
                long endValue = end.longValue();
                Number start = entry.startTime;
                if (start != null) {
                    stateIndex = (stateCounter + 109) % 128;
                    span = endValue - start.longValue();
                } else {
                    stateIndex = (stateCounter + 21) % 128;
                }
            } else {
                int index = stateIndex;
                stateCounter = (((index | 0x13) << 1) - (index ^ 0x13)) % 128;
            }
            if (span != null) {
                return span.longValue();
            }
        }
        return 0L;
    }

    // Counts the entries that carry a message.
    public static final int countWithLabel(List<SignalData> list) {
        int index = stateIndex;
        int next = ((index | 0x51) << 1) - (index ^ 0x51);
        // The first step is stateIndex + 81, and it must be odd; from 0 it is 81.
        stateCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        int count = 0;
        if (list != null && list.isEmpty()) {
            int indexEmpty = stateIndex;
            stateCounter = (((indexEmpty | 0x31) << 1) - (indexEmpty ^ 0x31)) % 128;
            return 0;
        }
        Iterator<SignalData> iterator = list.iterator();
        stateIndex = (stateCounter + 19) % 128;
        while (iterator.hasNext()) {
            int counter = stateCounter;
            // Each entry adds 17 to stateCounter for this check, and an odd sum throws; entries
            // with a null message leave stateCounter unchanged.
            int step = (counter & 0x11) + (counter | 0x11);
            stateIndex = step % 128;
            if (step % 2 != 0) {
                String message = iterator.next().message;
                throw null;
            }
            if (iterator.next().message != null) {
                int advanced = stateIndex + 35;
                int reduced = advanced % 128;
                // While stateCounter is odd, step is even and advanced is odd, so each labelled
                // entry adds exactly 1; from stateIndex 0 the values are 81, 98, 133, and
                // stateCounter becomes 5.
                stateCounter = reduced;
                if (advanced % 2 == 0) {
                    count = ((count | 0x23) << 1) - (count ^ 0x23);
                    if (count >= 0) {
                        continue;
                    }
                } else {
                    count = (count | 1) + (count & 1);
                    // A negative count means the int overflowed, and Kotlin's throwCountOverflow
                    // is raised.
                    if (count >= 0) {
                        continue;
                    }
                }
                reduced += 85;
                stateIndex = reduced % 128;
                if (reduced % 2 != 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        return count;
    }

    // Selects between the span and the labelled count for the list in args[0].
    public static Number dispatchSpan(Object[] args, int seed, int mask, int selector, int offset, int flags, int factor) {
        int notFlags = ~flags;
        int notSeed = ~seed;
        // seedOnly | flagsOnly equals seed ^ flags; mixA is (mask & flags) | (seed ^ flags), mixB
        // is seed & flags & ~mask, and mixC is (flags & ~mask) | (seed ^ flags), and they feed
        // only the selector arithmetic.
        int seedOnly = ~(notSeed | flags);
        int flagsOnly = ~(notFlags | seed);
        int mixA = ~(~mask | notFlags) | seedOnly | flagsOnly;
        int mixB = ~(notSeed | notFlags | mask);
        int mixC = ~(mask | notFlags) | (seedOnly | flagsOnly);
        int combined = OpaqueMath.Combine.evaluate(selector, 1687666023, 2052055731 * factor + (seed + flags + offset));
        // A Select result other than 1 leads to countWithLabel, whose int is boxed as Integer; 1
        // leads to computeSpan, boxed as Long. args[0] must be a List of SignalData.
        if (OpaqueMath.Select.evaluate(combined, -2088042496,
                selector * 1023530015 + (factor * 706030027 + (offset * 1533266057
                + (mixC * 400 + (mixB * -1200 + (mixA * -800 + (flags * 1533266457 + (seed * 1533266457 + 1248777597))))))),
                1434255360,
                2121465856 * combined + (-741212160 * selector + (632946688 * factor + (2019426304 * offset + (308769040 * mixC
                + (-926307120 * mixB + (-617538080 * mixA + (-1966771951 * flags + (seed * -1966771951 + 1000013824)))))))))
                != 1) {
            List list = (List) args[0];
            int index = stateIndex;
            int next = (index & 0x2f) + (index | 0x2f);
            stateCounter = next % 128;
            // The step is stateIndex + 47; an even value counts the list and then throws
            // NullPointerException.
            if (next % 2 == 0) {
                countWithLabel(list);
                throw null;
            }
            return countWithLabel(list);
        }
        List list = (List) args[0];
        int next = stateIndex + 91;
        stateCounter = next % 128;
        long span;
        // stateIndex + 91 must be odd for the span to be returned; from 0 it is 91.
        if (next % 2 == 0) {
            span = computeSpan(list);
            int trap = 64 / 0;
        } else {
            span = computeSpan(list);
        }
        return span;
    }
}
