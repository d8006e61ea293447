package androidx.lifecycle;

/** Stand-in for androidx.lifecycle's LifecycleObserver (E_2). */
public interface E_2 {
}
