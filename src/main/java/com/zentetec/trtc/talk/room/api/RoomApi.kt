package com.zentetec.trtc.talk.room.api

/** The API a room module hands out (RoomModule.roomApi); the app calls no member of it. */
interface RoomApi
