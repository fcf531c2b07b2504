/*
 * Collects the patch edges reachable from a version by a depth-first walk of the channel graph.
 * Each reachable version is visited once and all its outgoing edges are added, so each reachable
 * edge appears once.
 */
package com.valdador.autoupdate.server.channel.graph;

import com.valdador.autoupdate.server.patch.Patch;
import com.valdador.autoupdate.server.patch.Version;

import java.util.ArrayList;
import java.util.List;

import org.jgrapht.DirectedGraph;
import org.jgrapht.traverse.DepthFirstIterator;

final class Traversal {

    private Traversal() {
    }

    /**
     * @return Every edge reachable from the specified vertex.
     */
    static List<Patch> traverseEdges(DirectedGraph<Version, Patch> graph, Version start) {
        List<Patch> edges = new ArrayList<>();
        DepthFirstIterator<Version, Patch> iterator = new DepthFirstIterator<>(graph, start);
        while (iterator.hasNext()) {
            edges.addAll(graph.outgoingEdgesOf(iterator.next()));
        }
        return edges;
    }
}
