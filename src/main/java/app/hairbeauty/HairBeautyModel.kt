package app.hairbeauty

import app.entity.ColorParam
import app.entity.ControlBundle
import java.util.LinkedHashMap

/**
 * Adds a second shine and color. Its map lists inherited values under Shine0 and Col0 instead of
 * the base keys.
 */
class HairBeautyModel(controlBundle: ControlBundle) : HairBeautyBaseModel(controlBundle) {

    // The inherited shine and color are forwarded under the keys this model's map uses.
    override val shineKey = "Shine0  "
    override val colorKey = "Col0"

    var shine1 = 0.0
        set(value) {
            field = value
            o0no("Shine1  ", value)
        }

    // A null color is ignored and leaves the current one in place.
    var color1: ColorParam? = null
        set(value) {
            value ?: return
            field = value
            val map = LinkedHashMap<String, Any>()
            value.putTo("Col1", map)
            nnn00n("Col1", map)
        }

    override fun n0NoN(): LinkedHashMap<String, Any> {
        return LinkedHashMap<String, Any>().apply {
            put("Index", index)
            put("Strength", strength)
            put("Shine0  ", shine)
            put("Shine1  ", shine1)
            // Unset colors are left out, so the map holds four to six entries.
            color?.putTo("Col0", this)
            color1?.putTo("Col1", this)
        }
    }
}
