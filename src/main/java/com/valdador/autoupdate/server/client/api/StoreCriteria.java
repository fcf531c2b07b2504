/*
 * Request body for a store search: the host and plugin components the client has, each as id and
 * version, and the channel names to search. @ConstructorProperties lets Jackson build these
 * immutable values through their all-args constructors.
 */
package com.valdador.autoupdate.server.client.api;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.beans.ConstructorProperties;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Value;

@Value
@AllArgsConstructor(onConstructor = @__(@ConstructorProperties({"clientCapabilities", "channels"})))
public class StoreCriteria {

    ClientCapabilities clientCapabilities;
    Channels channels;

    @Value
    @AllArgsConstructor(onConstructor = @__(@ConstructorProperties({"host", "plugins"})))
    public static class ClientCapabilities {

        List<Component> host;
        List<Component> plugins;

        @Value
        @AllArgsConstructor(onConstructor = @__(@ConstructorProperties({"id", "version"})))
        public static class Component {

            String id;
            String version;
        }
    }

    /**
     * Names of the channels to search.
     */
    @Value
    @AllArgsConstructor(onConstructor = @__(@JsonCreator(mode = JsonCreator.Mode.DELEGATING)))
    public static class Channels {

        List<String> names;

        public boolean matches(String name) {
            return names.contains(name);
        }
    }
}
