package com.zy.gamapp.model.responseBean

/** A user's cover video, shown on the user's card in the lists. */
class UserCoverVideo : java.io.Serializable {
    var videoUrl: String? = null
}
