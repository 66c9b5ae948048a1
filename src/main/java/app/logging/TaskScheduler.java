/*
 * Keeps logging state meant for use from several threads: sink and observer lists that can be read
 * while they change, a logger tagged with this class's simple name, and one LogEntry per thread.
 */
package app.logging;

import app.logging2.PrefixedLogger;

import telemetry2.InternalLogger;

import timing.TimeSource;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class TaskScheduler {
    public final PrefixedLogger logWriter;
    /**
     * Copy-on-write lists let threads iterate while others add or remove, at the cost of copying
     * the array on each change.
     */
    public final CopyOnWriteArrayList sinks;
    public final CopyOnWriteArrayList observers;
    public final ThreadLocalQueue buffers;

    public TaskScheduler(InternalLogger internalLogger) {
        this.sinks = new CopyOnWriteArrayList();
        this.observers = new CopyOnWriteArrayList();
        String simpleName = TaskScheduler.class.getSimpleName();
        this.logWriter = new PrefixedLogger(simpleName, internalLogger);
        new scheduling.Scheduler(this.logWriter, 1, TimeUnit.SECONDS);
        this.buffers = new ThreadLocalQueue();
    }

    /**
     * Gives each thread its own LogEntry, created on that thread's first get().
     */
    public static final class ThreadLocalQueue extends ThreadLocal {
        @Override
        public final Object initialValue() {
            LogEntry entry = new LogEntry();
            new ArrayDeque();
            return entry;
        }
    }

    static {
        // Result is unused; the conversion is only evaluated during class initialization.
        TimeUnit.SECONDS.toMillis(TimeSource.DEFAULT.seconds);
    }
}
