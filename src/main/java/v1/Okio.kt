// The pieces of a path and buffer library that zipfs uses, under the short names its files give
// them: byte strings (b_2), paths (l), a byte buffer (a_2), a buffered source (o_2), file
// metadata (e_2) and a read-only file system (f_2).
package v1

import java.io.EOFException
import java.io.InputStream

/** Immutable bytes. */
class b_2(@JvmField val data: ByteArray) {
    /** The bytes from [beginIndex] until [endIndex]. */
    fun l(beginIndex: Int, endIndex: Int): b_2 = b_2(data.copyOfRange(beginIndex, endIndex))

    /** The byte count. */
    fun b(): Int = data.size

    /** The bytes as UTF-8 text. */
    fun n(): String = data.decodeToString()

    override fun equals(other: Any?): Boolean = other is b_2 && data.contentEquals(other.data)

    override fun hashCode(): Int = data.contentHashCode()

    override fun toString(): String = n()
}

/** A path held as its bytes. */
class l(@JvmField val b: b_2) {
    /** The path's segments, without separators. */
    fun a(): List<b_2> = b.n().split('/', '\\').filter { it.isNotEmpty() }.map { b_2(it.encodeToByteArray()) }

    /** This path with [child] appended. */
    fun d(child: String): l = paths.PathHelpers.toPath(b.n().trimEnd('/') + "/" + child, false)

    override fun equals(other: Any?): Boolean = other is l && b == other.b

    override fun hashCode(): Int = b.hashCode()

    override fun toString(): String = b.n()

    companion object {
        /** The platform's directory separator. */
        @JvmField
        val c: String = java.io.File.separator
    }
}

/** A growable queue of bytes. */
class a_2 {
    private val data = ArrayDeque<Byte>()

    val size: Long get() = data.size.toLong()

    /** Appends [bytes]. */
    fun n(bytes: b_2) {
        bytes.data.forEach { data.addLast(it) }
    }

    fun writeByte(value: Int) {
        data.addLast(value.toByte())
    }

    /** Removes and returns the first byte. */
    fun e(): Byte = data.removeFirst()

    /** Removes and returns every byte. */
    fun readAll(): b_2 = b_2(ByteArray(data.size) { data.removeFirst() })
}

/** Reads little-endian values from a stream through its buffer [c]. */
class o_2(private val input: InputStream) {
    @JvmField
    val c = a_2()

    /** Buffers at least [byteCount] bytes, or throws at the end of the stream. */
    fun e(byteCount: Long) {
        while (c.size < byteCount) {
            val next = input.read()
            if (next == -1) throw EOFException()
            c.writeByte(next)
        }
    }

    /** A little-endian int. */
    fun a(): Int {
        e(4)
        var value = 0
        for (i in 0 until 4) value = value or ((c.e().toInt() and 0xff) shl (8 * i))
        return value
    }

    /** A little-endian long. */
    fun b(): Long {
        e(8)
        var value = 0L
        for (i in 0 until 8) value = value or ((c.e().toLong() and 0xff) shl (8 * i))
        return value
    }
}

/** What a file system knows of one path. */
class e_2(val isRegularFile: Boolean, val isDirectory: Boolean, val size: Long?)

/** A read-only file system: [b] gives a path's metadata, or null when nothing is there. */
abstract class f_2 {
    abstract fun b(path: l): e_2?
}
