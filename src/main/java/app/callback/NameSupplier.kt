/*
 * A functional interface that supplies a String, so a lambda can implement it.
 */
package app.callback

fun interface NameSupplier {
    fun get(): String
}
