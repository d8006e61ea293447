/*
 * Declares an empty interface; Publisher keeps a list of objects of this type.
 */
package app.task

interface Listener
