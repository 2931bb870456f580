package typesystem

/**
 * Has no members; stands for a type that BinaryPredicate compares and TypeSystemContext.Defaults
 * takes or returns.
 */
interface TypeMarker
