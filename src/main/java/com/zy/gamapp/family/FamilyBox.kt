/*
 * Immutable value holding a list of FamilyBoxItem entries plus two family-level activity numbers.
 */
package com.zy.gamapp.family

import java.util.ArrayList

data class FamilyBox(
    val boxList: ArrayList<FamilyBoxItem>,
    val familyActiveNum: Int,
    val nextActiveNum: Int
)
