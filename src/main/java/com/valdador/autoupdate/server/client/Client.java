/*
 * Persisted API client with a name, an API token and a patch compression flag; instances are equal
 * by id only.
 */
package com.valdador.autoupdate.server.client;

import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Entity
@Getter
@EqualsAndHashCode(of = "id")
public class Client {

    @Id
    private String id;

    private String name;

    private String apiToken;

    private Boolean compressPatches;

    /**
     * A null column counts as false.
     */
    public boolean compressPatches() {
        return Boolean.TRUE.equals(compressPatches);
    }
}
