package zipfs

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.Path.Companion.toPath
import okio.openZip
import java.io.File
import java.net.URI

/** The class path roots of this loader: each directory and each jar, with the prefix to look names up under. */
internal fun ClassLoader.readEntries(): List<Pair<FileSystem, Path>> =
    getResources("").toList().filter { it.protocol == "file" }
        .map { FileSystem.SYSTEM to File(it.toURI()).toOkioPath() } +
        getResources("META-INF/MANIFEST.MF").toList().filter { it.protocol == "jar" }
            .map { FileSystem.SYSTEM.openZip(File(URI(it.path.substringBefore("!"))).toOkioPath()) to "/".toPath() }
