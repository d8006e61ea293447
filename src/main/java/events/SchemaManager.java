/*
 * Declares an empty class with no fields or methods.
 */
package events;

public class SchemaManager {
}
