/*
 * A Prop built from a BundleData, adding no members.
 */
package prop

import bundle.BundleData

import com.faceunity.core.model.prop.Prop

class BundleProp(controlBundle: BundleData) : Prop(controlBundle) {

}
