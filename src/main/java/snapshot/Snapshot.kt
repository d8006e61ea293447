/*
 * Holds a reference to a collection of items, which may include nulls.
 */
package snapshot

class Snapshot(val items: Collection<Any?>)
