package androidx.fragment.app;

import activity.Lifecycle;
import activity.LifecycleHost;

/** Stand-in for androidx.fragment's Fragment: a host with a lifecycle. */
public class Fragment implements LifecycleHost {
    /**
     * This class never moves its lifecycle; in androidx the fragment drives it through its states.
     */
    public final Lifecycle lifecycle = new Lifecycle();

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycle;
    }
}
