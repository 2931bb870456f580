package typesystem

/**
 * Two-argument check on TypeMarker values that returns a yes-or-no answer.
 */
interface BinaryPredicate {
    fun test(first: TypeMarker, second: TypeMarker): Boolean
}
