/*
 * Unit-tests ChannelGraph over a mocked UpdateChannel whose patch list is the shared patches
 * field, which patch() fills as it creates each patch. The chain is * to 1.0, 1.1, 1.2 and 1.10,
 * plus an archived patch from 1.10 to 2.0. Upload times of 1 to 5 ms order the patches by upload.
 */
package com.valdador.autoupdate.server.channel.graph;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.valdador.autoupdate.server.channel.Channel;
import com.valdador.autoupdate.server.channel.UpdateChannel;
import com.valdador.autoupdate.server.patch.Patch;
import com.valdador.autoupdate.server.patch.PatchFormat;
import com.valdador.autoupdate.server.patch.Version;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class ChannelGraphTest {

    /**
     * The mock returns this very list; patches made after the graph is built land here too, and
     * tests add them to the graph by hand where needed.
     */
    private final List<Patch> patches = new ArrayList<>();

    private Patch full;
    private Patch first;
    private Patch second;
    private Patch third;
    private ChannelGraph graph;

    @Before
    public void channel() {
        full = patch("*", "1.0", 1);
        first = patch("1.0", "1.1", 2);
        second = patch("1.1", "1.2", 3);
        // findNewest returning third shows that 1.10 must rank above 1.2, so versions are not
        // compared as plain strings.
        third = patch("1.2", "1.10", 4);
        // The archived patch stays in the list but is expected to be left out of the graph, which
        // therefore holds four edges.
        patch("1.10", "2.0", 5).archive();

        Channel entity = mock(Channel.class);
        when(entity.getPatchFormat()).thenReturn(PatchFormat.PLUSWORKFLOW);
        UpdateChannel channel = mock(UpdateChannel.class);
        when(channel.getChannel()).thenReturn(entity);
        when(channel.getPatches()).thenReturn(patches);
        graph = new ChannelGraph(channel);
    }

    @Test
    public void availablePatchesSplitsNewerFromOlderNewestFirst() {
        // From 1.1, first (1.0 to 1.1) ends at the current version, so it is neither newer nor
        // older.
        AvailablePatches fromMiddle = graph.availablePatches(v("1.1"));
        assertEquals(third, fromMiddle.getNewest());
        assertThat(fromMiddle.getNewer(), contains(third, second));
        assertThat(fromMiddle.getOlder(), contains(full));

        AvailablePatches fromAny = graph.availablePatches(Version.ANY);
        assertThat(fromAny.getNewer(), contains(third, second, first, full));
        assertThat(fromAny.getOlder(), empty());

        AvailablePatches unknown = graph.availablePatches(v("9.9"));
        assertNull(unknown.getNewest());
        assertThat(unknown.getNewer(), empty());
    }

    @Test
    public void findNewestSkipsArchivedAndPrefersLaterUploadOnEqualVersions() {
        assertEquals(third, graph.findNewest());

        // A later upload, at 6 ms, reaching the same 1.10 as third is expected to win the tie.
        Patch fullOfNewest = patch("*", "1.10", 6);
        graph.addVertex(fullOfNewest.getToVersion());
        graph.addEdge(Version.ANY, fullOfNewest.getToVersion(), fullOfNewest);
        assertEquals(fullOfNewest, graph.findNewest());
    }

    @Test
    public void willCreateCycleLeavesGraphAsItWas() {
        // 1.10 to 1.0 would loop back through 1.0; the checks must leave no tentative edge or
        // vertex, as the unchanged edge count and the missing 3.0 confirm.
        assertTrue(graph.willCreateCycle(patch("1.10", "1.0", 7)));
        assertFalse(graph.willCreateCycle(patch("1.10", "3.0", 8)));
        assertEquals(4, graph.edgeSet().size());
        assertFalse(graph.containsVertex(v("3.0")));
    }

    @Test
    public void shortestPathFollowsPatchesForwardOnly() {
        assertThat(graph.shortestPath(v("1.0"), v("1.10")), contains(first, second, third));
        // Paths go only forward along patches, and 2.0 is reachable only through the archived
        // patch, so both lookups are empty.
        assertEquals(Collections.emptyList(), graph.shortestPath(v("1.10"), v("1.0")));
        assertEquals(Collections.emptyList(), graph.shortestPath(v("1.0"), v("2.0")));
    }

    private Patch patch(String from, String to, long uploaded) {
        // The id joins both versions and the upload time, which keeps ids distinct within a test;
        // the remaining fields stay null because the graph doesn't need them here.
        Patch patch = new Patch(from + "-" + to + "-" + uploaded, v(from), v(to), new Date(uploaded), null, null, null);
        patches.add(patch);
        return patch;
    }

    private static Version v(String version) {
        return new Version(version);
    }
}
