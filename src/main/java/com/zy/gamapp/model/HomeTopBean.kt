package com.zy.gamapp.model

/** One page of the home top area: the entries it shows. */
class HomeTopBean {
    var list: ArrayList<HomeTop> = ArrayList()
}
