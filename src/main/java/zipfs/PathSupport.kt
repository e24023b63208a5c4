package zipfs

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.Path

internal object PathSupport {
    val PARENT_DIRECTORY = "..".encodeUtf8()

    /** The length of the path's root ("/" or a drive such as "C:\"), or -1 for a relative path. */
    fun rootLength(path: Path): Int {
        val text = path.toString()
        return when {
            text.startsWith("/") || text.startsWith("\\") -> 1
            text.length >= 3 && text[1] == ':' && text[2] == '\\' -> 3
            else -> -1
        }
    }

    /** The separator the path uses, or null when it has none. */
    fun separatorOf(path: Path): ByteString? {
        val text = path.toString()
        return when {
            '/' in text -> "/".encodeUtf8()
            '\\' in text -> "\\".encodeUtf8()
            else -> null
        }
    }
}
