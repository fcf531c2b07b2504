/*
 * Finds the Client whose apiToken equals the principal of a pre-authenticated token. It returns a
 * new authenticated token with that Client as principal and the ROLE_CLIENT authority.
 */
package com.valdador.autoupdate.server.security;

import com.valdador.autoupdate.server.client.Client;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.web.authentication.preauth.PreAuthenticatedAuthenticationToken;

/**
 * Authenticates a client by its API token.
 */
public class ApiTokenAuthenticationProvider implements AuthenticationProvider {

    @PersistenceContext
    private EntityManager entityManager;

    @Override
    public Authentication authenticate(Authentication authentication) {
        Object token = authentication.getPrincipal();
        List<Client> clients = entityManager
                .createQuery("select c from Client c where c.apiToken = :token", Client.class)
                .setParameter("token", token)
                .getResultList();
        // No match throws BadCredentialsException, an AuthenticationException, which
        // ApiTokenAuthenticationFilter catches.
        if (clients.isEmpty()) {
            throw new BadCredentialsException("Invalid API token");
        }
        // If several clients share the token, the first one the query returns is used.
        return new PreAuthenticatedAuthenticationToken(clients.get(0), token,
                AuthorityUtils.createAuthorityList("ROLE_CLIENT"));
    }

    @Override
    public boolean supports(Class<?> authentication) {
        // Limits this provider to PreAuthenticatedAuthenticationToken and its subclasses, the type
        // the filter creates.
        return PreAuthenticatedAuthenticationToken.class.isAssignableFrom(authentication);
    }
}
