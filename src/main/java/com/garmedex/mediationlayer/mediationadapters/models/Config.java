package com.garmedex.mediationlayer.mediationadapters.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * A provider's settings from the mediation layer, such as its ad unit id.
 */
public class Config {

    private final Map<String, String> values;

    public Config(@NonNull Map<String, String> values) {
        this.values = new HashMap<>(values);
    }

    /**
     * The value under the key, or null where the config has none.
     */
    @Nullable
    public String get(@NonNull String key) {
        return values.get(key);
    }
}
