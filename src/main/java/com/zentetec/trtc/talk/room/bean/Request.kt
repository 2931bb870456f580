package com.zentetec.trtc.talk.room.bean

/** A request one room user sends another by signaling (requestAction 1: mute your microphone). */
class Request {
    var requestAction: Int = 0
    var userId: String = ""
}
