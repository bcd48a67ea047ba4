/*
 * One page's content, as stored and as passed between screens. writeToParcel writes the eight
 * fields in constructor order, and CREATOR reads them back in that same order, so a change on one
 * side must be matched on the other.
 */
package entities

import android.os.Parcel
import android.os.Parcelable

/** A row of book_entity: one page's content. */
data class BookEntry(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val thumbnail: String,
    @JvmField val mediaType: String,
    @JvmField val mediaUrl: String,
    @JvmField val pageNumber: Int,
    @JvmField val qrCode: String,
    @JvmField var unlocked: Boolean
) : Parcelable {

    /** A saved page is one unlocked before: the flag is the unlocked column. */
    var saved: Boolean
        get() = unlocked
        set(value) {
            // saved has no value of its own: setting it changes unlocked.
            unlocked = value
        }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(thumbnail)
        dest.writeString(mediaType)
        dest.writeString(mediaUrl)
        dest.writeInt(pageNumber)
        dest.writeString(qrCode)
        // The flag travels as 1 or 0; when read back, any non-zero value is true.
        dest.writeInt(if (unlocked) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookEntry> {
            override fun createFromParcel(source: Parcel) = BookEntry(
                source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!,
                source.readString()!!, source.readInt(), source.readString()!!, source.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<BookEntry>(size)
        }
    }
}
