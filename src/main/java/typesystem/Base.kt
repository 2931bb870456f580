/*
 * Empty interface that Inner, Leaf and Node extend, declaring no members.
 */
package typesystem

interface Base
