/*
 * Declares an empty class with no fields, constructor arguments or methods.
 */
package activity

class Registrar
