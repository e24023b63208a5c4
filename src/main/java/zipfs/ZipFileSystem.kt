package zipfs

import paths.PathHelpers

import v1.a_2
import v1.b_2
import v1.e_2
import v1.f_2
import v1.l

internal class ZipFileSystem(loader: ClassLoader) : f_2() {

    companion object {
        val ROOT = PathHelpers.toPath("/", false)
    }

    private val entries by lazy {
        loader.readEntries()
    }

    /**
     * Only class files are looked up; any other path returns null without reading the entries.
     */
    override fun b(path: l): e_2? {
        if (!PathHelpers.isClassFile(path)) return null

        // Resolving against ROOT makes the path absolute before it is made relative again below.
        val fullPath = PathSupport.resolve(ROOT, path, true)

        /*
         * Normalize the path by removing the leading "/" to make it a relative path.
        */
        val rootEnd = PathSupport.rootLength(fullPath)
        // The relative path is computed against ROOT, so "/a/B.class" becomes "a/B.class".
        val fullBytes = fullPath.b
        val fullRoot = if (rootEnd == -1) null else l(fullBytes.l(0, rootEnd))
        val baseRootEnd = PathSupport.rootLength(ROOT)
        val baseBytes = ROOT.b
        // Both paths must share the same root, otherwise this throws IllegalArgumentException.
        require(fullRoot == (if (baseRootEnd == -1) null else l(baseBytes.l(0, baseRootEnd)))) {
            "Paths of different roots cannot be relative to each other: $fullPath and $ROOT"
        }
        val segments = fullPath.a()
        val baseSegments = ROOT.a()
        val minSize = minOf(segments.size, baseSegments.size)
        var firstNewSegment = 0
        // Count the leading segments the two paths share.
        while (firstNewSegment < minSize && segments[firstNewSegment] == baseSegments[firstNewSegment]) {
            firstNewSegment++
        }
        val relativePath =
            if (firstNewSegment == minSize && fullBytes.b() == baseBytes.b()) {
                PathHelpers.toPath(".", false)
            } else {
                // A ".." left in ROOT past the shared prefix could not be undone by adding more
                // "..", so this is rejected.
                require(baseSegments.subList(firstNewSegment, baseSegments.size).indexOf(PathSupport.PARENT_DIRECTORY) == -1) {
                    "Impossible relative path to resolve: $fullPath and $ROOT"
                }
                val buffer = a_2()
                // Separator of the base path, else of the full path, else the platform's.
                val slash = PathSupport.separatorOf(ROOT)
                    ?: PathSupport.separatorOf(fullPath)
                    ?: PathSupport.separatorBytes(l.c)
                // Each ROOT segment past the shared prefix adds one "..", then each remaining
                // segment of the full path follows.
                for (i in firstNewSegment until baseSegments.size) {
                    buffer.n(PathSupport.PARENT_DIRECTORY)
                    buffer.n(slash)
                }
                for (i in firstNewSegment until segments.size) {
                    buffer.n(segments[i] as b_2)
                    buffer.n(slash)
                }
                PathSupport.toPath(buffer, false)
            }

        // Get the relative path as a string to look up under each root.
        val binaryName = relativePath.b.n()

        // Roots are tried in the order of entries, and the first file system that finds the name
        // wins.
        return entries.firstNotNullOfOrNull { (fileSystem, prefix) ->
            val entryPath = prefix.d(binaryName)
            fileSystem.b(entryPath)
        }
    }

}
