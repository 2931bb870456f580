/*
 * A Prop subclass with no members of its own; it passes its ControlBundle to Prop's constructor.
 */
package app.prop

import app.entity.ControlBundle
import com.faceunity.core.model.prop.Prop

class ControlProp(
    controlBundle: ControlBundle
) : Prop(controlBundle)
