/*
 * Stores a my-family wrap in FamilyManager by setting the family and then updating it; any
 * exception is printed, and if the first call fails the second is skipped.
 */
package com.zy.gamapp.family

import family.FamilyManager

private class SaveMyFamilyAction(private val wrap: MyFamilyWrap) : () -> Unit {
    override fun invoke() {
        runCatching {
            FamilyManager.setMyFamily(wrap.myFamily)
            FamilyManager.updateFamily(wrap.toFamilyWrap())
        }.onFailure { it.printStackTrace() }
    }
}
