/*
 * Shows a bottom sheet whose content comes from FragmentConversationBottomBinding and whose height
 * is fixed at 552 dp through DimenUtils; onViewCreated only calls the base class, so no views are
 * wired here.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zy.gamapp.base.DimenUtils
import com.zy.gamapp.databinding.FragmentConversationBottomBinding
import com.zy.gamlib.base.mvvm.v.BaseBottomSheetDialogFragment

class ConversationBottomFragment : BaseBottomSheetDialogFragment() {


    private lateinit var binding: FragmentConversationBottomBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is assigned here, before any code that reads it runs.
        binding = FragmentConversationBottomBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    override fun getBottomSheetHeight(): Int {
        return DimenUtils.dp(552)
    }

}
