package typesystem

/**
 * Empty interface narrowing SimpleTypeMarker; it adds no members of its own.
 */
interface Extended : SimpleTypeMarker
