/*
 * Builds a directed graph for one update channel, with versions as vertices and non-archived
 * patches as edges, and answers update queries on it. Construction fills the graph once; the
 * newest-patch, available-patch and shortest-path queries then only read it, and order versions
 * with the channel's patch format handler. willCreateCycle changes the graph during its call and
 * removes the trial edge afterwards.
 */
package com.valdador.autoupdate.server.channel.graph;

import com.google.common.collect.Iterables;
import com.valdador.autoupdate.server.channel.UpdateChannel;
import com.valdador.autoupdate.server.patch.Patch;
import com.valdador.autoupdate.server.patch.PatchFormat;
import com.valdador.autoupdate.server.patch.PatchHandler;
import com.valdador.autoupdate.server.patch.Version;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.jgrapht.alg.CycleDetector;
import org.jgrapht.alg.DijkstraShortestPath;
import org.jgrapht.graph.DefaultDirectedGraph;
import org.jgrapht.traverse.DepthFirstIterator;
import org.springframework.util.Assert;

public class ChannelGraph extends DefaultDirectedGraph<Version, Patch> {

    private final UpdateChannel channel;

    public ChannelGraph(UpdateChannel channel) {
        super(Patch.class);
        Assert.notNull(channel);
        this.channel = channel;
        init();
    }

    private void init() {
        // ANY is added even when no patch touches it, so traversals and membership checks started
        // from it always find the vertex.
        addVertex(Version.ANY);
        for (Patch patch : channel.getPatches()) {
            if (!patch.isArchived()) {
                Version from = patch.getFromVersion();
                Version to = patch.getToVersion();
                addVertex(from);
                addVertex(to);
                // DefaultDirectedGraph allows one edge per ordered pair, so a second patch between
                // the same two versions is not added.
                addEdge(from, to, patch);
            }
        }
    }

    /**
     * @return The newest patch in the channel's graph.
     */
    public Patch findNewest() {
        return findNewest(null);
    }

    /**
     * @param source Source node.
     * @return Newest patch found in the specified node's subgraph or in the subgraph of {@link Version#ANY},
     * or {@code null} if not found.
     */
    public Patch findNewest(Version source) {
        // The newest patch found under the source seeds the pass from ANY, so the result is the
        // newer of both. With a null source the first pass walks every vertex.
        return doFindNewest(doFindNewest(null, source), Version.ANY);
    }

    private Patch doFindNewest(Patch newest, Version source) {
        // A source outside the graph yields null here, and the ANY pass then runs with no seed.
        if (source != null && !this.containsVertex(source)) {
            return null;
        }
        DepthFirstIterator<Version, Patch> iterator = new DepthFirstIterator<>(this, source);
        while (iterator.hasNext()) {
            Version v = iterator.next();
            // Only sink vertices, those with no outgoing patch, are end points, so only patches
            // leading into them are compared.
            if (outgoingEdgesOf(v).isEmpty()) {
                newest = newestPatch(newest, incomingEdgesOf(v));
            }
        }
        return newest;
    }

    /**
     * @param patch Patch to add to the graph.
     * @return {@code true} if patch would create a cycle in the graph, {@code false} otherwise.
     */
    public boolean willCreateCycle(Patch patch) {
        Version from = patch.getFromVersion();
        Version to = patch.getToVersion();
        try {
            addVertex(from);
            addVertex(to);
            addEdge(from, to, patch);
            CycleDetector<Version, Patch> cycleDetector = new CycleDetector<>(this);
            // The trial edge is already in the graph, so any cycle reported here includes or
            // relies on it.
            return cycleDetector.detectCycles();
        } finally {
            // Runs even if detection throws. Vertices left with no edges are removed, so vertices
            // still used by other patches stay.
            removeEdge(patch);
            if (edgesOf(from).isEmpty()) {
                removeVertex(from);
            }
            if (edgesOf(to).isEmpty()) {
                removeVertex(to);
            }
        }
    }

    /**
     * @param version Version.
     * @return Available patches for specified version.
     */
    public AvailablePatches availablePatches(Version version) {
        if (!containsVertex(version)) {
            return AvailablePatches.none();
        }
        List<Patch> fromVersion = Traversal.traverseEdges(this, version);
        List<Patch> fromAnyVersion = Traversal.traverseEdges(this, Version.ANY);

        PatchHandler handler = channel.getChannel().getPatchFormat().handler();
        Comparator<Version> versionComparator = Comparator.comparing(Version::getVersion, handler::compare);
        Comparator<Patch> patchComparator = Comparator.comparing(Patch::getToVersion, versionComparator);
        // distinct drops patches reachable both from the version and from ANY, and the reversed
        // comparator puts the highest target version first.
        List<Patch> patchesFromNewest = Stream.of(fromVersion, fromAnyVersion)
                .flatMap(Collection::stream)
                .distinct()
                .sorted(patchComparator.reversed())
                .collect(Collectors.toList());

        AvailablePatches.AvailablePatchesBuilder result = AvailablePatches.builder();
        patchesFromNewest.forEach(patch -> {
            // For ANY every patch is an upgrade. Otherwise, at version 2, patches to 3 are
            // upgrades, patches to 1 are downgrades, and patches to 2 are left out.
            if (version.equals(Version.ANY) || versionComparator.compare(patch.getToVersion(), version) > 0) {
                result.upgrade(patch);
            } else if (!patch.getToVersion().equals(version)) {
                result.downgrade(patch);
            }
        });
        // The first element of the sorted list is the newest; it is null when no patch was found.
        return result.newest(Iterables.getFirst(patchesFromNewest, null)).build();
    }

    private Patch newestPatch(Patch current, Set<Patch> edges) {
        // A copy is built so adding the current best does not change the graph's own edge set.
        Set<Patch> merged = new HashSet<>(edges);
        if (current != null) {
            merged.add(current);
        }
        return newestPatch(merged);
    }

    private Patch newestPatch(Set<Patch> edges) {
        Patch newest = null;
        for (Patch patch : edges) {
            newest = (newest != null) ? newestPatch(newest, patch) : patch;
        }
        return newest;
    }

    /**
     * Ties on target version fall back to upload time. If both upload times are equal, patch2 is
     * returned.
     */
    private Patch newestPatch(Patch patch1, Patch patch2) {
        PatchFormat patchFormat = channel.getChannel().getPatchFormat();
        int comparison = patchFormat.handler().compare(patch1.getToVersion().getVersion(), patch2.getToVersion().getVersion());
        if (comparison > 0) {
            return patch1;
        }
        if (comparison < 0) {
            return patch2;
        }
        if (patch1.getUploaded().after(patch2.getUploaded())) {
            return patch1;
        }
        return patch2;
    }

    /**
     * @param from Source version.
     * @param to   Destination version.
     * @return Shortest path from source to destination versions, or empty list if path was not found.
     */
    public List<Patch> shortestPath(Version from, Version to) {
        if (!containsVertex(from) || !containsVertex(to)) {
            return Collections.emptyList();
        }
        // The graph has no weights, so each patch counts as 1 and the path with the fewest patches
        // wins.
        DijkstraShortestPath<Version, Patch> shortestPath = new DijkstraShortestPath<>(this, from, to);
        // getPathEdgeList returns null when no path exists, which is turned into an empty list.
        return Optional.ofNullable(shortestPath.getPathEdgeList()).orElse(Collections.emptyList());
    }
}
