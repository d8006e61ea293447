/*
 * Holds the set of capture-result matchers that are still pending.
 */
package capture

class Tracker
{
    val pending = HashSet<Matcher>()
}
