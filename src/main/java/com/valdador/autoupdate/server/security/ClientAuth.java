/*
 * Reads the current Spring Security authentication and returns its principal only when that
 * principal is a Client, as ApiTokenAuthenticationProvider sets it. Other principals yield null,
 * as does an empty context.
 */
package com.valdador.autoupdate.server.security;

import com.valdador.autoupdate.server.client.Client;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

public final class ClientAuth {

    private ClientAuth() {
    }

    /**
     * @return The client authenticated with an API token, or {@code null}.
     */
    public static Client getAuthenticatedClient() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        if (authentication != null && authentication.getPrincipal() instanceof Client) {
            return (Client) authentication.getPrincipal();
        }
        return null;
    }
}
