/*
 * Store contract that exposes a data flow and applies a transform with a continuation.
 */
package datastore;

import coroutines.ResumeCallback;

import flow.DataFlow;

import functions.Transform;

public interface ValueStore {
    DataFlow getData();

    Object collectFlow(Transform transform, ResumeCallback continuation);
}
