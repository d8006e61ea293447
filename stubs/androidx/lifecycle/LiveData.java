package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for androidx.lifecycle's LiveData: keeps a value and hands each new one to its observers. */
public class LiveData {
    public final List<Observer> observers = new ArrayList<>();
    public int activeCount;
    public Object value;

    /**
     * Unlike androidx, a duplicate observer is added again and a value already set is not
     * delivered.
     */
    public void observeForever(Observer observer) {
        this.observers.add(observer);
        this.activeCount++;
    }

    public void setValue(Object value) {
        this.value = value;
        for (Observer observer : new ArrayList<>(this.observers)) {
            observer.onChanged(value);
        }
    }
}
