/*
 * Makes a titled list of avatar images Parcelable. writeToParcel writes the title and then the
 * typed image list, and CREATOR reads them back in that order, with each image read through
 * AiAvatarImage.CREATOR.
 */
package avatar

import android.os.Parcel
import android.os.Parcelable

/** A set of generated avatar images shared under one title. */
data class AiAvatarContent(val title: String, val images: List<AiAvatarImage>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeTypedList(images)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AiAvatarContent> {
            // Both reads are asserted non-null, so a parcel missing the title or the list throws.
            override fun createFromParcel(source: Parcel): AiAvatarContent =
                AiAvatarContent(source.readString()!!, source.createTypedArrayList(AiAvatarImage.CREATOR)!!)

            override fun newArray(size: Int): Array<AiAvatarContent?> = arrayOfNulls(size)
        }
    }
}
