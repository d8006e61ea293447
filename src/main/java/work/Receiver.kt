/*
 * Empty interface; the dispatch tests require Wrapper to hold one.
 */
package work

interface Receiver
