/*
 * REST endpoint returning the patches a client can apply on a channel from a given version. It
 * loads the project, checks access through HasAccess, and finds the channel by name among the
 * project's channels. It then asks that channel's graph for the patches available from the
 * requested version. An unknown channel name gives UpdatesDto.none rather than an error.
 */
package com.valdador.autoupdate.server.channel;

import com.valdador.autoupdate.server.channel.dto.UpdatesDto;
import com.valdador.autoupdate.server.patch.Version;
import com.valdador.autoupdate.server.project.Project;
import com.valdador.autoupdate.server.project.ProjectRepository;
import com.valdador.autoupdate.server.security.HasAccess;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.web.servletapi.SecurityContextHolderAwareRequestWrapper;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class UpdatesController {

	@Autowired
	private Channels channels;

	@Autowired
	private ProjectRepository projectRepo;

	/**
	 * The .+ pattern keeps dots in the project id, which Spring would otherwise cut off as a file
	 * extension.
	 */
	@GetMapping("/projects/{projectId:.+}/channels/{channelId}/updates")
	public UpdatesDto updates(@PathVariable String projectId, @PathVariable String channelId,
								@RequestParam String version, SecurityContextHolderAwareRequestWrapper request) {
		Project project = projectRepo.findOne(projectId);
		if (project == null) {
			throw new IllegalArgumentException("No project " + projectId);
		}
		if (!HasAccess.hasAccessToProject(project, request)) {
			throw new AccessDeniedException("Client not permitted to access a project");
		}
		return project.getChannels().stream()
				.filter(channel -> channel.getId().getName().equals(channelId))
				.findFirst()
				.map(channel -> UpdatesDto.of(channels.get(channel.getId()).graph().availablePatches(new Version(version))))
				.orElseGet(UpdatesDto::none);
	}
}
