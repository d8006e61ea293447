/*
 * Exception type with no message, cause or extra fields of its own.
 */
package scanner

class AlreadyStartedException : Exception()
