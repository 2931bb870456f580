package com.zy.gamapp.network.model

/**
 * The server's answer as Net reads it: result code (0 means success), its text, and the data
 * parsed into T.
 */
open class GamResponse<T> {
    var resultCode: Int = 0
    var resultInfo: String = ""
    var data: T? = null

    val isSuccessful: Boolean
        get() = resultCode == 0
}
