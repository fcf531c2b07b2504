/*
 * Works on one channel with the collaborators that Channels supplies: it lists the channel's
 * patches, builds a ChannelGraph, and uploads new patches. upload takes the file's SHA-256 hex
 * checksum, builds the patch with a random UUID id and the clock's current time, and rejects it if
 * the graph reports a cycle. Only then does it copy the file into storage and save the entity.
 */
package com.valdador.autoupdate.server.channel;

import com.google.common.hash.Hashing;
import com.valdador.autoupdate.server.channel.graph.ChannelGraph;
import com.valdador.autoupdate.server.patch.Patch;
import com.valdador.autoupdate.server.patch.PatchRepository;
import com.valdador.autoupdate.server.patch.Version;
import com.valdador.autoupdate.server.patch.storage.PatchStorage;

import java.io.File;
import java.io.IOException;
import java.time.Clock;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class UpdateChannel {

	@Getter
	private final Channel channel;
	private final PatchRepository patchRepository;
	private final PatchStorage patchStorage;
	private final Clock clock;

	public List<Patch> getPatches() {
		return channel.getPatches();
	}

	public ChannelGraph graph() {
		return new ChannelGraph(this);
	}

	public Patch upload(Version from, Version to, File file, Map<String, String> properties) throws IOException {
		String checksum = com.google.common.io.Files.asByteSource(file).hash(Hashing.sha256()).toString();
		Patch patch = new Patch(UUID.randomUUID().toString(), from, to, Date.from(clock.instant()), checksum, channel, properties);
		// The check runs before storage is touched, so a rejected patch leaves no file behind.
		if (graph().willCreateCycle(patch)) {
			throw new IllegalArgumentException("Patch " + from + " -> " + to + " would create a cycle in channel " + channel.getId().getName());
		}
		patchStorage.write(patch, file);
		return patchRepository.save(patch);
	}
}
