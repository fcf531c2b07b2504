/*
 * Immutable product value that Jackson builds through the @ConstructorProperties constructor from
 * the JSON properties id, name and permalink.
 */
package com.valdador.autoupdate.server.store.wooapi;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.beans.ConstructorProperties;

import lombok.AllArgsConstructor;
import lombok.Value;

/**
 * A product of the WooCommerce REST API.
 */
@Value
@AllArgsConstructor(onConstructor = @__(@ConstructorProperties({"id", "name", "permalink"})))
public class Product {

    Id id;
    String name;
    String permalink;

    // The delegating creator and @JsonValue make Id read and write as a bare JSON number rather
    // than an object.
    @Value
    @AllArgsConstructor(onConstructor = @__(@JsonCreator(mode = JsonCreator.Mode.DELEGATING)))
    public static class Id {

        Long value;

        @JsonValue
        public Long get() {
            return value;
        }
    }
}
