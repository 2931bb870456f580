package com.zy.gamlib.base.popmanager

/**
 * Receives the result a queued pop (BaseCenterPopDialog, BaseBottomPopDialog) hands back.
 */
interface HomeTopDataView<D> {
    fun onResult(data: D?)
}
