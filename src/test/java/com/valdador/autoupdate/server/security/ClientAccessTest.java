/*
 * Checks token-based client access. Clients plain and compressing are both permitted only on app,
 * which holds one patch, and other holds another. Downloads must return the stored bytes, gzipped
 * for the compressing client, and record client and environment. Wrong tokens, other projects and
 * administration endpoints must be refused.
 */
package com.valdador.autoupdate.server.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.valdador.autoupdate.server.ApiTestSupport;

import java.io.ByteArrayInputStream;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.commons.io.IOUtils;
import org.junit.Before;
import org.junit.Test;

public class ClientAccessTest extends ApiTestSupport {

    private final byte[] content = "patch content".getBytes();
    private String patch;
    private String otherPatch;

    @Before
    public void clients() throws Exception {
        project("app", "PLUSWORKFLOW", "release");
        project("other", "PLUSWORKFLOW", "release");
        client("plain", false, "app");
        client("compressing", true, "app");
        patch = upload("app", "release", "*", "1.0", content, null);
        // otherPatch is an archive with an empty index, which the administrator's diff request
        // later reads successfully.
        otherPatch = upload("other", "release", "*", "1.0", zip("{}"), null);
    }

    @Test
    public void permittedClientDownloadsPlainOrCompressed() throws Exception {
        byte[] plain = mvc.perform(get("/patches/download/{id}", patch).param("clientEnv", "prod").with(token("token-plain")))
                .andExpect(status().isOk())
                .andReturn().getResponse().getContentAsByteArray();
        assertArrayEquals(content, plain);

        byte[] compressed = mvc.perform(get("/patches/download/{id}", patch).with(token("token-compressing")))
                .andExpect(status().isOk())
                .andReturn().getResponse().getContentAsByteArray();
        // Gunzipping the body must give back the exact uploaded bytes.
        assertArrayEquals(content, IOUtils.toByteArray(new GZIPInputStream(new ByteArrayInputStream(compressed))));

        // Only the first download sent clientEnv, so the one event with a non-null environment
        // belongs to plain; queryForMap fails unless exactly one row matches.
        Map<String, Object> event = jdbc.queryForMap("SELECT client, client_env FROM event WHERE type = 'PATCH_DOWNLOAD' "
                + "AND client_env IS NOT NULL");
        assertEquals("plain", event.get("client"));
        assertEquals("prod", event.get("client_env"));
    }

    @Test
    public void refusesWrongTokenOtherProjectsAndAdministration() throws Exception {
        // An unknown token gets 401, while a known token outside its permitted projects gets 403.
        mvc.perform(get("/patches/download/{id}", patch).with(token("wrong"))).andExpect(status().isUnauthorized());
        mvc.perform(get("/patches/download/{id}", otherPatch).with(token("token-plain"))).andExpect(status().isForbidden());
        mvc.perform(get("/patches/{id}/diff", otherPatch).with(token("token-plain"))).andExpect(status().isForbidden());
        // Creating a channel counts as administration and is forbidden to clients, even on a
        // project they are permitted on.
        mvc.perform(post("/projects/app/channels/beta").with(token("token-plain"))).andExpect(status().isForbidden());
        // The administrator isn't bound by project permissions.
        mvc.perform(get("/patches/{id}/diff", otherPatch).with(admin())).andExpect(status().isOk());
    }
}
