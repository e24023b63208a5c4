/*
 * Handles the zip64 extra field (id 1) of one entry. A repeated field is rejected using a flag
 * shared across calls, and the field's size is checked against the caller's extraSize. The 32-bit
 * values that hold the 0xffffffff marker are then replaced by 64-bit values read in this order:
 * compressed size, relative offset, disk number.
 */
package zipfs

import java.io.IOException
import kotlin.jvm.internal.Ref
import okio.BufferedSource

internal class Zip64ExtraReader(
    private val seen: Ref.BooleanRef,
    private val extraSize: Long,
    private val compressedSizeRef: Ref.LongRef,
    private val buffer: BufferedSource,
    private val relativeOffset: Ref.LongRef,
    private val diskNumber: Ref.LongRef
) :
    Function2<Int, Long, Unit> {
    override fun invoke(id: Int, size: Long) {
        if (id == 1) {
            // Because seen outlives a single call, a second id-1 field for the same entry throws
            // instead of overwriting the values.
            if (seen.element) {
                throw IOException("bad zip: zip64 extra repeated")
            }
            seen.element = true
            // extraSize is supplied by the caller; a field shorter than it fails before any bytes
            // are read.
            if (size < extraSize) {
                throw IOException("bad zip: zip64 extra too short")
            }
            // Only fields holding the marker consume 8 little-endian bytes, so the fixed order of
            // these reads decides which bytes go to which field; other compressed sizes are kept
            // unchanged.
            compressedSizeRef.element =
                if (compressedSizeRef.element == 0xffffffffL) {
                    buffer.readLongLe()
                } else {
                    compressedSizeRef.element
                }
            relativeOffset.element =
                if (relativeOffset.element == 0xffffffffL) {
                    buffer.readLongLe()
                } else {
                    0
                }
            diskNumber.element =
                if (diskNumber.element == 0xffffffffL) {
                    buffer.readLongLe()
                } else {
                    0
                }
        }
    }
}
