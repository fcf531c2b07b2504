/*
 * Serves the /store REST endpoints. It manages links between projects and store products through
 * ProductsStorage, and lists store products through Store. It also picks, for each plugin update
 * channel, the patch a client should install, given the host and plugin components the client
 * reports. Those components become a Capabilities object. A CapabilitiesResolver then walks a
 * channel's newer patches, reads each patch's JSON requirements property and resolves every
 * requirement against the capabilities, building a Plugin with a download link. Project lookup and
 * HasAccess checks come before any channel is read.
 */
package com.valdador.autoupdate.server.store;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valdador.autoupdate.patch.plugin.PluginPatchProperties;
import com.valdador.autoupdate.server.channel.Channel;
import com.valdador.autoupdate.server.channel.Channels;
import com.valdador.autoupdate.server.channel.UpdateChannel;
import com.valdador.autoupdate.server.client.api.Plugin;
import com.valdador.autoupdate.server.client.api.ProjectId;
import com.valdador.autoupdate.server.client.api.StoreCriteria;
import com.valdador.autoupdate.server.patch.Patch;
import com.valdador.autoupdate.server.patch.PatchController;
import com.valdador.autoupdate.server.patch.PatchFormat;
import com.valdador.autoupdate.server.project.Project;
import com.valdador.autoupdate.server.project.ProjectRepository;
import com.valdador.autoupdate.server.security.HasAccess;
import com.valdador.autoupdate.server.store.wooapi.Product;
import com.valdador.autoupdate.server.util.Lists;
import com.valdador.autoupdate.server.util.Predicates;
import com.valdador.autoupdate.server.util.Streams;
import com.valdador.plugin.framework.Reference;
import com.valdador.plugin.framework.Version;
import com.valdador.plugin.framework.requirements.Capabilities;
import com.valdador.plugin.framework.requirements.Requirement;
import com.valdador.plugin.framework.requirements.Resolution;

import java.beans.ConstructorProperties;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;
import lombok.RequiredArgsConstructor;
import lombok.SneakyThrows;
import lombok.Value;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.hateoas.mvc.ControllerLinkBuilder;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.web.servletapi.SecurityContextHolderAwareRequestWrapper;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every endpoint sits under /store, and the final fields are injected through the Lombok-generated
 * constructor.
 */
@RestController
@RequestMapping("/store")
@RequiredArgsConstructor
public class StoreResource {

    private static final Logger log = LoggerFactory.getLogger(StoreResource.class);

    private final Channels channels;

    private final ProjectRepository projectRepository;

    private final ObjectMapper objectMapper;

    private final ProductsStorage productsStorage;

    private final Store store;

    @GetMapping("/products")
    public Collection<Product> products() {
        return productsStorage.getNotMappedProducts();
    }

    @GetMapping("/mappings")
    public Collection<ProductsStorage.Mapped> store() {
        return productsStorage.getMappedProducts();
    }

    @PostMapping("mappings")
    public void add(@RequestBody AddRequest request) {
        // Links one project to two store product ids, productPl and productEn, both taken from the
        // request body.
        productsStorage.addMapping(request.getPlugin(), request.getProductPl(), request.getProductEn());
    }

    /**
     * The .* pattern keeps dots inside the id as part of the variable instead of letting Spring
     * treat them as a file extension.
     */
    @DeleteMapping("mappings/{projectId:.*}")
    public void delete(ProjectId projectId) {
        productsStorage.deleteMapping(projectId);
    }

    @Deprecated
    @RequestMapping(value = "/plugins", method = RequestMethod.POST)
    public List<Plugin> list(@RequestBody StoreCriteria criteria, SecurityContextHolderAwareRequestWrapper request) {
        // Resolves every accessible plugin channel that matches the criteria, and drops channels
        // for which no patch was found.
        return new CapabilitiesResolver(getCapabilities(criteria.getClientCapabilities()))
                .query(channels(criteria, request));
    }

    /**
     * As with delete, .* keeps dotted plugin ids whole.
     */
    @PostMapping("/plugins/{pluginId:.*}")
    public ResponseEntity<Plugin> resolveSingle(
            @PathVariable String pluginId,
            @RequestBody StoreCriteria.ClientCapabilities capabilities,
            SecurityContextHolderAwareRequestWrapper request) {

        log.info("Resolving plugin {} for {}", pluginId, capabilities);

        // Plugin ids are looked up as project ids. An unknown id yields 404 before any access
        // check, and a project the caller can't access yields 403.
        Project project = projectRepository.findOne(pluginId);

        if (project == null) {
            return ResponseEntity.notFound().build();
        }
        if (!HasAccess.hasAccessToProject(project, request)) {
            return ResponseEntity.status(HttpStatus.FORBIDDEN).build();
        }

        // Only the project's release channel is consulted here, unlike the list endpoint, which
        // filters channels by the names in the criteria.
        UpdateChannel release = channels.get(Channel.ChannelId.of("release", pluginId));

        // If the channel has no newer patches, query returns null and the 200 response carries no
        // plugin.
        return ResponseEntity.ok(new CapabilitiesResolver(getCapabilities(capabilities)).query(release));
    }

    @GetMapping
    public List<com.valdador.autoupdate.server.client.api.Product> listProducts(Locale locale) {
        return store.list(locale);
    }

    /**
     * Only projects with the PLUGIN patch format are considered. After the access filter, each
     * project contributes those of its channels whose name matches the criteria, fetched from
     * Channels by id. The stream is lazy, so nothing is read until query consumes it.
     */
    private Stream<UpdateChannel> channels(StoreCriteria criteria, SecurityContextHolderAwareRequestWrapper request) {
        return projectRepository.findByPatchFormat(PatchFormat.PLUGIN).stream()
                .filter(HasAccess.withAccessPredicate(request))
                .flatMap(project -> project.getChannels().stream()
                        .filter(channel -> criteria.getChannels().matches(channel.getId().getName()))
                        .map(channel -> channels.get(channel.getId()))
                );
    }

    private List<Requirement> requirements(Patch patch) {
        // A patch without the requirements property has no requirements and yields an empty list
        // rather than failing.
        return Optional.ofNullable(patch.getProperty(PluginPatchProperties.REQUIREMENTS))
                .map(this::read)
                .map(pluginRequirements -> pluginRequirements.stream()
                        .map(pluginRequirement -> {
                            // Only the reference, an id plus its parsed version, is set on each
                            // requirement.
                            return Requirement.builder()
                                    .reference(Reference.of(pluginRequirement.getId(), Version.parse(pluginRequirement.getVersion())))
                                    .build();
                        })
                        .collect(Collectors.toList())
                )
                .orElseGet(Collections::emptyList);
    }

    @SneakyThrows
    private Set<PluginPatchProperties.PluginRequirement> read(String prop) {
        return objectMapper.readValue(prop, new TypeReference<Set<PluginPatchProperties.PluginRequirement>>() {
        });
    }

    /**
     * Host components become host capabilities, and plugin components become plugin capabilities
     * marked ACTIVE, so every plugin the client reports is treated as active.
     */
    private static Capabilities getCapabilities(StoreCriteria.ClientCapabilities client) {
        return Capabilities.builder()
                .hostCapabilities(Lists.map(client.getHost(), hostCapability()))
                .pluginCapabilities(Lists.map(client.getPlugins(), pluginCapability()))
                .build();

    }

    private static Function<StoreCriteria.ClientCapabilities.Component, Capabilities.PluginCapability> pluginCapability() {
        return component -> new Capabilities.PluginCapability(reference(component),
                com.valdador.plugin.framework.Plugin.PluginState.ACTIVE);
    }

    private static Function<StoreCriteria.ClientCapabilities.Component, Capabilities.HostCapability> hostCapability() {
        return component -> new Capabilities.HostCapability(reference(component));
    }

    /**
     * Shared by both capability kinds: a component's id plus its version string parsed into a
     * Version.
     */
    private static Reference reference(StoreCriteria.ClientCapabilities.Component component) {
        return Reference.of(component.getId(), Version.parse(component.getVersion()));
    }

    @Value
    @AllArgsConstructor(onConstructor = @__(@ConstructorProperties({"plugin", "productPl", "productEn"})))
    public static class AddRequest {

        private final ProjectId plugin;

        private final Product.Id productPl;

        private final Product.Id productEn;

    }

    /**
     * Inner rather than static so that map can call the outer requirements method; it holds one
     * request's client capabilities.
     */
    @RequiredArgsConstructor
    private class CapabilitiesResolver {

        final Capabilities capabilities;

        Plugin query(UpdateChannel channel) {
            // Reduces into one mutable MatchingOrNewest over the channel's newer patches. The
            // combiner only matters for parallel streams, and stream() here gives a sequential
            // one. Returns null when there are no patches.
            return channel.graph().availablePatches(com.valdador.autoupdate.server.patch.Version.ANY).getNewer().stream()
                    .reduce(new MatchingOrNewest(), MatchingOrNewest::considerNext, Streams.parallelNotSupported())
                    .getBest();
        }

        List<Plugin> query(Stream<UpdateChannel> channels) {
            // Same reduction per channel, but through get, so a channel without patches yields an
            // empty Optional and is filtered out.
            return channels.map(channel ->
                            channel.graph().availablePatches(com.valdador.autoupdate.server.patch.Version.ANY).getNewer().stream()
                                    .reduce(new MatchingOrNewest(), MatchingOrNewest::considerNext, Streams.parallelNotSupported())
                                    .get()
                    )
                    .filter(Optional::isPresent)
                    .map(Optional::get)
                    .collect(Collectors.toList());
        }

        /**
         * Turns a patch into a Plugin whose unresolved list holds only the requirements that the
         * capabilities report as missing or version-mismatched.
         */
        Plugin map(Patch patch) {
            List<Plugin.Unresolved> unresolved = requirements(patch).stream()
                    .map(requirement -> {
                        Resolution resolution = this.capabilities.resolve(requirement);
                        // Only MISSING and VERSION_MISMATCH count as errors. Not-active, running
                        // and license-unsatisfied resolutions map to null, and the filter below
                        // removes those entries.
                        Plugin.Unresolved.Error error = resolution.accept(new Resolution.Visitor<Plugin.Unresolved.Error>() {

                            @Override
                            public Plugin.Unresolved.Error missing() {
                                return Plugin.Unresolved.Error.MISSING;
                            }

                            @Override
                            public Plugin.Unresolved.Error versionMismatch(Version version) {
                                return Plugin.Unresolved.Error.VERSION_MISMATCH;
                            }

                            @Override
                            public Plugin.Unresolved.Error notActive() {
                                return null;
                            }

                            @Override
                            public Plugin.Unresolved.Error running() {
                                return null;
                            }

                            @Override
                            public Plugin.Unresolved.Error licenseUnsatisfied() {
                                return null;
                            }

                        });
                        return new Plugin.Unresolved(
                                requirement.getId(), requirement.getVersion().toString(),
                                requirement.isMandatory(),
                                error
                        );

                    })
                    .filter(Predicates.compose(Objects::nonNull, Plugin.Unresolved::getError))
                    .collect(Collectors.toList());

            // The name comes from the channel's project, and both version fields start as the
            // patch's target version. The link points at PatchController's download path followed
            // by the patch id.
            return new Plugin(
                    patch.getChannel().getId().getProjectName(),
                    patch.getToVersion().toString(),
                    patch.getToVersion().toString(),
                    ControllerLinkBuilder.linkTo(PatchController.class)
                            .slash("download")
                            .slash(patch.getId())
                            .toUri(),
                    unresolved
            );
        }

        /**
         * Keeps the first compatible patch; until one is found, the first patch seen stays the best,
         * and a later compatible one takes over carrying that first patch's version as the newest.
         */
        private class MatchingOrNewest {

            /**
             * Null until the first patch is considered.
             */
            Plugin best;

            Optional<Plugin> get() {
                return Optional.ofNullable(best);
            }

            MatchingOrNewest considerNext(Patch nextPatch) {
                // Once a compatible plugin is held, later patches are skipped without being
                // mapped, so their requirements are never parsed.
                if (best != null && best.isCompatible()) {
                    return this;
                }

                Plugin next = map(nextPatch);
                // Example: for patches A (incompatible), B (incompatible) and C (compatible), best
                // becomes A, stays A after B, then becomes C carrying A's version as newest, and
                // nothing after C is mapped.
                if (best == null) {
                    best = next;
                } else if (next.isCompatible()) {
                    best = next.withNewestVersion(best.getVersion());
                }


                // Returns the same instance so that reduce keeps accumulating into one object.
                return this;
            }

            /**
             * Null if no patch was considered.
             */
            public Plugin getBest() {
                return best;
            }
        }

    }
}
