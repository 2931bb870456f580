package com.zy.gamapp.model.responseBean

/** The token check's answer: whose token it is and that it is still valid. */
class CheckTokenBean {
    var userId: Long = 0
    var tokenValid: Boolean = false
}
