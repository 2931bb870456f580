package typesystem

/**
 * Empty interface, used as the receiver type of arity and typeAt.
 */
interface Marker
