/*
 * Serves stored patches over HTTP under /patches, working through the patch repository, patch
 * storage, channels and the event recorder injected at construction. Download and diff look a
 * patch up by uuid and check project access before reading its stored bytes. Download streams the
 * bytes raw or gzipped, depending on the authenticated client. Upload, for admins only, spools the
 * multipart body to a temporary file and hands it to the target channel. Delete keeps the record
 * and saves it in archived form.
 */
package com.valdador.autoupdate.server.patch;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Lists;
import com.valdador.autoupdate.patch.plusworkflow.archive.Index;
import com.valdador.autoupdate.server.channel.Channel;
import com.valdador.autoupdate.server.channel.Channels;
import com.valdador.autoupdate.server.client.Client;
import com.valdador.autoupdate.server.event.Events;
import com.valdador.autoupdate.server.patch.storage.PatchStorage;
import com.valdador.autoupdate.server.patch.types.PlusWorkflowPatchFormat;
import com.valdador.autoupdate.server.security.ClientAuth;
import com.valdador.autoupdate.server.security.HasAccess;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.servlet.http.HttpServletResponse;

import lombok.Builder;
import lombok.Getter;
import lombok.SneakyThrows;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.Resource;
import org.springframework.http.MediaType;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.access.annotation.Secured;
import org.springframework.security.web.servletapi.SecurityContextHolderAwareRequestWrapper;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/patches")
public class PatchController {

    private static final Logger log = LoggerFactory.getLogger(PatchController.class);

    private final Events events;
    private final Channels channels;
    private final PatchStorage patchStorage;
    private final PatchRepository patchRepository;

    /**
     * Used only to parse the optional props JSON in upload into a map of string keys to string
     * values.
     */
    private ObjectMapper objectMapper = new ObjectMapper();

    @Autowired
    public PatchController(Events events, Channels channels, PatchStorage patchStorage, PatchRepository patchRepository) {
        this.events = events;
        this.channels = channels;
        this.patchStorage = patchStorage;
        this.patchRepository = patchRepository;
    }

    /**
     * Checks run in order: a missing uuid fails, then an archived patch fails, then a caller
     * without access to the patch's project fails. The download event is recorded before any bytes
     * are written, so it is counted even if the copy later fails. The attachment filename is the
     * uuid itself.
     */
    @RequestMapping(value = "download/{uuid}", method = RequestMethod.GET)
    public void download(@PathVariable String uuid,
                         @RequestParam(required = false) String clientEnv,
                         SecurityContextHolderAwareRequestWrapper request,
                         HttpServletResponse response) throws IOException {
        Patch patch = patchRepository.findOne(uuid);
        if (patch == null) {
            throw new IllegalArgumentException("No patch with given id");
        }
        if (patch.isArchived()) {
            throw new IllegalArgumentException("Patch is archived");
        }

        if (!HasAccess.hasAccessToProject(patch.getChannel().getProject(), request)) {
            throw new AccessDeniedException("Client not permitted to download a patch");
        }

        log.info("Patch download requested: {}", patch.getId());
        Resource patchResource = patchStorage.read(patch);
        events.patchDownload(patch, clientEnv);
        response.setHeader("Content-Type", MediaType.APPLICATION_OCTET_STREAM_VALUE);
        response.setHeader("Content-Disposition", "attachment; filename=\"" + uuid + "\"");

        // Closing the output stream here matters when it is gzipped, because closing
        // GZIPOutputStream writes the gzip trailer. Without it the client would receive a
        // truncated archive.
        try (InputStream in = patchResource.getInputStream()) {
            try (OutputStream out = patchOutputStream(patch, response)) {
                IOUtils.copy(in, out);
            }
        }
    }

    @SneakyThrows
    private OutputStream patchOutputStream(Patch patch, HttpServletResponse response) {
        OutputStream out = response.getOutputStream();
        Client client = ClientAuth.getAuthenticatedClient();
        boolean compress = client != null ? client.compressPatches() : false;
        if (compress) {
            out = new GZIPOutputStream(out);
        }

        return out;
    }

    /**
     * The ".+" pattern on project keeps Spring from treating a dotted project name as a file
     * extension and cutting it off.
     */
    @Secured("ROLE_ADMIN")
    @RequestMapping(value = "/{project:.+}/{channel}/upload", method = RequestMethod.POST)
    public void upload(@PathVariable String project,
                       @PathVariable String channel,
                       @RequestParam String fromVersion,
                       @RequestParam String toVersion,
                       @RequestParam(required = false) String props,
                       @RequestParam MultipartFile patch) throws IOException {

        // The temporary file is created before the try block, so the finally clause deletes it
        // whether parsing, transfer or the channel upload fails.
        File patchFile = File.createTempFile("patchdata-", ".upload");
        try {
            // Both versions and the channel id are built before the upload is copied, so malformed
            // input fails before any data is written to disk.
            Version from = new Version(fromVersion);
            Version to = new Version(toVersion);
            Channel.ChannelId channelId = Channel.ChannelId.of(channel, project);
            Map<String, String> properties = new HashMap<>();
            // With no props the map stays empty. Otherwise props must be a JSON object with string
            // values, for example {"os":"linux"}.
            if (props != null) {
                properties = objectMapper.readValue(props, new TypeReference<Map<String, String>>(){});
            }
            patch.transferTo(patchFile);
            log.info("Uploading patch to channel [{}] with properties [{}] ", channelId, properties);
            Patch uploaded = channels.get(channelId).upload(from, to, patchFile, properties);
            events.patchUpload(uploaded);
        } finally {
            patchFile.delete();
        }
    }

    /**
     * Returns null for any project format other than PLUSWORKFLOW. Unlike download, this method
     * does not reject archived patches.
     */
    @RequestMapping(value = "{uuid}/diff", method = RequestMethod.GET)
    public Diff diff(@PathVariable String uuid,
                     SecurityContextHolderAwareRequestWrapper request) throws IOException {
        Patch patch = patchRepository.findOne(uuid);
        if (patch == null) {
            throw new IllegalArgumentException("No patch with given id");
        }

        if (!HasAccess.hasAccessToProject(patch.getChannel().getProject(), request)) {
            throw new AccessDeniedException("Client not permitted to download a patch");
        }

        PatchFormat patchFormat = patch.getChannel().getProject().getPatchFormat();
        if (patchFormat == PatchFormat.PLUSWORKFLOW) {
            PlusWorkflowPatchFormat handler = (PlusWorkflowPatchFormat) patchFormat.handler();
            // getFile() requires the stored resource to resolve to a file on disk. Spring throws
            // FileNotFoundException when it cannot.
            Index index = handler.readIndex(patchStorage.read(patch).getFile());
            // Each index collection is copied into a new ArrayList because sorted() sorts the
            // lists in place, which needs mutable lists.
            Diff diff = Diff.builder()
                    .added(Lists.newArrayList(index.getAdded()))
                    .updated(Lists.newArrayList(index.getUpdated()))
                    .deleted(Lists.newArrayList(index.getDeleted()))
                    .build();

            return diff.sorted();
        }

        return null;
    }

    /**
     * Archives rather than deletes: the stored patch data is left untouched, and the value
     * returned by archive() is saved back to the repository.
     */
    @Secured("ROLE_ADMIN")
    @RequestMapping(value = "/{uuid}", method = RequestMethod.DELETE)
    public void archive(@PathVariable String uuid) {
        Patch patch = patchRepository.findOne(uuid);
        if (patch == null) {
            throw new IllegalArgumentException("No patch with given id");
        }

        patchRepository.save(patch.archive());
    }

    @Getter
    @Builder
    private static class Diff {
        /**
         * The Lombok getters expose these three lists as the JSON body of the diff response.
         */
        List<String> added, updated, deleted;

        @JsonIgnore
        Diff sorted() {
            Collections.sort(added);
            Collections.sort(updated);
            Collections.sort(deleted);

            return this;
        }
    }

}
