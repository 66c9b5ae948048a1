package app.files

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import telemetry2.InternalLogger
import telemetry2.InternalLogger.Level.ERROR
import telemetry2.InternalLogger.Target.MAINTAINER
import telemetry2.InternalLogger.Target.TELEMETRY

/**
 * Failures are logged to maintainers and telemetry and never rethrown; callers see false or an
 * empty array.
 */
class FileStorage(
    private val internalLogger: InternalLogger
) : FeeTableContent<ByteArray> {

    /**
     * Writes [data] to the specified [file].
     *
     * @param file The file to write to.
     * @param append Whether to append to the end of the file.
     * @return True if the write was successful, false otherwise.
     */
    override fun write(
        file: File,
        data: ByteArray,
        append: Boolean
    ): Boolean {
        // Only IOException and SecurityException are caught; any other exception still reaches the
        // caller.
        return try {
            writeBytes(file, append, data)
            true
        } catch (e: IOException) {
            internalLogger.log(
                ERROR,
                listOf(MAINTAINER, TELEMETRY),
                { writeErrorMessage(file) },
                throwable = e
            )
            false
        } catch (e: SecurityException) {
            internalLogger.log(
                ERROR,
                listOf(MAINTAINER, TELEMETRY),
                {
                    writeSecurityErrorMessage(file)
                },
                throwable = e
            )
            false
        }
    }

    /**
     * Reads the bytes from the specified [file].
     *
     * @param file The file to read from.
     * @return The bytes read from the file, or an empty byte array if the file is missing,
     * is a directory or cannot be read.
     */
    override fun read(file: File): ByteArray {
        return try {
            // Checked first so a missing file gets its own log message rather than a generic read
            // error.
            if (file.exists().not()) {
                internalLogger.log(
                    ERROR,
                    listOf(MAINTAINER, TELEMETRY),
                    { missingFileMessage(file) },
                )
                return EMPTY_BYTES
            }

            // Directories are rejected before readBytes, again with a dedicated message.
            if (file.isDirectory) {
                internalLogger.log(
                    ERROR,
                    listOf(MAINTAINER, TELEMETRY),
                    { directoryMessage(file) },
                )
                return EMPTY_BYTES
            }

            file.readBytes()
        } catch (e: IOException) {
            internalLogger.log(
                ERROR,
                listOf(MAINTAINER, TELEMETRY),
                { readErrorMessage(file) },
                throwable = e
            )
            EMPTY_BYTES
        } catch (e: SecurityException) {
            internalLogger.log(
                ERROR,
                listOf(MAINTAINER, TELEMETRY),
                { readSecurityErrorMessage(file) },
                throwable = e
            )
            EMPTY_BYTES
        }
    }

    companion object {
        /**
         * A shared empty byte array returned when a file cannot be read.
         */
        private val EMPTY_BYTES = ByteArray(0)

        /**
         * Writes the specified byte array to the provided file, optionally appending the data.
         *
         * The file is opened, a lock is acquired on it and the byte data is written.
         * The lock is released after the write, and the file is closed.
         *
         * @param file The file to write the bytes to.
         * @param append If `true`, the bytes will be appended to the end of the file.
         *               If `false`, the file will be overwritten.
         * @param bytes The byte array to write to the file.
         *
         * @throws IOException If an I/O error occurs during the writing process.
         */
        private fun writeBytes(
            file: File,
            append: Boolean,
            bytes: ByteArray
        ) {
            // use closes the stream and its channel even when the write throws; lock() blocks
            // until an exclusive whole-file lock is held.
            FileOutputStream(file, append).use { outputStream ->
                val lock = outputStream.channel.lock()
                try {
                    outputStream.write(bytes)
                } finally {
                    // Released in finally so a failed write never keeps the lock held; this runs
                    // before use closes the stream.
                    lock.release()
                }
            }
        }
    }
}
