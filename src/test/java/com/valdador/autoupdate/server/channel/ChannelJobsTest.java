/*
 * Exercises the channel and patch endpoints of a PlusWorkflow project named app, as administrator.
 * Setup creates channel release through the API and uploads the chain * to 1.0, 1.0 to 1.1 and 1.1
 * to 1.2, keeping each patch id. The tests check channel listing and removal, the stored checksum,
 * properties and upload events, refusal of a cycle, archiving and downloads.
 */
package com.valdador.autoupdate.server.channel;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.google.common.hash.Hashing;
import com.valdador.autoupdate.server.ApiTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockMultipartFile;

public class ChannelJobsTest extends ApiTestSupport {

	private String full;
	private String second;
	private String third;

	@Before
	public void channelOfThreePatches() throws Exception {
		// No channels are passed here, so release exists only through the POST below, which also
		// checks the returned JSON.
		project("app", "PLUSWORKFLOW");
		mvc.perform(post("/projects/app/channels/release").with(admin()))
				.andExpect(status().isOk())
				.andExpect(jsonPath("$.name").value("release"))
				.andExpect(jsonPath("$.project").value("app"));
		// The first patch starts from *, Version.ANY, so it is a full package, and it is the only
		// one with properties.
		full = upload("app", "release", "*", "1.0", "full".getBytes(), "{\"note\": \"first\"}");
		second = upload("app", "release", "1.0", "1.1", "second".getBytes(), null);
		third = upload("app", "release", "1.1", "1.2", "third".getBytes(), null);
	}

	@Test
	public void createsListsShowsAndRemovesChannels() throws Exception {
		mvc.perform(post("/projects/app/channels/beta").with(admin())).andExpect(status().isOk());
		mvc.perform(get("/projects/app/channels").with(admin()))
				.andExpect(jsonPath("$[*].name", containsInAnyOrder("release", "beta")));
		// newest is expected to be third, the patch ending at the highest version, 1.2.
		mvc.perform(get("/projects/app/channels/release").with(admin()))
				.andExpect(jsonPath("$.newest.id").value(third))
				.andExpect(jsonPath("$.newest.toVersion").value("1.2"));

		// Deleting the channel is expected to remove its patches too, leaving the patch table
		// empty.
		mvc.perform(delete("/projects/app/channels/release").with(admin())).andExpect(status().isOk());
		assertEquals(0, (int) jdbc.queryForObject("SELECT count(*) FROM patch", Integer.class));
		// Refusal messages are expected to name the missing channel or project.
		assertThat(refusal(get("/projects/app/channels/release").with(admin())).getMessage(), containsString("release"));
		assertThat(refusal(post("/projects/nothing/channels/release").with(admin())).getMessage(), containsString("nothing"));
	}

	@Test
	public void uploadStoresPatchWithPropertiesChecksumAndEvent() throws Exception {
		// The stored checksum must equal the lowercase hex SHA-256 of the uploaded bytes, as
		// Guava's HashCode.toString prints it.
		assertEquals(Hashing.sha256().hashBytes("full".getBytes()).toString(),
				jdbc.queryForObject("SELECT checksum FROM patch WHERE id = ?", String.class, full));
		assertEquals("first", jdbc.queryForObject(
				"SELECT value FROM patch_property WHERE patch_id = ? AND key = 'note'", String.class, full));
		// Each of the three uploads is expected to record one PATCH_UPLOAD event attributed to
		// admin.
		assertEquals(3, (int) jdbc.queryForObject(
				"SELECT count(*) FROM event WHERE type = 'PATCH_UPLOAD' AND client = 'admin'", Integer.class));

		mvc.perform(get("/projects/app/channels/release/patches").with(admin()))
				.andExpect(jsonPath("$[*].id", containsInAnyOrder(full, second, third)));
		// The versions include * because the full package starts there; four versions are joined
		// by three patches.
		mvc.perform(get("/projects/app/channels/release/graph").with(admin()))
				.andExpect(jsonPath("$.versions", containsInAnyOrder("*", "1.0", "1.1", "1.2")))
				.andExpect(jsonPath("$.patches", hasSize(3)));
	}

	@Test
	public void refusesPatchThatClosesCycle() throws Exception {
		// 1.2 to 1.0 would close the loop 1.0, 1.1, 1.2, 1.0, so it is refused and the patch count
		// stays three.
		assertThat(refusal(fileUpload("/patches/app/release/upload").file(new MockMultipartFile("patch", "back".getBytes()))
				.param("fromVersion", "1.2").param("toVersion", "1.0").with(admin())).getMessage(), containsString("cycle"));
		assertEquals(3, (int) jdbc.queryForObject("SELECT count(*) FROM patch", Integer.class));
	}

	@Test
	public void archivedPatchLeavesGraphButKeepsRow() throws Exception {
		// Deleting a patch only archives it: it leaves the graph, newest falls back to second, yet
		// its row stays with archived set and downloads are refused.
		mvc.perform(delete("/patches/{id}", third).with(admin())).andExpect(status().isOk());

		mvc.perform(get("/projects/app/channels/release/graph").with(admin()))
				.andExpect(jsonPath("$.patches[*].id", containsInAnyOrder(full, second)));
		mvc.perform(get("/projects/app/channels/release").with(admin()))
				.andExpect(jsonPath("$.newest.id").value(second));
		assertEquals(Boolean.TRUE, jdbc.queryForObject("SELECT archived FROM patch WHERE id = ?", Boolean.class, third));
		assertEquals("Patch is archived", refusal(get("/patches/download/{id}", third).with(admin())).getMessage());
	}

	@Test
	public void downloadStreamsFileAndRecordsEvent() throws Exception {
		// The clientEnv parameter is expected to end up on the PATCH_DOWNLOAD event for that
		// patch.
		byte[] body = mvc.perform(get("/patches/download/{id}", second).param("clientEnv", "staging").with(admin()))
				.andExpect(status().isOk())
				.andReturn().getResponse().getContentAsByteArray();
		assertArrayEquals("second".getBytes(), body);
		assertEquals("staging", jdbc.queryForObject(
				"SELECT client_env FROM event WHERE type = 'PATCH_DOWNLOAD' AND patch_id = ?", String.class, second));

		// An id that matches no patch is refused with this exact message.
		assertEquals("No patch with given id", refusal(get("/patches/download/unknown").with(admin())).getMessage());
	}
}
