/*
 * Records patch upload and download events as rows in the EVENT table through jOOQ. Each row gets
 * an id from HIBERNATE_SEQUENCE, the clock's current time, the event type, the acting client, an
 * optional client environment and the patch id.
 */
package com.valdador.autoupdate.server.event;

import static valdador.jooq.tables.Event.EVENT;

import com.valdador.autoupdate.server.client.Client;
import com.valdador.autoupdate.server.patch.Patch;
import com.valdador.autoupdate.server.security.ClientAuth;

import java.sql.Timestamp;
import java.time.Clock;

import lombok.RequiredArgsConstructor;

import org.jooq.DSLContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;

import valdador.jooq.Sequences;

@Component
@RequiredArgsConstructor
public class Events {

    private final DSLContext jooq;
    private final Clock clock;

    public void patchUpload(Patch patch) {
        insert("PATCH_UPLOAD", patch, null);
    }

    public void patchDownload(Patch patch, String clientEnv) {
        insert("PATCH_DOWNLOAD", patch, clientEnv);
    }

    private void insert(String type, Patch patch, String clientEnv) {
        Client client = ClientAuth.getAuthenticatedClient();
        jooq.insertInto(EVENT)
                .set(EVENT.ID, Sequences.HIBERNATE_SEQUENCE.nextval())
                .set(EVENT.DATE, Timestamp.from(clock.instant()))
                .set(EVENT.TYPE, type)
                .set(EVENT.CLIENT, client != null ? client.getName() : SecurityContextHolder.getContext().getAuthentication().getName())
                .set(EVENT.CLIENT_ENV, clientEnv)
                .set(EVENT.PATCH_ID, patch.getId())
                .execute();
    }
}
