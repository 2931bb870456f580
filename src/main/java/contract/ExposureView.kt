package contract

import com.zy.gamapp.base.BaseView
import com.zy.gamapp.model.responseBean.PrivacySettingResponse
import org.json.JSONObject

/** The exposure settings screen as its presenter sees it. */
interface ExposureView : BaseView {
    fun bindPrivacySettings(response: PrivacySettingResponse?)

    /** The call settings (changed in place and sent back), the special offer, the prices to choose and the price now. */
    fun bindCallSettings(callSettingObject: JSONObject, videoOverdraft: Boolean, videoOfferCallList: List<JSONObject>, videoOfferCost: Int)
}
