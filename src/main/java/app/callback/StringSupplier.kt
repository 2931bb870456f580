/*
 * A functional interface that returns a String on demand, so a lambda can implement it.
 */
package app.callback

fun interface StringSupplier {
    fun get(): String
}
