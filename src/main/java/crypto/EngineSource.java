/*
 * Creates an object for an algorithm name from a given provider, and may throw a security
 * exception.
 */
package crypto;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface EngineSource {
    Object create(String name, Provider provider) throws GeneralSecurityException;
}
