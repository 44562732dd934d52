package com.gallevex.cams.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One entry of a file list. The last constructor argument is the file's MIME string (as
 * FUtils.getMime gives it); [fileType] is the kind made from it. isCheck and isEdit are the
 * selection state of the list screens.
 */
class FileData(
    var name: String,
    var path: String,
    var time: String,
    var size: String,
    var isCheck: Boolean,
    var isEdit: Boolean,
    mime: String
) : Parcelable {

    /**
     * Only the kind is kept, not the MIME string that was passed in.
     */
    val fileType: MimeType = MimeType.fromMime(mime)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(path)
        dest.writeString(time)
        dest.writeString(size)
        // Booleans go in as 1 or 0 and are read back with == 1.
        dest.writeInt(if (isCheck) 1 else 0)
        dest.writeInt(if (isEdit) 1 else 0)
        dest.writeString(fileType.mimeString)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FileData> {
            // Reads in exactly the order writeToParcel writes; a null string comes back as "".
            override fun createFromParcel(source: Parcel): FileData = FileData(
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: "",
                source.readInt() == 1,
                source.readInt() == 1,
                source.readString() ?: ""
            )

            override fun newArray(size: Int): Array<FileData?> = arrayOfNulls(size)
        }
    }
}
