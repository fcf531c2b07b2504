/*
 * Tests the plugin store endpoints as client acme, which may see charts and maps but not hidden.
 * charts/release holds versions 1.0, 1.1 and 2.0, each uploaded as a full package from * with a
 * requirements property, while charts/beta holds 3.0. resolve posts the client's host and plugin
 * capabilities for one plugin and returns the response for further checks.
 */
package com.valdador.autoupdate.server.store;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.endsWith;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valdador.autoupdate.patch.plugin.PluginPatchProperties;
import com.valdador.autoupdate.server.ApiTestSupport;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

public class PluginStoreTest extends ApiTestSupport {

    private String newest;

    @Before
    public void pluginOfThreeVersions() throws Exception {
        project("charts", "PLUGIN", "release", "beta");
        project("maps", "PLUGIN", "release");
        project("hidden", "PLUGIN", "release");
        client("acme", false, "charts", "maps");
        // Requirements rise with version: 1.0 needs core 3.0, 1.1 needs core 3.2, and 2.0 needs
        // core 4.0 plus tables 1.0.
        upload("charts", "release", "*", "1.0", new byte[1], requirements("{'id': 'core', 'version': '3.0'}"));
        upload("charts", "release", "*", "1.1", new byte[1], requirements("{'id': 'core', 'version': '3.2'}"));
        newest = upload("charts", "release", "*", "2.0", new byte[1],
                requirements("{'id': 'core', 'version': '4.0'}, {'id': 'tables', 'version': '1.0'}"));
        // The resolve checks never get 3.0 back, so beta's patch is not picked from there.
        upload("charts", "beta", "*", "3.0", new byte[1], null);
        upload("maps", "release", "*", "1.0", new byte[1], null);
        upload("hidden", "release", "*", "1.0", new byte[1], null);
    }

    @Test
    public void choosesNewestFittingVersionOrNewestWithUnresolvedRequirements() throws Exception {
        // core 4.1 and tables 1.2 meet all of 2.0's requirements, so the newest release fits and
        // its download link ends in that patch's id.
        resolve("charts", "{'host': [{'id': 'core', 'version': '4.1'}], 'plugins': [{'id': 'tables', 'version': '1.2'}]}")
                .andExpect(jsonPath("$.version").value("2.0"))
                .andExpect(jsonPath("$.compatible").value(true))
                .andExpect(jsonPath("$.download", endsWith("/patches/download/" + newest)));
        // core 3.5 fails 2.0's core 4.0 but meets 1.1's core 3.2, so 1.1 is chosen; newestVersion
        // still reports 2.0, and nothing is unresolved.
        resolve("charts", "{'host': [{'id': 'core', 'version': '3.5'}], 'plugins': []}")
                .andExpect(jsonPath("$.version").value("1.1"))
                .andExpect(jsonPath("$.newestVersion").value("2.0"))
                .andExpect(jsonPath("$.unresolved", empty()));
        // core 2.0 fits no version, so the newest, 2.0, comes back as incompatible with its
        // requirements listed in order: core present but too old, needing 4.0, then tables absent.
        resolve("charts", "{'host': [{'id': 'core', 'version': '2.0'}], 'plugins': []}")
                .andExpect(jsonPath("$.version").value("2.0"))
                .andExpect(jsonPath("$.compatible").value(false))
                .andExpect(jsonPath("$.unresolved[*].error", contains("VERSION_MISMATCH", "MISSING")))
                .andExpect(jsonPath("$.unresolved[0].version").value("4.0"));

        // An unknown plugin gets 404, while a plugin the client isn't permitted on gets 403.
        resolve("unknown", "{'host': [], 'plugins': []}").andExpect(status().isNotFound());
        resolve("hidden", "{'host': [], 'plugins': []}").andExpect(status().isForbidden());
    }

    @Test
    public void listsPluginsOfPermittedProjectsInNamedChannels() throws Exception {
        // Only release is named, so beta and the unpermitted hidden are left out; with core 3.1,
        // charts fits only 1.0, and maps 1.0 has no requirements.
        mvc.perform(post("/store/plugins").with(token("token-acme")).contentType(MediaType.APPLICATION_JSON)
                .content(json("{'clientCapabilities': {'host': [{'id': 'core', 'version': '3.1'}], 'plugins': []}, "
                        + "'channels': ['release']}")))
                .andExpect(jsonPath("$[*].id", containsInAnyOrder("charts", "maps")))
                .andExpect(jsonPath("$[*].version", contains("1.0", "1.0")));
    }

    private ResultActions resolve(String plugin, String capabilities) throws Exception {
        return mvc.perform(post("/store/plugins/{id}", plugin).with(token("token-acme"))
                .contentType(MediaType.APPLICATION_JSON).content(json(capabilities)));
    }

    private static String requirements(String requirements) throws JsonProcessingException {
        // Builds the props parameter: a JSON object whose requirements key holds the array as a
        // JSON string, not as nested JSON, because the map's value is a String.
        return new ObjectMapper().writeValueAsString(
                Collections.singletonMap(PluginPatchProperties.REQUIREMENTS, json("[" + requirements + "]")));
    }

    /**
     * Lets JSON in tests be written with single quotes; a single quote inside a value would be
     * turned into a double quote as well.
     */
    private static String json(String text) {
        return text.replace('\'', '"');
    }
}
