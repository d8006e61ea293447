/*
 * Holds an integer kind, a session object and the OutputConfig it belongs to.
 */
package output

import effect.OutputConfig

class Callback(val kind: Int, val session: Any, val config: OutputConfig)
