package com.gallevex.cams.common.event

/**
 * An action on a template row: type 1 delete, 2 send; index is the row position.
 */
class TempEvent(val type: Int, val index: Int)
