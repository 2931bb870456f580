/*
 * Copies the banner list from a banner response into a plaza-tab response.
 */
package com.zy.gamapp.family

import com.zy.gamapp.network.model.GamResponse

internal fun combinePlazaTab(
    gamResponse: GamResponse<PlazaTab>,
    plazaBannerBean: GamResponse<FamilyBanner>
): GamResponse<PlazaTab> {
    // Merges only when both result codes are 0; the tab data must then be non-null, or !! throws.
    if (gamResponse.resultCode == 0 && plazaBannerBean.resultCode == 0) {
        plazaBannerBean.data?.appBannerList?.let {
            gamResponse.data!!.appBannerList = it
        }
    }
    // The same response object comes back, changed in place; a null banner list keeps the existing
    // list.
    return gamResponse
}
