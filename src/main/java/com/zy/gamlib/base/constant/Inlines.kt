/*
 * A singleton holding one shared, mutable set of strings for the whole process.
 */
package com.zy.gamlib.base.constant

object Inlines {
    /**
     * A string that is added twice is stored only once.
     */
    val luckyBagSet: HashSet<String> = HashSet()
}
