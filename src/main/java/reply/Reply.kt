/*
 * Holds one Flutter MethodChannel result for answering a platform method call.
 */
package reply

import io.flutter.plugin.common.MethodChannel

class Reply(val result: MethodChannel.Result)
