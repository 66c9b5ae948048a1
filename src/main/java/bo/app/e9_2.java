/*
 * A type that can be written into JSON through forJsonPut, which it redeclares from IPutIntoJson.
 */
package bo.app;

import com.braze.models.IPutIntoJson;

public interface e9_2 extends IPutIntoJson {
    @Override
    Object forJsonPut();
}
