/*
 * Tests the diff and merge endpoints on a channel of three PlusWorkflow archives built with zip.
 * 1.0 to 1.1 adds a and b. 1.1 to 1.2 adds c, updates b and a, and deletes z and y. 1.2 to 1.3
 * updates c and deletes b.
 */
package com.valdador.autoupdate.server.patch;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.valdador.autoupdate.patch.plusworkflow.archive.Index;
import com.valdador.autoupdate.server.ApiTestSupport;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;
import org.junit.Before;
import org.junit.Test;

public class ArchiveJobsTest extends ApiTestSupport {

    private String second;

    @Before
    public void channelOfArchives() throws Exception {
        project("app", "PLUSWORKFLOW", "release");
        upload("app", "release", "1.0", "1.1", zip("{'added': ['a', 'b'], 'updated': [], 'deleted': []}",
                "a", "a1", "b", "b1"), null);
        second = upload("app", "release", "1.1", "1.2", zip("{'added': ['c'], 'updated': ['b', 'a'], 'deleted': ['z', 'y']}",
                "c", "c2", "b", "b2", "a", "a2"), null);
        upload("app", "release", "1.2", "1.3", zip("{'added': [], 'updated': ['c'], 'deleted': ['b']}",
                "c", "c3"), null);
    }

    @Test
    public void diffListsPathsOfIndexSorted() throws Exception {
        // Each index section is expected back sorted, although the uploaded index lists b before a
        // and z before y.
        mvc.perform(get("/patches/{id}/diff", second).with(admin()))
                .andExpect(jsonPath("$.added", contains("c")))
                .andExpect(jsonPath("$.updated", contains("a", "b")))
                .andExpect(jsonPath("$.deleted", contains("y", "z")));
    }

    @Test
    public void mergeServesMergedArchiveOnce() throws Exception {
        // Merge answers with a JSON string holding a URI; stripping the quotes gives the path to
        // fetch.
        String uri = mvc.perform(get("/projects/app/channels/release/merge").param("from", "1.0").param("to", "1.3")
                .with(admin()))
                .andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString().replace("\"", "");

        // The merged archive is then fetched from that URI as a zip body.
        byte[] merged = mvc.perform(get(uri).with(admin())).andReturn().getResponse().getContentAsByteArray();
        Map<String, String> entries = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(merged))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                entries.put(entry.getName(), IOUtils.toString(in, StandardCharsets.UTF_8));
            }
        }
        Index index = new ObjectMapper().readValue(entries.get("index.json"), Index.class);
        // a, added at 1.1 and updated later, stays added; c, added at 1.2 and updated at 1.3,
        // stays added with content c3; b, added then deleted, vanishes; y and z were never added,
        // so they stay deleted.
        assertThat(index.getAdded(), containsInAnyOrder("a", "c"));
        assertThat(index.getUpdated(), empty());
        assertThat(index.getDeleted(), containsInAnyOrder("y", "z"));
        assertEquals("c3", entries.get("c"));
        assertEquals("a2", entries.get("a"));
        // Three entries remain: index.json, a and c.
        assertEquals(3, entries.size());
        // A reversed range has no forward path and is answered with 400.
        mvc.perform(get("/projects/app/channels/release/merge").param("from", "1.3").param("to", "1.0").with(admin()))
                .andExpect(status().isBadRequest());
    }
}
