/*
 * Listens for sensor events. For each event it appends the first three values, as a list, to
 * readings and counts latch down once, so a waiting thread can continue after the expected number
 * of callbacks. latch and readings both start null and must be assigned before the listener is
 * registered. Shared static counters change on every callback and pick branches by parity.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

public final class SensorCollector implements SensorEventListener {
    // Control-flow counters; their parity decides the trap branches below.
    public static int primaryFlowState;
    public static int secondaryFlowState = 1;
    public static int cpuTimeCacheCounter;
    public static int cpuTime;
    public CountDownLatch latch;
    public LinkedList<List<Float>> readings;

    // Refreshes the cached value only once every 7493607 calls.
    public static int getCpuTimeCached() {
        // Counter 0 refreshes the value, the next 7493606 calls reuse the cached value, and call
        // 7493607 refreshes again; the long CPU time in milliseconds is narrowed to int.
        int count = SensorCollector.cpuTimeCacheCounter;
        int remainder = count % 7493607;
        SensorCollector.cpuTimeCacheCounter = count + 1;
        if (remainder != 0) {
            return cpuTime;
        }
        return cpuTime = (int) android.os.Process.getElapsedCpuTime();
    }

    @Override
    public final void onAccuracyChanged(@Nullable Sensor sensor, int accuracy) {
        int state = SensorCollector.secondaryFlowState;
        int next = (state ^ 0x1d) + ((state & 0x1d) << 1);
        primaryFlowState = next % 128;
        if (next % 2 != 0) {
            int trap = 86 / 0;
        }
    }

    @Override
    public final void onSensorChanged(@Nullable SensorEvent event) {
        int state = SensorCollector.primaryFlowState;
        SensorCollector.secondaryFlowState = ((state & 9) + (state | 9)) % 128;
        // The countdown comes before the null check, so a null event still releases one count.
        latch.countDown();
        float[] floats;
        if (event != null) {
            int current = SensorCollector.primaryFlowState;
            int next = SensorCollector.secondaryFlowState = ((current & 0x63) + (current | 0x63)) % 128;
            floats = event.values;
            SensorCollector.primaryFlowState = (next + 117) % 128;
        } else {
            floats = null;
        }
        if (floats == null) {
            int next = SensorCollector.primaryFlowState + 77;
            SensorCollector.secondaryFlowState = next % 128;
            if (next % 2 == 0) {
                int trap = 83 / 0;
            }
            return;
        }
        // event.values must hold at least three entries; any extra entries are dropped.
        readings.add(CollectionsKt.listOf(new Float[]{floats[0], floats[1], floats[2]}));
        int current = SensorCollector.secondaryFlowState;
        int next = ((current | 0x2f) << 1) - (current ^ 0x2f);
        // Starting from primary 0 and secondary 1, a non-null event leaves secondary at 99, and 99
        // + 0x2f = 146 is even, so the method returns normally.
        SensorCollector.primaryFlowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
}
