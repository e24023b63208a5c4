package paths

import v1.b_2
import v1.l

object PathHelpers {
    /** [text] as a path without a trailing separator; [normalize] drops "." and resolves "..". */
    @JvmStatic
    fun toPath(text: String, normalize: Boolean): l {
        val root = if (text.startsWith("/")) "/" else ""
        var segments = text.split('/').filter { it.isNotEmpty() }
        if (normalize) {
            segments = segments.fold(mutableListOf()) { kept, segment ->
                when {
                    segment == "." -> {}
                    segment == ".." && kept.isNotEmpty() && kept.last() != ".." -> kept.removeAt(kept.size - 1)
                    else -> kept.add(segment)
                }
                kept
            }
        }
        val joined = root + segments.joinToString("/")
        return l(b_2(joined.ifEmpty { "." }.encodeToByteArray()))
    }

    /** Whether [path] names a class file; the suffix match ignores case. */
    @JvmStatic
    fun isClassFile(path: l): Boolean = path.b.n().endsWith(".class", ignoreCase = true)
}
