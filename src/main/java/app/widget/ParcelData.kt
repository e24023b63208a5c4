/*
 * Reads length-prefixed bytes, a non-null label and then a timestamp; the writer must use this
 * order.
 */
package app.widget

import android.os.Parcel

class ParcelData(parcel: Parcel) {
    val payload: ByteArray = ByteArray(parcel.readInt()).also { parcel.readByteArray(it) }

    val label: String = parcel.readString()!!

    val timestamp: Long = parcel.readLong()
}
