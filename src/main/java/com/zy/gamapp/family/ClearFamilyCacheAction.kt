/*
 * Calls clearMyFamilyCache on the given FamilyViewModel wherever a () -> Unit is expected.
 */
package com.zy.gamapp.family

class ClearFamilyCacheAction(
    private val viewModel: FamilyViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.clearMyFamilyCache()
    }
}
