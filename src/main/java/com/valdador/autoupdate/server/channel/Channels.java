/*
 * Transactional Spring service that looks up, creates and removes channels. It wraps each found or
 * created Channel in an UpdateChannel that carries the patch repository, storage and clock. The
 * class-level @Transactional makes each public method run in a transaction.
 */
package com.valdador.autoupdate.server.channel;

import com.valdador.autoupdate.server.patch.PatchRepository;
import com.valdador.autoupdate.server.patch.storage.PatchStorage;
import com.valdador.autoupdate.server.project.Project;
import com.valdador.autoupdate.server.project.ProjectRepository;

import java.time.Clock;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional
public class Channels {

	@PersistenceContext
	private EntityManager entityManager;

	@Autowired
	private ProjectRepository projectRepo;

	@Autowired
	private PatchRepository patchRepository;

	@Autowired
	private PatchStorage patchStorage;

	@Autowired
	private Clock clock;

	public UpdateChannel get(Channel.ChannelId id) {
		Channel channel = entityManager.find(Channel.class, id);
		if (channel == null) {
			throw new IllegalArgumentException("No channel " + id.getName() + " in project " + id.getProjectName());
		}
		return new UpdateChannel(channel, patchRepository, patchStorage, clock);
	}

	public UpdateChannel create(Channel.ChannelId id) {
		// An unknown project name gives null here, which is turned into IllegalArgumentException,
		// so no channel is persisted without its project.
		Project project = projectRepo.findOne(id.getProjectName());
		if (project == null) {
			throw new IllegalArgumentException("No project " + id.getProjectName());
		}
		Channel channel = new Channel(id, project);
		entityManager.persist(channel);
		return new UpdateChannel(channel, patchRepository, patchStorage, clock);
	}

	public void remove(Channel.ChannelId id) {
		// Goes through get, so removing an unknown id throws the same IllegalArgumentException
		// instead of passing null to remove.
		entityManager.remove(get(id).getChannel());
	}
}
