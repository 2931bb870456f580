package com.zy.gamapp.family.affinity

import androidx.fragment.app.FragmentActivity
import com.tencent.qcloud.tim.uikit.modules.bean.AffinityRelationRecord

/** What the app does when an affinity relation forms. */
object AffinityUtils {

    /** Shows the user's affinity relations and playmates over [activity], unless it is closing. */
    fun dealAffinityDialog(activity: FragmentActivity, record: AffinityRelationRecord) {
        if (activity.isFinishing || activity.isDestroyed || activity.supportFragmentManager.isStateSaved) return
        MyAffinityAndPlaymateDialogFragment.newInstance()
            .show(activity.supportFragmentManager, "MyAffinityAndPlaymateDialogFragment")
    }
}
