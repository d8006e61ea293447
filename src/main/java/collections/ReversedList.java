/*
 * Read-only reversed view over a list: index i reads element size-1-i. In a three-element list,
 * for example, index 0 reads index 2.
 */
package collections;

import java.util.AbstractList;
import java.util.List;

public class ReversedList extends AbstractList {
    public final List list;

    public ReversedList(List list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return this.list.get(this.list.size() - 1 - index);
    }

    @Override
    public int size() {
        return this.list.size();
    }
}
