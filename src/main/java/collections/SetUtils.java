/*
 * Returns a new insertion-ordered set of the elements that are in the first set but not the
 * second; both inputs stay unchanged.
 */
package collections;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetUtils {
    public static Set minus(Set set, Set other) {
        Set result = new LinkedHashSet(set);
        result.removeAll(other);
        return result;
    }
}
