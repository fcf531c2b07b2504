/*
 * Decides whether the current request may use a project: the ADMIN role grants every project, and
 * otherwise only an API-token client listed among the project's permitted clients.
 * withAccessPredicate wraps the same check for filtering projects.
 */
package com.valdador.autoupdate.server.security;

import com.valdador.autoupdate.server.client.Client;
import com.valdador.autoupdate.server.project.Project;

import java.util.function.Predicate;

import org.springframework.security.web.servletapi.SecurityContextHolderAwareRequestWrapper;

public final class HasAccess {

    private HasAccess() {
    }

    /**
     * @return {@code true} for the administrator, and for a client that the project permits.
     */
    public static boolean hasAccessToProject(Project project, SecurityContextHolderAwareRequestWrapper request) {
        if (request.isUserInRole("ADMIN")) {
            return true;
        }
        Client client = ClientAuth.getAuthenticatedClient();
        // The set lookup relies on Client equality by id, so any instance with the same id
        // matches.
        return client != null && project.getPermittedClients().contains(client);
    }

    public static Predicate<Project> withAccessPredicate(SecurityContextHolderAwareRequestWrapper request) {
        return project -> hasAccessToProject(project, request);
    }
}
