package com.zy.gamapp.model.requestBean

/** The home user list's filter: only users online now. */
class HomeFilterBean {
    var onlineOnly: Boolean = false
}
