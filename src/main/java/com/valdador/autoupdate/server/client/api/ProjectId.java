/*
 * Wraps a project identifier string so that Jackson reads it from, and writes it as, a bare JSON
 * string, with equality and hash taken from that string alone.
 */
package com.valdador.autoupdate.server.client.api;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode
public class ProjectId {

    private final String id;

    /**
     * DELEGATING mode builds the id from a plain JSON string value instead of expecting a JSON
     * object.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public ProjectId(String id) {
        this.id = id;
    }

    public static ProjectId projectId(String id) {
        return new ProjectId(id);
    }

    @JsonValue
    public String asString() {
        return id;
    }

    @Override
    public String toString() {
        return id;
    }
}
