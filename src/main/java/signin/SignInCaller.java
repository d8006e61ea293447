/*
 * Empty interface that declares no methods for implementers to provide.
 */
package signin;

public interface SignInCaller {
}
