/*
 * Wraps clearing the view model's my-family cache as a no-argument callback.
 */
package com.zy.gamapp.family

private class ClearMyFamilyCacheAction(private val viewModel: FamilyViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearMyFamilyCache()
    }
}
