/*
 * Wraps a list of input device data as an Outcome2 result. getValue returns that list and advances
 * the static flowCounter, which starts at 0.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListValue extends Outcome2 {
    public static int flowCounter;
    @NotNull
    public final List<InputDeviceData> items;

    public ListValue(@NotNull List<InputDeviceData> list) {
        super();
        this.items = list;
    }

    @Override
    public final Object getValue() {
        int counter = ListValue.flowCounter;
        // ((c | 0x61) << 1) - (c ^ 0x61) equals c + 97. From 0 this gives 97 + 121 = 218, so
        // flowCounter becomes 90 and, 218 being even, the list is returned.
        int next = (((counter | 0x61) << 1) - (counter ^ 0x61)) % 128 + 121;
        ListValue.flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return items;
    }
}
