package com.zy.gamapp.ui.live.bean

/** The server's answer to a room message sent. */
class LiveSendMsgResponse
