/*
 * Makes an album share Parcelable. It writes the chat id, the album id and then the photo ids as a
 * long array, and CREATOR reads them back in that same order.
 */
package com.linecorp.line.album.data.model

import android.os.Parcel
import android.os.Parcelable

/** An album of a chat, or some of its photos, to share. */
data class ShareAlbumContent(val chatId: String, val albumId: Long, val photoIds: List<Long>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chatId)
        dest.writeLong(albumId)
        dest.writeLongArray(photoIds.toLongArray())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShareAlbumContent> {
            // The photo ids pass through a primitive long array both ways. The string and the
            // array are asserted non-null, so a parcel missing either one throws.
            override fun createFromParcel(source: Parcel): ShareAlbumContent =
                ShareAlbumContent(source.readString()!!, source.readLong(), source.createLongArray()!!.toList())

            override fun newArray(size: Int): Array<ShareAlbumContent?> = arrayOfNulls(size)
        }
    }
}
