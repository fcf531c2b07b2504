/*
 * Servlet filter that runs once per request. A request without the header passes on
 * unauthenticated; a present token goes to the AuthenticationManager as a pre-authenticated token.
 */
package com.valdador.autoupdate.server.security;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.authentication.preauth.PreAuthenticatedAuthenticationToken;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * Signs in the client whose API token comes in the {@value #HEADER} header.
 */
public class ApiTokenAuthenticationFilter extends OncePerRequestFilter {

    public static final String HEADER = "X-Api-Token";

    private final AuthenticationManager authenticationManager;

    public ApiTokenAuthenticationFilter(AuthenticationManager authenticationManager) {
        this.authenticationManager = authenticationManager;
    }

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        String token = request.getHeader(HEADER);
        // Only an absent header skips authentication; an empty value is still sent to the manager.
        if (token != null) {
            try {
                // On success, the manager's result becomes the request's authentication for later
                // filters and handlers.
                SecurityContextHolder.getContext().setAuthentication(
                        authenticationManager.authenticate(new PreAuthenticatedAuthenticationToken(token, null)));
            } catch (AuthenticationException e) {
                // A rejected token ends the request with 401 and the exception message, and the
                // chain does not continue. The context is cleared so that no authentication stays
                // set.
                SecurityContextHolder.clearContext();
                response.sendError(HttpServletResponse.SC_UNAUTHORIZED, e.getMessage());
                return;
            }
        }
        chain.doFilter(request, response);
    }
}
