package com.zy.gamapp.model.responseBean

/** Where customer service and the feedback channel are, and this user's service session id. */
class CustomServerResponse {
    var customerUrl: String? = null
    var customerFeedbackUrl: String? = null
    var customSid: String? = null
}
