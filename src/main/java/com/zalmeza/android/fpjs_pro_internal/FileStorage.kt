/*
 * Stores and loads named byte arrays as files in a subdirectory of the given base directory. fetch
 * and send each wrap the file work in a small task object and hand it, with a zero long, the flag
 * 1 and null, to a static method resolved by reflection, so the task runs inside that method.
 * fetch turns a missing-file failure into Enabled mode and any other failure into Disabled, while
 * send returns the invoked result unchanged. Both methods are synchronized on the instance, so
 * reads and writes through one storage never overlap. The companion's init block runs before
 * DIR_NAME is decoded, so the table and counters are set first.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.io.File
import java.io.FileNotFoundException
import java.lang.reflect.Method
import kotlin.jvm.functions.Function0

/**
 * Implements Transport2 over the local file system; a null baseDir is accepted here but makes
 * every later read or write fail.
 */
class FileStorage(
    baseDir: String?
) : Transport2 {

    /**
     * Null when baseDir is null; otherwise, for example, baseDir "/data/files" gives
     * "/data/files/" followed by DIR_NAME.
     */
    val directory: String? =
        baseDir?.let { "$it/$DIR_NAME" }

    @Synchronized
    override fun fetch(name: String): Result2<ByteArray, Transport2.Mode> {
        // The task does not touch the file until the resolved method invokes it.
        val readTask = ReadTask(name)
        val timed = try {
            // The method is looked up in the resolver cache by id first and resolved only on a
            // miss, so later calls skip the reflective search.
            val method = MethodResolver.cached(853678683) ?: MethodResolver.resolve(
                (40619 - KeyEvent.keyCodeFromString("")).toChar(),
                TextUtils.indexOf("", "", 0, 0) + 52,
                221 - TextUtils.lastIndexOf("", '0', 0, 0),
                991024125,
                "component5",
                arrayOf(Long::class.javaPrimitiveType, Function0::class.java, Int::class.javaPrimitiveType, Any::class.java)
            )
            (method as Method).invoke(null, 0L, readTask, 1, null) as Result2<*, *>
        } catch (e: Throwable) {
            // Reflection wraps thrown errors in InvocationTargetException; rethrowing the cause
            // lets callers see the task's own exception.
            throw e.cause ?: e
        }
        // The nested result from the invoked method is flattened, and a success is passed through
        // as the file bytes.
        return when (val result = Results.flatten(timed)) {
            is Success -> result as Result2<ByteArray, Transport2.Mode>

            is Failure -> {
                // A missing file means storage is usable but empty, so it maps to Enabled; any
                // other error maps to Disabled.
                val result1: Transport2.Mode = if (result.value is FileNotFoundException) {
                    Transport2.Mode.Enabled.instance
                } else {
                    Transport2.Mode.Disabled.instance
                }
                Failure(result1)
            }
        }
    }

    @Synchronized
    override fun send(name: String, content: ByteArray): Result2<Unit, Exception> {
        // The task keeps its own reference to content; a caller that changes the array before the
        // task runs changes what is written.
        val writeTask = WriteTask(name, content)
        return try {
            val method = MethodResolver.cached(853678683) ?: MethodResolver.resolve(
                (40618 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                Color.argb(0, 0, 0, 0) + 52,
                222 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                991024125,
                "component5",
                arrayOf(Long::class.javaPrimitiveType, Function0::class.java, Int::class.javaPrimitiveType, Any::class.java)
            )
            (method as Method).invoke(null, 0L, writeTask, 1, null) as Result2<Unit, Exception>
        } catch (e: Throwable) {
            // Same unwrapping as in fetch, so I/O errors from the write reach the caller directly.
            throw e.cause ?: e
        }
    }

    /**
     * Reads the whole file as bytes, or yields a [FileNotFoundException] when the file is missing
     */
    private inner class ReadTask(
        private val name: String
    ) : Function0<Result2<ByteArray, FileNotFoundException>> {

        override fun invoke(): Result2<ByteArray, FileNotFoundException> {
            return readBytes()
        }

        private fun readBytes(): Result2<ByteArray, FileNotFoundException> {
            // Throws NullPointerException when the storage was built with a null base directory.
            val currentDir = "${directory!!}/$name"

            val currentFile = File(currentDir)

            // Only existence is checked; a missing file yields a failure value rather than an
            // exception.
            return if (currentFile.exists()) {
                // Loads the whole file into memory at once.
                val result = currentFile.readBytes()
                Success(result)
            } else {
                Failure(FileNotFoundException())
            }
        }
    }

    /**
     * Writes to a file in bytes
     */
    private inner class WriteTask(
        private val name: String,
        private val content: ByteArray,
    ) : Function0<Unit> {

        override fun invoke() {
            writeBytes()
        }

        private fun writeBytes() {
            // Create a new directory if it doesn't exist
            val filesDir = File(directory!!)

            // mkdirs also creates any missing parent directories of the base path.
            if (filesDir.exists().not()) {
                filesDir.mkdirs()
            }

            // Built after the directory step so the parent exists when the file is created.
            val newFile = File("$directory/$name")

            // Create a new file in a directory if its not exist
            if (newFile.exists().not()) {
                newFile.createNewFile()
            }

            // Replaces any previous contents with exactly the given bytes.
            newFile.writeBytes(content)
        }
    }

    companion object Utils {
        /**
         * Source bytes for decodeBytes; getMyPid sets it during companion initialization.
         */
        @JvmField
        var table: ByteArray? = null

        /**
         * decodeCounter and decodeParity are stepped modulo 128 on each decodeString call and
         * select which branch runs.
         */
        @JvmField
        var decodeCounter = 0

        @JvmField
        var decodeParity = 0

        @JvmField
        var applyCounter = 0

        @JvmField
        var applyParity = 0

        /**
         * Mask mixed into every character code that decodeString produces.
         */
        const val KEY = -6907659608755725283L

        /**
         * Starts with decodeParity 1, so the first decodeString call computes decodeCounter 2 and
         * entry 33, which is odd and passes the check.
         */
        init {
            getMyPid()
            decodeCounter = 0
            decodeParity = 1
            applyCounter = 0
            applyParity = 1
        }

        /**
         * Decoded once, during companion initialization, after the init block above.
         */
        @JvmField
        val DIR_NAME: String = StringTable.DirName.instance.decode()

        /**
         * Stores [l] combined with the upper half [l1] in the registry map under a decoded key.
         */
        @JvmStatic
        fun applyKey(l: Long, l1: Long) {
            // These counters only step modulo 128 and do not affect the stored value.
            applyCounter = (applyParity + 51) % 128
            // Puts l1 in the upper 32 bits; for example l = 5, l1 = 1 gives 4294967301. A negative
            // l still flips upper bits because its sign extends.
            val combined = l xor (l1 shl 32)
            // The field value is read and discarded.
            FieldStore::class.java.getField("").get(null)
            applyParity = (applyCounter + 77) % 128
            val boxed = try {
                val valueOfName = arrayOfNulls<Any>(1)
                decodeString("", 18199 - View.MeasureSpec.makeMeasureSpec(0, 0), valueOfName)
                // Finds a static method on the boxed Long class that takes a primitive long, using
                // the name decoded into valueOfName, and applies it to combined.
                val method = Long::class.javaObjectType.getMethod(valueOfName[0] as String, Long::class.javaPrimitiveType)
                method.isAccessible = true
                method.invoke(null, combined)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The registry singleton is fetched from its static INSTANCE field.
            val registry = ValueRegistry::class.java.getField("INSTANCE").get(null)
            val values = try {
                // A no-argument method of the registry returns the map that receives the value.
                val method = ValueRegistry::class.java.getMethod("")
                method.isAccessible = true
                method.invoke(registry)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val keyName = arrayOfNulls<Any>(1)
            decodeString("", 3697 - (ViewConfiguration.getFadingEdgeLength() shr 16), keyName)
            val key = keyName[0] as String
            try {
                val putName = arrayOfNulls<Any>(1)
                decodeString("", 41999 - (ViewConfiguration.getEdgeSlop() shr 16), putName)
                // A two-argument Map method, named by the decoded string, is called with the
                // decoded key and the boxed value.
                val method = Map::class.java.getMethod(putName[0] as String, Any::class.java, Any::class.java)
                method.isAccessible = true
                method.invoke(values, key, boxed)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Builds a string from the byte table, starting at the given offset.
         */
        @JvmStatic
        fun decodeBytes(offset: Byte, seed: Int, length: Int): String {
            // Each output byte is the previous one minus the next table byte, starting from seed *
            // 4 + 116 and reading from offset * 2 + 4.
            var value = seed * 4 + 116
            val last = length * 2
            var position = offset * 2 + 4
            // Holds length * 2 + 1 bytes, so length 0 still yields one byte.
            val bytes = ByteArray(last + 1)
            val current = table
            var index = -1
            // With no table the start value is rebased on the read position, which also advances
            // by one.
            if (current == null) {
                value = position++ - value
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // The deprecated hibyte constructor with 0 maps each byte to a char from 0 to
                    // 255.
                    return java.lang.String(bytes, 0).toString()
                }
                // Only reached when length > 0, so a zero-length call never indexes the table;
                // otherwise the table must hold every position read.
                val step = current!![position]
                position++
                value += -step
            }
        }

        /**
         * Decodes [text] with [key] and stores the result in the first slot of [out].
         */
        @JvmStatic
        fun decodeString(text: String, key: Int, out: Array<Any?>) {
            // For example decodeParity 1 gives decodeCounter 2 and entry 33.
            decodeCounter = (decodeParity + 1) % 128
            val entry = decodeCounter + 31
            decodeParity = entry % 128
            // An even entry throws NullPointerException before any decoding; the text is split
            // into chars first either way.
            if (entry % 2 == 0) {
                text.toCharArray()
                throw NullPointerException()
            }
            val chars = text.toCharArray()
            val state = CipherState()
            state.key = key
            val length = chars.size
            val codes = LongArray(length)
            state.index = 0
            decodeParity = (decodeCounter + 59) % 128
            // Nothing in this loop increments state.index; it moves forward only through the
            // second resolved method, which receives the state.
            while (state.index < chars.size) {
                val index = state.index
                val step = decodeCounter + 3
                decodeParity = step % 128
                val mask = KEY
                // Both branches turn each char into a long code with the same resolved method;
                // they differ only in how the KEY-derived constant is combined into the code.
                if (step % 2 == 0) {
                    val char = chars[index]
                    val code = try {
                        val method = CipherResolver.cached(1142442855) ?: CipherResolver.resolve(
                            64 - Color.alpha(0),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 463,
                            (KeyEvent.getDeadChar(0, 0) + 29265).toChar(),
                            -1683756622,
                            false,
                            "",
                            arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, char.code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // In this branch the constant is ORed in, so it can only set bits.
                    codes[index] = code or (mask / -461071229536473586L)
                    try {
                        val method = CipherResolver.cached(495480529) ?: CipherResolver.resolve(
                            60 - Color.red(0),
                            KeyEvent.keyCodeFromString("") + 1734,
                            View.combineMeasuredStates(0, 0).toChar(),
                            -1036792828,
                            false,
                            decodeBytes(0, 0, 0),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val char = chars[index]
                    val code = try {
                        val method = CipherResolver.cached(1142442855) ?: run {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            CipherResolver.resolve(
                                65 - currentThreadTimeMillis.compareTo(-1L),
                                462 - TextUtils.indexOf("", '0'),
                                ((ViewConfiguration.getLongPressTimeout() shr 16) + 29265).toChar(),
                                -1683756622,
                                false,
                                "",
                                arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, char.code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // In this branch the constant is XORed in, so it flips bits.
                    codes[index] = code xor (mask xor -0x6660dd724ac91f2L)
                    try {
                        val method = CipherResolver.cached(495480529) ?: run {
                            val minVolume = AudioTrack.getMinVolume()
                            val sign = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
                            CipherResolver.resolve(
                                60 - sign,
                                Drawable.resolveOpacity(0, 0) + 1734,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                -1036792828,
                                false,
                                decodeBytes(0, 0, 0),
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            val decoded = CharArray(length)
            // The index is reset so the second pass walks the same positions, again advanced only
            // by the resolved state method.
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                decodeParity = (decodeCounter + 21) % 128
                // Only the low 16 bits of each code survive the conversion to Char.
                decoded[index] = codes[index].toInt().toChar()
                try {
                    val method = CipherResolver.cached(495480529) ?: run {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val sign = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
                        CipherResolver.resolve(
                            60 - sign,
                            1734 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                            -1036792828,
                            false,
                            decodeBytes(0, 0, 0),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is returned through out[0] instead of as a return value.
            out[0] = String(decoded)
        }

        @JvmStatic
        fun getMyPid() {
            // Leaves an empty table, so decodeBytes can only run without error when length is 0.
            table = byteArrayOf()
        }
    }
}
