/*
 * Turns a Parcel into an object: kind 0 builds ParcelFirst and any other kind builds ParcelData,
 * with one shared instance per kind.
 */
package app.widget

import android.os.Parcel

class ParcelableCreator private constructor(
    private val kind: Int
) : (Parcel) -> Any {
    override fun invoke(parcel: Parcel): Any = when (kind) {
        0 -> ParcelFirst(parcel)
        else -> ParcelData(parcel)
    }

    companion object {
        val creatorFirst: ParcelableCreator = ParcelableCreator(0)

        val creatorSecond: ParcelableCreator = ParcelableCreator(1)
    }
}
