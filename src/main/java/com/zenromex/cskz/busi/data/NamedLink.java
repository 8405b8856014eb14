/*
 * Holds an id, a name and a URL read from a JSON object, each left null when its key is absent.
 */
package com.zenromex.cskz.busi.data;

import org.json.JSONException;
import org.json.JSONObject;

public class NamedLink {
    public String id = null;
    public String name = null;
    public String url = null;

    public void parseFromJson(JSONObject js) throws JSONException {
        // js must be non-null, since has is called on it without a check.
        if (js.has("id")) {
            this.id = js.getString("id");
        }
        if (js.has("name")) {
            this.name = js.getString("name");
        }
        if (js.has("url")) {
            this.url = js.getString("url");
        }
    }

}
