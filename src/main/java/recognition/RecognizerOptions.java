/*
 * Declares an empty options class with no fields or methods.
 */
package recognition;

public class RecognizerOptions {
}
