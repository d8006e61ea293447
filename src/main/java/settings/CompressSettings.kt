/*
 * Holds one process-wide debug flag, false until some caller sets it.
 */
package settings

object CompressSettings
{
    var debug = false
}
