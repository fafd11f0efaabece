/* Stand-in (stubs/): Firebase remote config ConfigContainer (obfuscated app.remote.cache.f_2). */
package app.remote.cache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class f_2 {
    /** DEFAULTS_FETCH_TIME */
    public static final Date f = new Date(0L);

    public final JSONObject configs;

    public f_2(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalization) throws JSONException {
        this.configs = new JSONObject(configs.toString());
    }
}
