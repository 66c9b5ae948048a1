/*
 * Base class for filters read from JSON. The constructor reads data.property_filters as an array
 * of arrays. It makes each inner object an hb_2, each inner array a wa_2, and the whole list one
 * f_2, which it stores in a. b() writes it back the other way, putting a's forJsonPut under
 * data.property_filters. Subclasses supply forJsonPut.
 */
package bo.app;

import com.braze.support.BrazeLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class of_2 implements i9_2 {
    public static final String b = BrazeLogger.getBrazeLogTag(of_2.class);
    public final f_2 a;

    /**
     * A missing data or property_filters key, or an element of the wrong JSON type, throws
     * JSONException from here. An empty property_filters array yields an f_2 over an empty list.
     */
    public of_2(JSONObject jsonObject) throws JSONException {
        JSONArray filterGroups = jsonObject.getJSONObject("data").getJSONArray("property_filters");
        ArrayList groups = new ArrayList();
        for (int i = 0; i < filterGroups.length(); i++) {
            JSONArray groupArray = filterGroups.getJSONArray(i);
            ArrayList filters = new ArrayList();
            for (int j = 0; j < groupArray.length(); j++) {
                filters.add(new hb_2(groupArray.getJSONObject(j)));
            }
            groups.add(new wa_2(filters));
        }
        this.a = new f_2(groups);
    }

    public JSONObject b() {
        JSONObject result = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("property_filters", this.a.forJsonPut());
            result.put("data", data);
        } catch (JSONException e) {
            BrazeLogger.e(b, "Caught exception creating Json.", e);
        }
        return result;
    }

    @Override
    public abstract Object forJsonPut();
}
