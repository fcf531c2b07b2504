/*
 * Checks the updates endpoint that a client polls with its current version. The data is the chain
 * * to 1.0 to 1.1 to 1.2 in app/release, queried as client acme, which is permitted only on app.
 */
package com.valdador.autoupdate.server.channel;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.valdador.autoupdate.server.ApiTestSupport;

import org.junit.Test;

public class UpdatesControllerTest extends ApiTestSupport {

	@Test
	public void answersAvailablePatchesWithoutArchivedOnes() throws Exception {
		project("app", "PLUSWORKFLOW", "release");
		project("other", "PLUSWORKFLOW", "release");
		client("acme", false, "app");
		upload("app", "release", "*", "1.0", new byte[1], null);
		upload("app", "release", "1.0", "1.1", new byte[1], null);
		String last = upload("app", "release", "1.1", "1.2", new byte[1], null);

		// From 1.1, newer holds patches going past it and older holds patches ending below it; the
		// patch ending at 1.1 itself is in neither list.
		mvc.perform(get("/projects/app/channels/release/updates").param("version", "1.1").with(token("token-acme")))
				.andExpect(jsonPath("$.newest.toVersion").value("1.2"))
				.andExpect(jsonPath("$.newer[*].toVersion", contains("1.2")))
				.andExpect(jsonPath("$.older[*].toVersion", contains("1.0")));
		// From * every patch counts as newer, listed newest first.
		mvc.perform(get("/projects/app/channels/release/updates").param("version", "*").with(token("token-acme")))
				.andExpect(jsonPath("$.newer[*].toVersion", contains("1.2", "1.1", "1.0")));

		// Archiving the last patch removes it from answers, so newest falls back to 1.1.
		mvc.perform(delete("/patches/{id}", last).with(admin()));
		mvc.perform(get("/projects/app/channels/release/updates").param("version", "*").with(token("token-acme")))
				.andExpect(jsonPath("$.newest.toVersion").value("1.1"))
				.andExpect(jsonPath("$.newer[*].toVersion", contains("1.1", "1.0")));

		// An unknown version gets no newest and an empty newer list.
		mvc.perform(get("/projects/app/channels/release/updates").param("version", "7.0").with(token("token-acme")))
				.andExpect(jsonPath("$.newest").doesNotExist())
				.andExpect(jsonPath("$.newer", empty()));
		// app has no beta channel, yet the administrator's query is expected to answer with an
		// empty older list.
		mvc.perform(get("/projects/app/channels/beta/updates").param("version", "1.0").with(admin()))
				.andExpect(jsonPath("$.older", empty()));
		// acme isn't permitted on other, so it gets 403.
		mvc.perform(get("/projects/other/channels/release/updates").param("version", "1.0").with(token("token-acme")))
				.andExpect(status().isForbidden());
	}
}
