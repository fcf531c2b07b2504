/*
 * Spring Data repository for projects; Spring Data derives the findByPatchFormat query from the
 * method name.
 */
package com.valdador.autoupdate.server.project;

import com.valdador.autoupdate.server.patch.PatchFormat;

import java.util.List;

import org.springframework.data.repository.CrudRepository;

public interface ProjectRepository extends CrudRepository<Project, String> {

    List<Project> findByPatchFormat(PatchFormat patchFormat);
}
