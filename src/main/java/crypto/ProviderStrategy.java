/*
 * Creates an object for an algorithm name, choosing the provider itself.
 */
package crypto;

import java.security.GeneralSecurityException;

public interface ProviderStrategy {
    Object createWithBestProvider(String name) throws GeneralSecurityException;
}
