/*
 * Side-effect stage between the repository flow and the caller. A success that carries a family is
 * stored in SharedPrefs and applied to FamilyManager, while a success without one, or resultCode
 * 2017, clears the cache through the view model. Other codes trigger nothing, and every response
 * is then emitted downstream.
 */
package com.zy.gamapp.family

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamlib.base.ktx.runOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MyFamilyCacheCollector(
    private val downstream: FlowCollector<GamResponse<MyFamilyWrap>>,
    private val owner: LifecycleOwner,
    private val key: String,
    private val viewModel: FamilyViewModel
) : FlowCollector<GamResponse<MyFamilyWrap>> {

    override suspend fun emit(response: GamResponse<MyFamilyWrap>) {
        if (response.resultCode == 0) {
            val wrap = response.data
            if (wrap?.myFamily != null) {
                // The save is launched and not awaited, so it may finish after the response has
                // reached downstream.
                owner.lifecycleScope.launch(Dispatchers.Main) {
                    FamilyResponseCacheTask(key, response).run()
                }
                runOnLifecycle(owner) {
                    FamilyResponseApplier(response).invoke()
                }
            } else {
                runOnLifecycle(owner) {
                    ClearFamilyCacheAction(viewModel).invoke()
                }
            }
        } else {
            if (2017 == response.resultCode) {
                runOnLifecycle(owner) {
                    ClearFamilyCacheAction(viewModel).invoke()
                }
            }
        }
        // Every branch reaches this line, so a 2017 response, for example, still reaches the
        // caller once the clear has been requested.
        downstream.emit(response)
    }
}
