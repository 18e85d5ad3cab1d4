/*
 * A shared place that travels between components as a Parcelable, written and rebuilt field by
 * field.
 */
package location

import android.os.Parcel
import android.os.Parcelable

/** A place to share: its name, address and coordinates. */
data class ShareLocation(
    val title: String?,
    val address: String?,
    val latitude: Double,
    val longitude: Double,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads title, address, latitude and longitude in exactly this order, so a
     * field added here must be read there at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(address)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShareLocation> {
            override fun createFromParcel(source: Parcel): ShareLocation =
                ShareLocation(source.readString(), source.readString(), source.readDouble(), source.readDouble())

            // The array starts filled with null, as Parcelable.Creator allows.
            override fun newArray(size: Int): Array<ShareLocation?> = arrayOfNulls(size)
        }
    }
}
