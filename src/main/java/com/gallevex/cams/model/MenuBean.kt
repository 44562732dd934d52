package com.gallevex.cams.model

/**
 * A tab of the file manager menu.
 */
class MenuBean(val name: String)
