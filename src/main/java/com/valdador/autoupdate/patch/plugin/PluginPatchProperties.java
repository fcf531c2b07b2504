package com.valdador.autoupdate.patch.plugin;

import java.beans.ConstructorProperties;

import lombok.AllArgsConstructor;
import lombok.Value;

/**
 * Patch properties of plugin patches.
 */
public final class PluginPatchProperties {

    /**
     * A JSON array of {@link PluginRequirement}s.
     */
    public static final String REQUIREMENTS = "requirements";

    private PluginPatchProperties() {
    }

    @Value
    @AllArgsConstructor(onConstructor = @__(@ConstructorProperties({"id", "version"})))
    public static class PluginRequirement {

        String id;
        String version;
    }
}
