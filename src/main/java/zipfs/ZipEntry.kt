/*
 * Holds one zip entry's path, directory flag, sizes and optional offset, along with a mutable list
 * of child paths.
 */
package zipfs

import okio.Path

internal class ZipEntry(
    val path: Path,
    val isDirectory: Boolean = true,
    comment: String = "",
    crc: Long = -1L,
    val size: Long = -1L,
    method: Int = -1,
    val offset: Long? = null,
    val compressedSize: Long = -1,
) {
    /**
     * This list starts empty, and entries are appended to it after construction.
     */
    val children = mutableListOf<Path>()
}
