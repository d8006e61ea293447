/*
 * Functional interface that accepts an output result.
 */
package function

import surface.OutputResult

fun interface ResultSink
{
    fun accept(result: OutputResult)
}
