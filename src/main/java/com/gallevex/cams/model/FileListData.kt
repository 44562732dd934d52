package com.gallevex.cams.model

/**
 * A row of the copy list: a name and its date text.
 */
class FileListData(val name: String, val newDate: String)
