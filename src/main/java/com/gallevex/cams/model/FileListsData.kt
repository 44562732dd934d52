package com.gallevex.cams.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The selected files handed to the move and copy screens in the "file" extra.
 */
class FileListsData(val list: List<FileData>) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each FileData is written through its own writeToParcel, in list order.
        dest.writeTypedList(list)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FileListsData> {
            override fun createFromParcel(source: Parcel): FileListsData =
                FileListsData(source.createTypedArrayList(FileData.CREATOR) ?: arrayListOf())

            override fun newArray(size: Int): Array<FileListsData?> = arrayOfNulls(size)
        }
    }
}
