/*
 * Describes a plugin for a client: its id and version, the newest known version, a download URI,
 * and its unresolved requirements. @With gives a copy with another newestVersion.
 */
package com.valdador.autoupdate.server.client.api;

import java.net.URI;
import java.util.List;

import lombok.Value;
import lombok.With;

@Value
public class Plugin {

    String id;
    String version;
    @With
    String newestVersion;
    URI download;
    List<Unresolved> unresolved;

    /**
     * @return {@code true} if no mandatory requirement is unresolved.
     */
    public boolean isCompatible() {
        // An empty unresolved list counts as compatible.
        return unresolved.stream().noneMatch(Unresolved::isMandatory);
    }

    @Value
    public static class Unresolved {

        String id;
        String version;
        boolean mandatory;
        Error error;

        public enum Error {
            MISSING, VERSION_MISMATCH
        }
    }
}
