package com.zy.gamlib.base.mvvm.vm

import androidx.lifecycle.ViewModel

/**
 * Base of the app's ViewModels; requests run in viewModelScope and end with it.
 */
open class BaseViewModel : ViewModel()
