/*
 * A JSON-writable type whose a method returns a boolean for a given j9_2.
 */
package bo.app;

import com.braze.models.IPutIntoJson;

public interface t8_2 extends IPutIntoJson {
    boolean a(j9_2 eventPayload);

    @Override
    Object forJsonPut();
}
