package com.zy.gamapp.ui.dynamic.tvwall

import com.zy.gamlib.base.mvvm.vm.BaseViewModel

/** The TV wall screens' view model; the love-intention wall reads its records from TvWallStore. */
class TvWallViewModel : BaseViewModel()
