/*
 * Base for API tests that boot the whole Spring application with MockMvc and a JdbcTemplate.
 * Before each test the application tables are truncated. Subclasses then seed projects, channels
 * and clients straight through SQL, upload patches through the real HTTP endpoint, and send
 * requests either as the administrator or with a client token. refusal unwraps exceptions that the
 * servlet layer rethrows, so tests can check the server's message.
 */
package com.valdador.autoupdate.server;

import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.RequestPostProcessor;
import org.springframework.web.util.NestedServletException;

/**
 * Runs the server against the test database, emptied before each test.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ApiTestSupport {

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    @Before
    public void emptyDatabase() {
        // CASCADE also truncates any table holding foreign keys to these, so the order of the
        // names doesn't matter and every test starts from empty tables.
        jdbc.execute("TRUNCATE project, channel, client, client_env, patch, patch_property, event, "
                + "project_permitted_clients, store_products, store_mapping CASCADE");
    }

    /**
     * @return What the server threw for the request.
     */
    protected Throwable refusal(RequestBuilder request) throws Exception {
        try {
            // Exceptions that aren't turned into an HTTP status reach MockMvc wrapped in
            // NestedServletException, and its cause is the exception the server threw.
            mvc.perform(request);
        } catch (NestedServletException e) {
            return e.getCause();
        }
        // A request that completes normally, whatever its status, fails the test.
        throw new AssertionError("The request was not refused");
    }

    protected static RequestPostProcessor admin() {
        // Sends HTTP Basic credentials admin:admin; tests that expect success as the administrator
        // depend on these being accepted.
        return httpBasic("admin", "admin");
    }

    protected static RequestPostProcessor token(String token) {
        return request -> {
            // Clients authenticate through this header; client() stores each token as "token-"
            // plus the client's name, so token-acme belongs to client acme.
            request.addHeader("X-Api-Token", token);
            return request;
        };
    }

    protected void project(String name, String patchFormat, String... channels) {
        jdbc.update("INSERT INTO project (name, patch_format) VALUES (?, ?)", name, patchFormat);
        for (String channel : channels) {
            jdbc.update("INSERT INTO channel (name, project_name) VALUES (?, ?)", channel, name);
        }
    }

    protected void client(String name, boolean compressPatches, String... permittedProjects) {
        // The client's name serves as both its id and its name, and its token is derived from it.
        jdbc.update("INSERT INTO client (id, name, api_token, compress_patches) VALUES (?, ?, ?, ?)",
                name, name, "token-" + name, compressPatches);
        for (String project : permittedProjects) {
            // Each permitted project becomes one row in the join table, keyed by the client's id.
            jdbc.update("INSERT INTO project_permitted_clients (permitted_clients_id, project_name) VALUES (?, ?)",
                    name, project);
        }
    }

    /**
     * Uploads a patch as the administrator.
     *
     * @return The new patch's id.
     */
    protected String upload(String project, String channel, String from, String to, byte[] content, String props)
            throws Exception {
        MockMultipartHttpServletRequestBuilder request = fileUpload("/patches/{p}/{c}/upload", project, channel)
                .file(new MockMultipartFile("patch", content));
        // props is sent only when given, so null uploads a patch without properties.
        if (props != null) {
            request.param("props", props);
        }
        mvc.perform(request.param("fromVersion", from).param("toVersion", to).with(admin()))
                .andExpect(status().isOk());
        // The new id is looked up by project, channel and version pair; queryForObject throws
        // unless exactly one patch matches, so tests must not upload the same pair twice.
        return jdbc.queryForObject("SELECT id FROM patch WHERE channel_project_name = ? AND channel_name = ? "
                + "AND from_version = ? AND to_version = ?", String.class, project, channel, from, to);
    }

    /**
     * @param index   The patch's index.json, with single quotes for double quotes.
     * @param entries Paths and contents, in pairs.
     * @return A PlusWorkflow patch archive.
     */
    protected static byte[] zip(String index, String... entries) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the zip, writing its central directory, before the bytes are
        // read out.
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("index.json"));
            out.write(index.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
            // Entries come in path, content pairs, as in the index-first layout that Archive-based
            // code reads.
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry(entries[i]));
                out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return bytes.toByteArray();
    }
}
