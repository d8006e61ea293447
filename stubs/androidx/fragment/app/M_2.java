package androidx.fragment.app;

import activity.Lifecycle;
import activity.LifecycleHost;

/** Stand-in for androidx.fragment's Fragment (M_2): a host with a lifecycle. */
public class M_2 implements LifecycleHost {
    public final Lifecycle lifecycle = new Lifecycle();

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycle;
    }
}
