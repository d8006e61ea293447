/*
 * Pairs a Flutter method call with its result; reply sends a value back as a success.
 */
package compress

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class Call(val call: MethodCall, val result: MethodChannel.Result)
{
    fun reply(value: Any?)
    {
        result.success(value)
    }
}
