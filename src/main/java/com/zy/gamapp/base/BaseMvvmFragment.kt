package com.zy.gamapp.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zy.gamlib.base.mvvm.vm.BaseViewModel

/**
 * Base of the MVVM fragments: inflates the binding class B given as type argument, then runs
 * initView, initObserve and initData once the view exists.
 */
abstract class BaseMvvmFragment<B : ViewBinding, VM : BaseViewModel> : Fragment() {
    lateinit var binding: B

    abstract val viewModel: VM

    open fun initView() {}

    open fun initObserve() {}

    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BaseMvvmActivity.inflateBinding(javaClass, inflater)
        (binding as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
        initData()
    }
}
