/*
 * A single-method functional interface, so a Kotlin lambda can stand in for a Job.
 */
package work

fun interface Job
{
    fun run()
}
