package androidx.lifecycle;

/** Stand-in for androidx.lifecycle's MediatorLiveData, only for its Source: a source and the observer of its values. */
public class MediatorLiveData {
    public static class Source implements Observer {
        public final LiveData liveData;
        public final Observer observer;

        public Source(LiveData liveData, Observer observer) {
            this.liveData = liveData;
            this.observer = observer;
        }

        /**
         * Every value is passed on here; androidx passes one on only when the source's version has
         * changed.
         */
        @Override
        public void onChanged(Object value) {
            this.observer.onChanged(value);
        }
    }
}
