package com.zy.gamapp.ui.mine.wholookme

/** A list that greets its users through MessageSender, told when the greeting went out. */
interface DynamicPresenter {
    fun hideLoading()

    /** The greeted row ([position], or the last tapped one for -1) is now a chat. */
    fun hookUpSuccess(position: Int)
}
