/*
 * Copies any Iterable into a new ArrayList, or into a LinkedHashSet that keeps first-seen order
 * and drops duplicates. For example, a, b, a becomes a, b.
 */
package collections;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CollectionUtils {
    public static List toList(Iterable iterable) {
        ArrayList list = new ArrayList();
        iterable.forEach(list::add);
        return list;
    }

    public static Set toSet(Iterable iterable) {
        return new LinkedHashSet(toList(iterable));
    }
}
