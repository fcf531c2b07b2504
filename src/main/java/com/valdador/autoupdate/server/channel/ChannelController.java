/*
 * Exposes admin-only REST endpoints for a project's update channels: reading, listing, creating
 * and deleting channels, returning a channel's patch graph and patch list, and building a merged
 * patch between two versions. Each endpoint builds a ChannelId from the path's channel and project
 * ids, delegates to the Channels bean and wraps the result in a DTO. The merge endpoint chains
 * several collaborators: the channel graph picks the patch sequence, PatchStorage yields each
 * patch as a Resource, those become Archive objects fed to an ArchiveMerger, and the merged zip
 * goes to TempResourcesController, which returns a one-time download URI.
 */
package com.valdador.autoupdate.server.channel;

import com.valdador.autoupdate.patch.plusworkflow.archive.Archive;
import com.valdador.autoupdate.patch.plusworkflow.archive.merge.ArchiveMerger;
import com.valdador.autoupdate.server.channel.dto.ChannelGraphDto;
import com.valdador.autoupdate.server.channel.dto.UpdateChannelDto;
import com.valdador.autoupdate.server.channel.graph.ChannelGraph;
import com.valdador.autoupdate.server.patch.Patch;
import com.valdador.autoupdate.server.patch.Version;
import com.valdador.autoupdate.server.patch.dto.PatchDto;
import com.valdador.autoupdate.server.patch.storage.PatchStorage;
import com.valdador.autoupdate.server.project.Project;
import com.valdador.autoupdate.server.project.ProjectRepository;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.SneakyThrows;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.Resource;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.annotation.Secured;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/projects/{projectId:.+}/channels")
@Secured({"ROLE_ADMIN"})
public class ChannelController {

	private static final Logger log = LoggerFactory.getLogger(ChannelController.class);

	@Autowired
	private Channels channels;

	@Autowired
	private ProjectRepository projectRepo;

	@Autowired
	private PatchStorage patchStorage;

	@Autowired
	private TempResourcesController tempResourcesController;

	@RequestMapping(value = "/{channelId}")
	public UpdateChannelDto getChannel(@PathVariable String projectId, @PathVariable String channelId) {
		UpdateChannel channel = channels.get(Channel.ChannelId.of(channelId, projectId));
		return new UpdateChannelDto(channel);
	}

	@RequestMapping(value = "")
	public List<UpdateChannelDto> getChannels(@PathVariable String projectId) {
		List<UpdateChannelDto> result = new ArrayList<>();
		// Channel ids come from the project entity, but each channel is re-fetched through
		// Channels, so the DTOs are built from the same UpdateChannel objects the other endpoints
		// return.
		Project project = projectRepo.findOne(projectId);
		for (Channel channel : project.getChannels()) {
			result.add(new UpdateChannelDto(channels.get(channel.getId())));
		}
		return result;
	}

	@RequestMapping(value = "/{channelId}", method = RequestMethod.POST)
	public UpdateChannelDto create(@PathVariable String projectId, @PathVariable String channelId) {
		UpdateChannel channel = channels.create(Channel.ChannelId.of(channelId, projectId));
		return new UpdateChannelDto(channel);
	}

	@RequestMapping(value = "/{channelId}", method = RequestMethod.DELETE)
	public void delete(@PathVariable String projectId, @PathVariable String channelId) {
		channels.remove(Channel.ChannelId.of(channelId, projectId));
	}

	@RequestMapping(value = "/{channelId}/graph", method = RequestMethod.GET)
	public ChannelGraphDto graph(@PathVariable String projectId, @PathVariable String channelId) {
		ChannelGraph graph = channels.get(Channel.ChannelId.of(channelId, projectId)).graph();
		return new ChannelGraphDto(graph);
	}

	@RequestMapping(value = "/{channelId}/patches", method = RequestMethod.GET)
	public List<PatchDto> list(@PathVariable String projectId, @PathVariable String channelId) {
		return channels.get(Channel.ChannelId.of(channelId, projectId))
				.getPatches().stream()
				.map(PatchDto::new)
				.collect(Collectors.toList());
	}

	@GetMapping("/{channelId}/merge")
	@SneakyThrows
	public ResponseEntity merge(@PathVariable String projectId, @PathVariable String channelId,
								@RequestParam String from, @RequestParam String to) {
		UpdateChannel channel = channels.get(Channel.ChannelId.of(channelId, projectId));

		// The result is the patch sequence leading from version from to version to; an empty list
		// is treated as no route and answered with 400 instead of a merge.
		List<Patch> patches = channel.graph().shortestPath(new Version(from), new Version(to));

		if (patches.isEmpty()) {
			return ResponseEntity.badRequest().body("No connection exists between #" + from + " and #" + to);
		}

		log.info("Generating merged patch using {}", patches);

		// Each patch, in path order, is read from storage as a Resource and opened as an Archive
		// on its underlying file; the collected list, still in that order, becomes the merger's
		// input.
		ArchiveMerger merger = patches.stream()
				.map(patchStorage::read)
				.map(this::archive)
				.collect(Collectors.collectingAndThen(Collectors.toList(), ArchiveMerger::new));

		// The merge target is a fresh temp file; deleteOnExit covers a download that is never
		// fetched, while TempResourcesController deletes the file once it is served.
		File output = File.createTempFile("patch-merged-", ".zip");
		output.deleteOnExit();

		log.info("Merging started");

		merger.merge(output);
		// The name embeds both versions, e.g. from 1.0 to 1.2 gives "patch-#1.0-#1.2.patch", which
		// becomes the download's attachment file name.
		URI uri = tempResourcesController.serve(String.format("patch-#%s-#%s.patch", from, to), output);

		log.info("Merged patch generated under {}", uri);

		// The body carries only the URI; the merged bytes are fetched by a separate GET to it.
		return ResponseEntity.ok(uri);
	}

	@SneakyThrows
	private Archive archive(Resource resource) {
		return new Archive(resource.getFile());
	}
}
