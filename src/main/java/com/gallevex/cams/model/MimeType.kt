package com.gallevex.cams.model

/**
 * Kind of a listed file; [mimeString] is the type handed to share and view intents.
 *
 * A fixed set of instances rather than an enum, so a `when` over it may list only the kinds it
 * handles (FileListsAdapter names IMAGE and VIDEO only; documents and folders are OTHER).
 */
class MimeType private constructor(val mimeString: String) {

    override fun toString(): String = mimeString

    companion object {
        /**
         * The constructor is private, so only these three instances exist and kinds can be
         * compared by identity.
         */
        @JvmField
        val IMAGE = MimeType("image/*")

        @JvmField
        val VIDEO = MimeType("video/*")

        @JvmField
        val OTHER = MimeType("*/*")

        /** "image/jpeg" gives IMAGE, "video/mp4" VIDEO, anything else (or an empty string) OTHER. */
        @JvmStatic
        fun fromMime(mime: String?): MimeType = when {
            // The prefix check is case-sensitive: "IMAGE/PNG" gives OTHER.
            mime == null -> OTHER
            mime.startsWith("image/") -> IMAGE
            mime.startsWith("video/") -> VIDEO
            else -> OTHER
        }
    }
}
