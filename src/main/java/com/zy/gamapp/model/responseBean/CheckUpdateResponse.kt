package com.zy.gamapp.model.responseBean

/** A newer version of the app: its name and what changed. */
class CheckUpdateResponse {
    var versionName: String? = null
    var content: String? = null
}
