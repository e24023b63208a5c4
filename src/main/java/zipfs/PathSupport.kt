package zipfs

import paths.PathHelpers
import v1.a_2
import v1.b_2
import v1.l

internal object PathSupport {
    val PARENT_DIRECTORY = b_2("..".encodeToByteArray())

    /** [child] if it is absolute, else [child] under [base]. */
    fun resolve(base: l, child: l, normalize: Boolean): l =
        if (rootLength(child) != -1) child else PathHelpers.toPath(base.b.n().trimEnd('/') + "/" + child.b.n(), normalize)

    /** The length of the path's root ("/" or a drive such as "C:\"), or -1 for a relative path. */
    fun rootLength(path: l): Int {
        val text = path.b.n()
        return when {
            text.startsWith("/") || text.startsWith("\\") -> 1
            text.length >= 3 && text[1] == ':' && text[2] == '\\' -> 3
            else -> -1
        }
    }

    /** The separator the path uses, or null when it has none. */
    fun separatorOf(path: l): b_2? {
        val text = path.b.n()
        return when {
            '/' in text -> separatorBytes("/")
            '\\' in text -> separatorBytes("\\")
            else -> null
        }
    }

    fun separatorBytes(separator: String): b_2 = b_2(separator.encodeToByteArray())

    /** The buffer's bytes, consumed, as a path. */
    fun toPath(buffer: a_2, normalize: Boolean): l = PathHelpers.toPath(buffer.readAll().n(), normalize)
}
