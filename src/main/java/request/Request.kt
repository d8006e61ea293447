/*
 * Request that holds a completion runnable and an optional token.
 */
package request

class Request(val onDone: Runnable)
{
    var token: Token? = null
}
