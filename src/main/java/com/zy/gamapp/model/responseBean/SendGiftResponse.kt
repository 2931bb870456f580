package com.zy.gamapp.model.responseBean

/** The server's answer to a gift sent in a room. */
class SendGiftResponse
