// Stand-in for the Firebase Realtime Database client: what was stored at one path.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /** The stored value as the given class, or null where nothing is stored. */
    public <T> T getValue(Class<T> type) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return new Gson().fromJson(value, type);
    }
}
