/*
 * Holds a patch archive's index: the paths a patch adds, updates and deletes. Jackson reads and
 * writes it as JSON through the annotated constructor.
 */
package com.valdador.autoupdate.patch.plusworkflow.archive;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collection;
import java.util.Collections;

import lombok.Value;

@Value
public class Index {

    Collection<String> added;
    Collection<String> updated;
    Collection<String> deleted;

    @JsonCreator
    public Index(@JsonProperty("added") Collection<String> added,
                 @JsonProperty("updated") Collection<String> updated,
                 @JsonProperty("deleted") Collection<String> deleted) {
        // An absent JSON key yields an empty list rather than null, so callers can loop without
        // null checks.
        this.added = added != null ? added : Collections.emptyList();
        this.updated = updated != null ? updated : Collections.emptyList();
        this.deleted = deleted != null ? deleted : Collections.emptyList();
    }
}
