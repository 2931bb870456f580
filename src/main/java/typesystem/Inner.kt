package typesystem

/**
 * Empty interface extending Base; it declares no members of its own.
 */
interface Inner : Base
