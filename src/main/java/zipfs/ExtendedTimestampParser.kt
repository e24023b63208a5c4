/*
 * Decodes one zip extra field for an entry and acts only on id 21589, the extended timestamp
 * field; every other id is ignored. The caller passes shared Ref holders, and the decoded
 * modification, access and creation times are written into them in milliseconds.
 */
package zipfs

import java.io.IOException
import kotlin.jvm.internal.Ref
import okio.BufferedSource

internal class ExtendedTimestampParser(
    private val buffer: BufferedSource,
    private val modifiedTime: Ref.ObjectRef<Long?>,
    private val accessTime: Ref.ObjectRef<Long?>,
    private val createTime: Ref.ObjectRef<Long?>
) :
    Function2<Int, Long, Unit> {
    override fun invoke(id: Int, size: Long) {
        if (id == 21589) {
            if (size < 1L) throw IOException("bad zip: extended timestamp extra too short")
            buffer.require(1L)
            // This flags byte says which times follow: bit 0 for the one read into modifiedTime,
            // bit 1 for access, and bit 2 for creation.
            val flags: Int = buffer.buffer.readByte().toInt()
            val intro =
                flags and 0b001 == 0b001
            val hasAccess =
                flags and 0b010 == 0b010
            val hasCreate = flags and 0b100 == 0b100
            // The flags byte counts toward the size, and each time that is present adds 4 bytes.
            // For example, flags 0b011 need 1 + 4 + 4 = 9 bytes.
            var requiredSize: Long = if (intro) 5 else 1
            if (hasAccess) requiredSize += 4
            if (hasCreate) requiredSize += 4
            if (size < requiredSize) {
                throw IOException("bad zip: extended timestamp extra too short")
            }
            // Times are read as little-endian signed ints in seconds and multiplied by 1000 as
            // Long. For example, 1000 becomes 1_000_000 ms.
            if (intro) modifiedTime.element = buffer.readIntLe() * 1000L
            if (hasAccess) accessTime.element = buffer.readIntLe() * 1000L
            if (hasCreate) createTime.element = buffer.readIntLe() * 1000L
        }
    }
}
