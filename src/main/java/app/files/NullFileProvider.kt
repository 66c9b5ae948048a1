/*
 * Resolves no files: every lookup returns null and the file list is empty.
 */
package app.files

import java.io.File

class NullFileProvider : ResolveContext {
    override fun getFile(): File? = null
    override fun getFileFor(path: File): File? = null
    override fun getFiles() = emptyList<File>()
    override fun getDefaultFile(): File? = null
}
