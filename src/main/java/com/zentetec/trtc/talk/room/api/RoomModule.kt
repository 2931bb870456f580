/*
 * Declares the abstract holder through which a room API is exposed.
 */
package com.zentetec.trtc.talk.room.api

abstract class RoomModule {
    abstract val roomApi: RoomApi
}
