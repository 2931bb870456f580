/*
 * Creates inflation requests for a fixed set of activity and fragment layouts, pairing each layout
 * resource with a string key.
 */
package com.zy.gamapp.utils.asyncLayout

import android.content.Context
import com.zy.gamapp.R

object AsyncLayoutPreloader {

    /**
     * Each request is built with no parent and no callback, so both take the constructor's null
     * defaults.
     */
    fun preloadLayouts(context: Context){

        AsyncInflateItem(
            "2131558499",
            R.layout.activity_home
        )
        AsyncInflateItem(
        "2131558933",R.layout.fragment_men_home)

        AsyncInflateItem(
            "2131558897",R.layout.fragment_dynamic_recommend)

        AsyncInflateItem(
            "2131558891",R.layout.fragment_conversation)

        AsyncInflateItem(
            "2131558935",R.layout.fragment_mine)

        AsyncInflateItem(
            "2131558921",R.layout.fragment_home_child)

        AsyncInflateItem(
            "2131558573",R.layout.activity_user_detail)

    }

}
