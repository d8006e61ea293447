/*
 * Read-only collection view over a string array; both size and iteration read the array directly.
 */
package collections;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

public class ArrayCollection extends AbstractCollection<String> {
    public final String[] values;
    public final boolean isVarargs;

    public ArrayCollection(String[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    @Override
    public Iterator<String> iterator() {
        // Arrays.asList wraps the array without copying, so iteration sees later writes to it.
        // Removing through the iterator is unsupported.
        return Arrays.asList(this.values).iterator();
    }

    @Override
    public int size() {
        return this.values.length;
    }
}
