// Stand-in for the Umeng push SDK: the device's push tags, kept here (there is no push server).
package com.umeng.message.tag;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagManager {
    public static class Result {
        public final String status;
        public final String jsonString;

        Result(String status, String jsonString) {
            this.status = status;
            this.jsonString = jsonString;
        }
    }

    private final Set<String> tags = new LinkedHashSet<String>();

    /** Replaces the device's tags with the given ones. */
    public synchronized Result update(String... newTags) throws Exception {
        tags.clear();
        tags.addAll(Arrays.asList(newTags));
        JSONObject json = new JSONObject();
        json.put("success", "ok");
        json.put("tags", new JSONArray(tags));
        return new Result("ok", json.toString());
    }
}
