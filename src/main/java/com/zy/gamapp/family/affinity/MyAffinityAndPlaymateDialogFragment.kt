package com.zy.gamapp.family.affinity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zy.gamapp.R

/** The user's affinity relations and playmates, opened from a live room banner or when a relation forms. */
class MyAffinityAndPlaymateDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_my_affinity_playmate, container, false)

    companion object {
        fun newInstance() = MyAffinityAndPlaymateDialogFragment()
    }
}
