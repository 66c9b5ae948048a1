/*
 * Helpers for Boolean device parameters: wrap turns a Boolean into a DeviceParameterResult
 * BooleanValue, and append writes two Booleans, each followed by a label.
 */
package app.device;

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult;

public final class BooleanParams {
    public static DeviceParameterResult.Success.BooleanValue wrap(Boolean value) {
        return DeviceParameterResult.Success.BooleanValue.box_impl(DeviceParameterResult.Success.BooleanValue.constructor_impl(value));
    }

    public static void append(StringBuilder builder, Boolean value, String label1, Boolean other, String label2) {
        // A null Boolean is written as the text null, so (true, "a", null, "b") appends
        // trueanullb.
        builder.append(value).append(label1).append(other).append(label2);
    }
}
