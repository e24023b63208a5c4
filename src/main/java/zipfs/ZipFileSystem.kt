/*
 * Provides a read-only okio FileSystem that answers metadata lookups for class-file paths. Each
 * path is normalized against ROOT and turned into a path relative to ROOT. That relative path is
 * then resolved under each (file system, prefix) pair read lazily from a ClassLoader. Every other
 * operation throws IOException.
 */
package zipfs

import paths.PathHelpers

import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import okio.FileHandle
import okio.FileMetadata
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import okio.Sink
import okio.Source
import java.io.IOException

internal class ZipFileSystem(loader: ClassLoader) : FileSystem() {

    companion object {
        val ROOT = "/".toPath()
    }

    /**
     * readEntries runs at most once, on the first lookup that passes the class-file check.
     */
    private val entries by lazy {
        loader.readEntries()
    }

    override fun metadataOrNull(path: Path): FileMetadata? {
        // Paths rejected by isClassFile return null without loading the entries.
        if (!PathHelpers.isClassFile(path)) return null

        // Normalizing collapses "." and ".." segments, so "a/../B.class" resolves to "/B.class".
        val fullPath = ROOT.resolve(path, normalize = true)

        /*
         * Normalize the path by removing the leading "/" to make it a relative path.
        */
        val rootEnd = PathSupport.rootLength(fullPath)
        val fullBytes = fullPath.toString().encodeUtf8()
        val fullRoot = if (rootEnd == -1) null else fullBytes.substring(0, rootEnd).utf8().toPath()
        val baseRootEnd = PathSupport.rootLength(ROOT)
        val baseBytes = ROOT.toString().encodeUtf8()
        // Both paths must have the same root, meaning the bytes up to rootLength; a rootLength of
        // -1 means the path has no root, which is compared as null.
        require(fullRoot == (if (baseRootEnd == -1) null else baseBytes.substring(0, baseRootEnd).utf8().toPath())) {
            "Paths of different roots cannot be relative to each other: $fullPath and $ROOT"
        }
        val segments = fullPath.segmentsBytes
        val baseSegments = ROOT.segmentsBytes
        val minSize = minOf(segments.size, baseSegments.size)
        var firstNewSegment = 0
        // This loop counts the leading segments the full path shares with ROOT; segments after
        // that count form the relative path.
        while (firstNewSegment < minSize && segments[firstNewSegment] == baseSegments[firstNewSegment]) {
            firstNewSegment++
        }
        // A result of "." comes only when every compared segment matched and the two paths have
        // equal byte length.
        val relativePath =
            if (firstNewSegment == minSize && fullBytes.size == baseBytes.size) {
                ".".toPath()
            } else {
                // A ".." left in the base path past the shared prefix cannot be undone by
                // prepending "..", so the call fails.
                require(baseSegments.subList(firstNewSegment, baseSegments.size).indexOf(PathSupport.PARENT_DIRECTORY) == -1) {
                    "Impossible relative path to resolve: $fullPath and $ROOT"
                }
                val buffer = Buffer()
                // Separator of the base path, else of the full path, else the platform's.
                val slash = PathSupport.separatorOf(ROOT)
                    ?: PathSupport.separatorOf(fullPath)
                    ?: Path.DIRECTORY_SEPARATOR.encodeUtf8()
                // One ".." is written for each remaining base segment, then each remaining
                // full-path segment, with a separator after each. For example, "/a/B.class" writes
                // a, separator, B.class, separator.
                for (i in firstNewSegment until baseSegments.size) {
                    buffer.write(PathSupport.PARENT_DIRECTORY)
                    buffer.write(slash)
                }
                for (i in firstNewSegment until segments.size) {
                    buffer.write(segments[i])
                    buffer.write(slash)
                }
                buffer.readUtf8().toPath()
            }

        // Get the relative path as a string to look up under each root.
        val binaryName = relativePath.toString()

        // The order of the entries decides which prefix wins when several hold the same name. The
        // first non-null metadata is returned, and null comes back if none match.
        return entries.firstNotNullOfOrNull { (fileSystem, prefix) ->
            val entryPath = prefix / binaryName
            fileSystem.metadataOrNull(entryPath)
        }
    }

    // Only metadata is looked up here: nothing is listed, opened, written or moved.
    private fun unsupported(): Nothing = throw IOException("$this only looks up metadata")

    /**
     * listOrNull also throws here instead of returning null.
     */
    override fun canonicalize(path: Path): Path = unsupported()

    override fun list(dir: Path): List<Path> = unsupported()

    override fun listOrNull(dir: Path): List<Path>? = unsupported()

    override fun openReadOnly(file: Path): FileHandle = unsupported()

    override fun openReadWrite(file: Path, mustCreate: Boolean, mustExist: Boolean): FileHandle = unsupported()

    override fun source(file: Path): Source = unsupported()

    override fun sink(file: Path, mustCreate: Boolean): Sink = unsupported()

    override fun appendingSink(file: Path, mustExist: Boolean): Sink = unsupported()

    override fun createDirectory(dir: Path, mustCreate: Boolean): Unit = unsupported()

    override fun atomicMove(source: Path, target: Path): Unit = unsupported()

    override fun delete(path: Path, mustExist: Boolean): Unit = unsupported()

    override fun createSymlink(source: Path, target: Path): Unit = unsupported()
}
