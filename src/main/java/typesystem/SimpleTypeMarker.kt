package typesystem

/**
 * Has no members; a type without flexible bounds, the receiver of most TypeSystemContext.Defaults
 * functions.
 */
interface SimpleTypeMarker : TypeMarker
