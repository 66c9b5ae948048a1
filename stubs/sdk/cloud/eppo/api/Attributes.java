// Stand-in for Eppo's subject attributes (cloud.eppo.api.Attributes, not served by any
// registry): a map from attribute name to value, as the SDK's own class is.
package cloud.eppo.api;

import java.util.HashMap;

public class Attributes extends HashMap<String, EppoValue> {
    public Attributes() {
        super();
    }
}
