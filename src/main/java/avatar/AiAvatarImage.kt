/*
 * Makes one avatar image Parcelable. writeToParcel writes the Uri as a Parcelable and the storage
 * info as a Serializable, and CREATOR reads them back in that order.
 */
package avatar

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import media.ObsContentInfo

/** One generated avatar image: where to read it, and its object-storage info when it has one. */
data class AiAvatarImage(val uri: Uri, val obsContentInfo: ObsContentInfo?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeSerializable(obsContentInfo)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AiAvatarImage> {
            // The Uri is asserted non-null, so a parcel without one throws. The storage info may
            // come back null, which matches its nullable field.
            override fun createFromParcel(source: Parcel): AiAvatarImage = AiAvatarImage(
                source.readParcelable(Uri::class.java.classLoader, Uri::class.java)!!,
                source.readSerializable(ObsContentInfo::class.java.classLoader, ObsContentInfo::class.java),
            )

            override fun newArray(size: Int): Array<AiAvatarImage?> = arrayOfNulls(size)
        }
    }
}
