package app.hairbeauty

import app.entity.ColorParam
import app.entity.ControlBundle
import com.faceunity.core.controller.hairBeauty.HairBeautyController
import com.faceunity.core.model.BaseSingleModel
import com.faceunity.core.support.FURenderBridge
import java.util.LinkedHashMap

/**
 * Each setter stores the new value before forwarding it under its key, so the map built below
 * reflects the latest assignment.
 */
open class HairBeautyBaseModel(controlBundle: ControlBundle) :
    BaseSingleModel(controlBundle) {

    var index = 0
        set(value) {
            field = value
            o0no("Index", value)
        }
    // The keys the shine and the color are forwarded under; a model that lists them under other
    // keys overrides these.
    protected open val shineKey = "Shine "
    protected open val colorKey = "Col"

    var shine = 0.0
        set(value) {
            field = value
            o0no(shineKey, value)
        }
    var strength = 1.0
        set(value) {
            field = value
            o0no("Strength", value)
        }

    // A null color is ignored and leaves the current one in place.
    var color: ColorParam? = null
        set(value) {
            value ?: return
            field = value
            // A fresh map per call, filled by putTo under the key it is sent with.
            val map = LinkedHashMap<String, Any>()
            value.putTo(colorKey, map)
            nnn00n(colorKey, map)
        }

    override fun n0NoN(): LinkedHashMap<String, Any> {
        return LinkedHashMap<String, Any>().apply {
            put("Index", index)
            put("Strength", strength)
            put("Shine ", shine)
            // The color is added only once set; until then the map has three entries.
            color?.putTo("Col", this)
        }
    }

    override fun Nn0No0o(): HairBeautyController {
        return FURenderBridge.NnNN00NN.NnnNN0().on0oooNN()
    }
}
