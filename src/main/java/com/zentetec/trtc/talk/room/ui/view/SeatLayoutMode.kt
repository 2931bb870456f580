/*
 * Names the two seat arrangements: a grid or a circular layout.
 */
package com.zentetec.trtc.talk.room.ui.view

enum class SeatLayoutMode {
    GRID,
    CIRCULAR
}
