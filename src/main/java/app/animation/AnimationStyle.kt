/*
 * Named integer style codes: STYLE_NONE is -1, and STYLE_0 through STYLE_7 are 0 to 7.
 */
package app.animation

object AnimationStyle {

    const val STYLE_NONE = -1

    const val STYLE_0 = 0

    const val STYLE_1 = 1

    const val STYLE_2 = 2

    const val STYLE_3 = 3

    const val STYLE_4 = 4

    const val STYLE_5 = 5

    const val STYLE_6 = 6

    const val STYLE_7 = 7
}
