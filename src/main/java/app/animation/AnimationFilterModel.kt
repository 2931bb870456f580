/*
 * Keeps an animation filter style for a single-bundle model. Each assignment to style is sent
 * through o0no under the key "style", n0NoN rebuilds that key into a new map, and Nn0No0o gets the
 * AnimationFilterController from FURenderBridge.
 */
package app.animation

import app.entity.ControlBundle
import com.faceunity.core.controller.animationFilter.AnimationFilterController
import com.faceunity.core.model.BaseSingleModel
import com.faceunity.core.support.FURenderBridge
import java.util.LinkedHashMap

class AnimationFilterModel(
    controlBundle: ControlBundle
) : BaseSingleModel(controlBundle) {

    /**
     * Starts at STYLE_NONE, which is -1, until a style is assigned.
     */
    var style: Int = AnimationStyle.STYLE_NONE
        set(value) {
            field = value
            o0no("style", value)
        }

    override fun n0NoN(): LinkedHashMap<String, Any> {
        return LinkedHashMap<String, Any>().apply {
            put("style", style)
        }
    }

    override fun Nn0No0o(): AnimationFilterController {
        return FURenderBridge.NnNN00NN.NnnNN0().NNno00o()
    }
}
