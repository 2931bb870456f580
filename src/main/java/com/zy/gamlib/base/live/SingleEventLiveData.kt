package com.zy.gamlib.base.live

import com.zy.gamlib.base.utils.SingleLiveData

/** One-off events for screens: the same LiveData as [SingleLiveData]. */
typealias SingleEventLiveData<T> = SingleLiveData<T>
