/*
 * Spring Data CRUD repository for patches, keyed by their string id.
 */
package com.valdador.autoupdate.server.patch;

import org.springframework.data.repository.CrudRepository;

public interface PatchRepository extends CrudRepository<Patch, String> {
}
