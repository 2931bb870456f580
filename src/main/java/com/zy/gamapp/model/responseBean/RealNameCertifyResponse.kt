package com.zy.gamapp.model.responseBean

/** A real-name certification: its id for the face check, and once checked whether it passed. */
class RealNameCertifyResponse {
    var certifyId: String? = null
    var isPassed: Boolean = false
    var message: String? = null
}
