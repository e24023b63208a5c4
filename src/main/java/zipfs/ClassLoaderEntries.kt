package zipfs

import paths.PathHelpers
import v1.e_2
import v1.f_2
import v1.l
import java.io.File
import java.net.URI
import java.util.zip.ZipFile

/** The class path roots of this loader: each directory and each jar, with the prefix to look names up under. */
internal fun ClassLoader.readEntries(): List<Pair<f_2, l>> =
    getResources("").toList().filter { it.protocol == "file" }
        .map { DirectoryFileSystem to PathHelpers.toPath(File(it.toURI()).path, false) } +
        getResources("META-INF/MANIFEST.MF").toList().filter { it.protocol == "jar" }
            .map { JarFileSystem(File(URI(it.path.substringBefore("!")))) to PathHelpers.toPath("/", false) }

private object DirectoryFileSystem : f_2() {
    override fun b(path: l): e_2? {
        val file = File(path.b.n())
        return if (file.exists()) e_2(file.isFile, file.isDirectory, file.length()) else null
    }
}

private class JarFileSystem(private val jar: File) : f_2() {
    override fun b(path: l): e_2? = ZipFile(jar).use { zip ->
        zip.getEntry(path.b.n().removePrefix("/"))?.let { e_2(!it.isDirectory, it.isDirectory, it.size) }
    }
}
