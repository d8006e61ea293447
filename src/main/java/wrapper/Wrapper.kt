/*
 * Holds one nullable value of any type, fixed at construction.
 */
package wrapper

class Wrapper(val inner: Any?)
