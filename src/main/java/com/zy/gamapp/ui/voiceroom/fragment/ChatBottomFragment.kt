/*
 * Sets up a fragment bound to FragmentChatBotomBinding whose FamilyViewModel is scoped to the
 * fragment itself. The base class reads viewModel, and the lazy below creates the instance on that
 * first read.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import com.zy.gamapp.base.BaseMvvmFragment
import com.zy.gamapp.databinding.FragmentChatBotomBinding
import com.zy.gamapp.family.FamilyViewModel

class ChatBottomFragment : BaseMvvmFragment<FragmentChatBotomBinding, FamilyViewModel>() {
    companion object Factory {
        fun createInstance(): ChatBottomFragment = ChatBottomFragment()
    }

    /**
     * The store, extras and factory producers all come from this fragment, so the model lives and
     * is cleared with it rather than with the activity.
     */
    private val viewModelLazy =
        createViewModelLazy(
            FamilyViewModel::class,
            { viewModelStore },
            { defaultViewModelCreationExtras },
            { defaultViewModelProviderFactory }
        )

    override val viewModel: FamilyViewModel
        get() = viewModelLazy.value

    override fun initView() {

    }

    override fun initData() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
