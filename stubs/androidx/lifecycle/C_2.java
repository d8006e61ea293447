package androidx.lifecycle;

/** Stand-in for androidx.lifecycle's MediatorLiveData.Source (C_2): a source and the observer of its values. */
public class C_2 implements Observer {
    public final D_2 a;
    public final Observer b;

    public C_2(D_2 a, Observer b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onChanged(Object value) {
        this.b.onChanged(value);
    }
}
