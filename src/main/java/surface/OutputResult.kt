/*
 * Result value that carries the output configuration it belongs to.
 */
package surface

import effect.OutputConfig

class OutputResult(val config: OutputConfig)
