/*
 * Keeps generated files in memory under random UUIDs and lets admins download each one exactly
 * once as an attachment. serve registers a file and returns the link to the GET endpoint. The GET
 * endpoint atomically removes the entry, streams the file and deletes it from disk whether or not
 * the copy succeeds. Entries that are never requested stay in the map.
 */
package com.valdador.autoupdate.server.channel;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletResponse;

import lombok.Cleanup;
import lombok.Data;
import lombok.SneakyThrows;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.io.IOUtils;
import org.springframework.hateoas.mvc.ControllerLinkBuilder;
import org.springframework.security.access.annotation.Secured;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/resources/{resourceId}")
@Secured({"ROLE_ADMIN"})
@Slf4j
public class TempResourcesController {

	// A concurrent map means a single remove decides which request gets the file; a second request
	// for the same id finds nothing and gets 404.
	private final Map<UUID, TempResource> resources = new ConcurrentHashMap<>();

	public URI serve(String filename, File file) {
		UUID id = UUID.randomUUID();
		resources.put(id, new TempResource(file, filename));
		// linkTo fills the class-level "{resourceId}" with the UUID, giving a URI ending in
		// /resources/<uuid> that points at the GET method below.
		return ControllerLinkBuilder.linkTo(TempResourcesController.class, id).toUri();
	}

	@GetMapping
	@SneakyThrows
	public void resource(@PathVariable UUID resourceId, HttpServletResponse response) {
		// Removing the entry before streaming is what makes the link single-use, even if the
		// transfer later fails.
		TempResource resource = resources.remove(resourceId);
		if (resource == null) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		try {
			response.setHeader("Content-Type", "application/octet-stream");
			// The length is read from the file on disk, so the client knows the full size before
			// the copy starts.
			response.setContentLengthLong(resource.getFile().length());
			response.setHeader("Content-Disposition", String.format("attachment; filename=\"%s\"", resource.getFilename()));

			@Cleanup InputStream in = new FileInputStream(resource.getFile());
			@Cleanup OutputStream out = response.getOutputStream();

			IOUtils.copy(in, out);
		} finally {
			// the temporary file is served only once
			resource.getFile().delete();
		}
	}

	@Data
	private static final class TempResource {

		private final File file;
		private final String filename;
	}
}
