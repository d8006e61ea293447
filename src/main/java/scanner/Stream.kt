/*
 * Holds an optional Flutter event sink that can be replaced or cleared.
 */
package scanner

import io.flutter.plugin.common.EventChannel

class Stream(var sink: EventChannel.EventSink?)
