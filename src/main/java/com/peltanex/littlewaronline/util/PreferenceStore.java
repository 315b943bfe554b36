/*
 * Wraps a libGDX Preferences object and stores values as JSON strings. writeObject serializes any
 * value under a key. readList parses a stored string array into a list, or returns an empty list
 * when the key is absent. Writes reach storage only after flush.
 */
package com.peltanex.littlewaronline.util;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PreferenceStore {

    private Preferences preferences;

    public PreferenceStore(Preferences preferences){
        this.preferences = preferences;
    }
    
    private List readListOrDefault(String key, List defaultList) {
        String blob = preferences.getString(key, null);
        if(blob == null) {
            return defaultList;
        } else {
            Json json = new Json();
            // Arrays.asList is fixed-size, so it is copied into an ArrayList that callers can
            // grow.
            return new ArrayList(Arrays.asList(json.fromJson(String[].class, blob)));
        }
    }
    
    final public List readList(String key) {
        return readListOrDefault(key, new ArrayList());
    }
    
    final public void flush(){
        preferences.flush();
    }

    final public void writeObject(String key, Object value) {
        Json json = new Json();
        String blob = json.toJson(value);
        preferences.putString(key, blob);
    }
}
