// Plain stand-in (not rebuilt) of the PushPole push SDK's B4A wrapper: no push service; initialize registers this
// install with an id kept in the app's preferences; PushPoleB4AUtil reads a message's JSON from a RECEIVE intent.
package com.pushpole.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import anywheresoftware.b4a.BA;
import java.util.UUID;
import org.json.JSONObject;

public class PushPoleV1 {
    public void initialize(BA ba) {
        getId(ba);
    }

    public String getId(BA ba) {
        SharedPreferences p = BA.applicationContext.getSharedPreferences("pushpole", Context.MODE_PRIVATE);
        String id = p.getString("id", null);
        if (id == null) {
            id = "pid_" + UUID.randomUUID().toString().replace("-", "");
            p.edit().putString("id", id).apply();
        }
        return id;
    }

    public static class PushPoleB4AUtil {
        // The message's JSON: the "json" extra, else the intent's extras as a JSON object; "" when there is none.
        public String getPushPoleJsonMsg(Intent intent) {
            Bundle b = intent == null ? null : intent.getExtras();
            if (b == null || b.isEmpty()) return "";
            if (b.get("json") instanceof String) return b.getString("json");
            JSONObject o = new JSONObject();
            try {
                for (String k : b.keySet()) o.put(k, JSONObject.wrap(b.get(k)));
            } catch (Exception e) {
                return "";
            }
            return o.toString();
        }
    }
}
