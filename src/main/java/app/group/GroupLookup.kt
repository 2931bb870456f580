/*
 * Looks up a regex match group by name, throwing UnsupportedOperationException when the collection
 * lacks named-group support.
 */
package app.group

object GroupLookup {
    infix fun MatchGroupCollection.findGroupByName(name: String): MatchGroup? {
        return (this as? MatchNamedGroupCollection
            ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")).get(name)
    }
}
