/*
 * Holds an optional pending Flutter method result that can be replaced or cleared.
 */
package scanner

import io.flutter.plugin.common.MethodChannel

class Scanner(var pendingResult: MethodChannel.Result?)
