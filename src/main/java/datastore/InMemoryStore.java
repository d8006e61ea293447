/*
 * Value store backed by a single in-memory DataFlow that holds the current value.
 */
package datastore;

import coroutines.ResumeCallback;

import flow.DataFlow;

import functions.Transform;

public class InMemoryStore implements ValueStore {
    public final DataFlow data;

    public InMemoryStore(Object initialValue) {
        this.data = new DataFlow(initialValue);
    }

    @Override
    public DataFlow getData() {
        return this.data;
    }

    @Override
    public synchronized Object collectFlow(Transform transform, ResumeCallback continuation) {
        this.data.value = transform.apply(this.data.value);
        continuation.resume(this.data.value);
        return this.data.value;
    }
}
