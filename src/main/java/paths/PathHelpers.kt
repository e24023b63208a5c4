package paths

import okio.Path

object PathHelpers {
    /** Whether [path] names a class file; the suffix match ignores case. */
    @JvmStatic
    fun isClassFile(path: Path): Boolean = path.name.endsWith(".class", ignoreCase = true)
}
