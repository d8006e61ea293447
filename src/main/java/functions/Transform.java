/*
 * Function interface that maps one value to another; InMemoryStore uses it for updates.
 */
package functions;

public interface Transform {
    Object apply(Object value);
}
