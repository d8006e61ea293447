/*
 * Instance provider subtype that adds no members of its own.
 */
package providers;

import inject.InstanceProvider;

public interface ValueProvider extends InstanceProvider {
}
