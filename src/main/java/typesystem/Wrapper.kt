package typesystem

/**
 * Empty interface extending TypeMarker; it adds no members of its own.
 */
interface Wrapper : TypeMarker
