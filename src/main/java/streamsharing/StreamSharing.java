/*
 * Empty class; the tests use its class object and canonical name.
 */
package streamsharing;

public class StreamSharing {
}
