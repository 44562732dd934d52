package com.gallevex.cams.common.event

/**
 * The main screen's tab now shown (0 home ... 4 templates).
 */
class PageEvent(val page: Int)
