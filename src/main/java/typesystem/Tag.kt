package typesystem

/**
 * Empty interface, returned by typeAt and typeParameter in the context defaults.
 */
interface Tag
