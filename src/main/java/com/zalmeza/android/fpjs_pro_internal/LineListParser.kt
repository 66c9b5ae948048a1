/*
 * Turns a Result holding a list of strings into a Signal under one fixed key. On Success, each
 * string goes through a regex step, is split into lines, has its blank lines dropped and is
 * rejoined. Any Throwable raised there becomes a Failure, and a Failure, whether passed in or
 * caught, yields a Signal.Error of kind FAILED with no payload. Two shared counters are stepped
 * modulo 128 throughout, and their parity checks can throw.
 */
package com.zalmeza.android.fpjs_pro_internal

object LineListParser {
    // Scrambled state counters
    @JvmField
    var lastState = 0

    @JvmField
    var nextState = 1

    /**
     * This is read once when the object initializes, so every Signal built here carries the same
     * key.
     */
    @JvmField
    val key: String = StringTable.LineListKey.INSTANCE.value()

    @JvmStatic
    fun parse(result: Result<out List<String>, out Throwable>): Signal<List<String>> {
        var outcome: Any = result
        val seed = nextState + 93
        var step = seed % 128
        lastState = step
        if (seed % 2 != 0) {
            92 / 0
        }
        if (outcome is Success<*>) {
            nextState = ((step xor 0x61) + ((step and 0x61) shl 1)) % 128
            @Suppress("UNCHECKED_CAST")
            val lines = outcome.value as List<String>
            // A Throwable from the regex step, the filtering, the joining or the final wrapping is
            // caught and turned into a Failure, which ends as the Signal.Error below.
            outcome = try {
                // joined gets one string per input string, in input order, before z() is applied.
                val joined = ArrayList<String>(lines.size)
                val current = nextState
                lastState = ((current and 0x63) + (current or 0x63)) % 128
                for (line in lines) {
                    // Runs the pattern over each entry and keeps its non-blank lines
                    val parts = Regex(StringTable.LinePattern.INSTANCE.value())
                        .e(StringTable.LineRegexArgument.INSTANCE.value(), line)
                        .lines()
                    val kept = ArrayList<String>()
                    nextState = (lastState + 37) % 128
                    for (part in parts) {
                        val state = nextState
                        val mixed = (state xor 0x7d) + ((state and 0x7d) shl 1)
                        lastState = mixed % 128
                        if (mixed % 2 != 0) {
                            part.isBlank()
                            throw NullPointerException()
                        }
                        if (!part.isBlank()) {
                            kept.add(part)
                        }
                    }
                    joined.add(kept.joinToString(StringTable.JoinSeparator.INSTANCE.value()))
                }
                val finished = Success(joined.z())
                val state = nextState
                lastState = ((state and 0x5d) + (state or 0x5d)) % 128
                finished
            } catch (e: Throwable) {
                Failure(e)
            }
            nextState = (lastState + 109) % 128
            lastState = (nextState + 41) % 128
        } else {
            // Only Success and Failure are handled; any other Result subtype throws
            // NoWhenBranchMatchedException.
            if (outcome !is Failure<*>) {
                throw NoWhenBranchMatchedException()
            }
            step += 53
            nextState = step % 128
            if (step % 2 == 0) {
                1 / 0
            }
        }

        val signalKey = key
        if (outcome is Success<*>) {
            @Suppress("UNCHECKED_CAST")
            return Signal.Value(signalKey, outcome.value as List<String>)
        }
        if (outcome !is Failure<*>) {
            throw NoWhenBranchMatchedException()
        }
        val failed = Signal.Error<List<String>>(signalKey, null, ErrorInfo.Kind.General.FAILED)
        val state = nextState + 53
        lastState = state % 128
        if (state % 2 != 0) {
            throw NullPointerException()
        }
        return failed
    }
}
