package app.widget

import android.os.Parcel

/** The first parcel layout that ParcelableCreator reads: one string. */
class ParcelFirst(parcel: Parcel) {
    val value: String? = parcel.readString()
}
