package androidx.lifecycle;

/** Stand-in for androidx.lifecycle's Observer. */
public interface Observer {
    /**
     * Takes Object, unlike the generic androidx Observer.
     */
    void onChanged(Object value);
}
