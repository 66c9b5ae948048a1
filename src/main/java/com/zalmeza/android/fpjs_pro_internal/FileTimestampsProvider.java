/*
 * Runs an external command on a path through ProcessOutputReader and parses three timestamp values
 * from its output into a FileTimestamps, returning either that success or the failure that stopped
 * it. Every call advances static counters that all instances share, along with TimestampParser's
 * own counters, and their parity picks branches, so the path taken depends on all earlier calls. A
 * separate call-count cache holds the runtime's maximum memory.
 */
package com.zalmeza.android.fpjs_pro_internal;

import com.zalmeza.android.fpjs_pro.raw_signal_providers.file_timestamps.FileTimestamps;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class FileTimestampsProvider {
    public static int maxMemoryCallCount;
    public static int cachedMaxMemory;
    // Control-flow counters; their parity decides the trap branches below.
    public static int primaryFlowState;
    public static int secondaryFlowState = 1;
    @NotNull
    public final TimestampParser reader;

    public FileTimestampsProvider(@NotNull TimestampParser reader) {
        this.reader = reader;
    }

    // Refreshes the cached value only once every 7970297 calls.
    public static int getCachedMaxMemory() {
        int count = FileTimestampsProvider.maxMemoryCallCount;
        // With the counter at 0 the first call refreshes; calls 1 through 7970296 return the
        // cached value, and call 7970297 refreshes again. The long from maxMemory is narrowed to
        // int, which keeps only its low 32 bits.
        int remainder = count % 7970297;
        FileTimestampsProvider.maxMemoryCallCount = count + 1;
        if (remainder != 0) {
            return cachedMaxMemory;
        }
        return cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
    }

    @NotNull
    public final Result2<FileTimestamps, Throwable> readTimestamps(@NotNull String path) {
        FileTimestampsProvider.primaryFlowState = (FileTimestampsProvider.secondaryFlowState + 77) % 128;
        // The command text comes from Strings.Command, and the path is passed as its only
        // argument.
        Result2 result = ProcessOutputReader.read(CollectionsKt.listOf(new String[]{Strings.Command.INSTANCE.getValue(), path}));
        if (result instanceof Success) {
            int state = FileTimestampsProvider.primaryFlowState;
            // (a ^ b) + ((a & b) << 1), (a & b) + (a | b) and ((a | b) << 1) - (a ^ b) all equal a
            // + b, so this adds 0x7d (125). Starting from secondary 1, primary becomes 78 above
            // and secondary becomes (78 + 125) % 128 = 75 here.
            FileTimestampsProvider.secondaryFlowState = ((state ^ 0x7d) + ((state & 0x7d) << 1)) % 128;
            String processOutput = (String) ((Success) result).value;
            TimestampParser parser = this.reader;
            ResultResolver resolver = new ResultResolver<>(0);
            Result2 timestampsResult;
            parsing: {
                try {
                    // Each key is parsed separately and resolve unwraps its result as a Number.
                    // Arguments are evaluated left to right, so the first failure throws
                    // LightweightException and the later keys are never parsed.
                    FileTimestamps timestamps = new FileTimestamps(((Number) resolver.resolve(TimestampParser.parseTimestamp(parser, processOutput,
                            Strings.FirstTimestampKey.INSTANCE.getValue()))).longValue(),
                            ((Number) resolver.resolve(TimestampParser.parseTimestamp(parser, processOutput, Strings.SecondTimestampKey.INSTANCE.getValue()))).longValue(),
                            ((Number) resolver.resolve(TimestampParser.parseTimestamp(parser, processOutput, Strings.ThirdTimestampKey.INSTANCE.getValue()))).longValue());
                    timestampsResult = new Success<>(timestamps);
                } catch (LightweightException exception) {
                    // The resolver keeps the failed result that interrupted parsing.
                    timestampsResult = resolver.pending;
                    if (timestampsResult == null) {
                        TimestampParser.primaryFlowState = (TimestampParser.secondaryFlowState + 65) % 128;
                        // If the resolver holds no pending result, the method returns null instead
                        // of a Result2.
                        timestampsResult = null;
                    }
                    int parserState = TimestampParser.secondaryFlowState;
                    TimestampParser.primaryFlowState = ((parserState & 0x41) + (parserState | 0x41)) % 128;
                    break parsing;
                }
                TimestampParser.primaryFlowState = (TimestampParser.secondaryFlowState + 29) % 128;
            }
            int counter = FileTimestampsProvider.secondaryFlowState;
            int next = (counter & 0x71) + (counter | 0x71);
            FileTimestampsProvider.primaryFlowState = next % 128;
            // Continuing the example, 75 + 0x71 = 188, so primary becomes 60 and the even sum lets
            // the result return; an odd sum throws NullPointerException instead.
            if (next % 2 != 0) {
                throw null;
            }
            return timestampsResult;
        }
        // Any Result2 other than Success or Failure ends in NoWhenBranchMatchedException.
        if (!(result instanceof Failure)) {
            throw new NoWhenBranchMatchedException();
        }
        int counter = FileTimestampsProvider.secondaryFlowState;
        int state = ((counter & 0x69) + (counter | 0x69)) % 128;
        FileTimestampsProvider.primaryFlowState = state;
        int next = ((state | 0x13) << 1) - (state ^ 0x13);
        FileTimestampsProvider.secondaryFlowState = next % 128;
        // Starting from secondary 1, this gives state 106 and next 125, which is odd, so the
        // failure is returned unchanged; an even next divides by zero and throws
        // ArithmeticException.
        if (next % 2 == 0) {
            int trap = 80 / 0;
        }
        return result;
    }
}
