/*
 * Forwards an error and its message unchanged to the localized error reporter, so it can be used
 * as a two-argument function value.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import com.zentetec.trtc.talk.room.common.CommonDefine
import com.zentetec.trtc.talk.room.localized.ErrorLocalized

internal object ErrorLocalizedReporter : Function2<CommonDefine.Error, String, Unit> {
    override fun invoke(error: CommonDefine.Error, message: String) {
        ErrorLocalized.onError(error, message)
    }
}
