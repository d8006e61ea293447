/*
 * Passes every apply call straight to the wrapped transform and also holds a continuation object,
 * which apply never reads.
 */
package store;

import functions.Transform;

public class UpdateTransform implements Transform {
    public final Transform transform;
    public final Object continuation;

    public UpdateTransform(Transform transform, Object continuation) {
        this.transform = transform;
        this.continuation = continuation;
    }

    @Override
    public Object apply(Object value) {
        return this.transform.apply(value);
    }
}
