/*
 * Boots the update server as a Spring Boot application and sets up its shared infrastructure: a
 * UTC clock, lower-case jOOQ name rendering, a primary Jackson mapper, header-based locale and
 * stateless web security. Requests are authenticated either through the API token filter, which
 * runs before HTTP Basic, or through Basic credentials matched against a single in-memory user
 * read from properties. Both paths go through the authentication manager assembled in
 * configureGlobal, which the token filter receives from authenticationManagerBean.
 */
package com.valdador.autoupdate.server;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.valdador.autoupdate.server.security.ApiTokenAuthenticationFilter;
import com.valdador.autoupdate.server.security.ApiTokenAuthenticationProvider;

import java.time.Clock;

import org.jooq.DSLContext;
import org.jooq.conf.RenderNameCase;
import org.jooq.conf.Settings;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Primary;
import org.springframework.http.HttpMethod;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.method.configuration.EnableGlobalMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.builders.WebSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.web.authentication.www.BasicAuthenticationFilter;
import org.springframework.web.servlet.i18n.AcceptHeaderLocaleResolver;

@SpringBootApplication
@EnableCaching
@EnableWebSecurity
@EnableScheduling
@EnableGlobalMethodSecurity(securedEnabled = true, proxyTargetClass = true, prePostEnabled = true)
public class UpdateServer extends WebSecurityConfigurerAdapter {

    /**
     * Filled from the user.username and user.password properties; having no default value, an
     * unresolved placeholder stops startup.
     */
    @Value("${user.username}")
    private String userName;
    @Value("${user.password}")
    private String userPassword;

    @Bean
    Clock clock() {
        // Components that inject this Clock read time in UTC, independent of the host time zone.
        return Clock.systemUTC();
    }

    @Bean
    Settings jooqSettings() {
        // Makes jOOQ render identifiers in lower case when building SQL.
        return new Settings()
                .withRenderNameCase(RenderNameCase.LOWER);
    }

    @Bean
    @Primary
    public ObjectMapper objectMapper(DSLContext jooq) {
        // Marked primary so it wins over other ObjectMapper beans. Output is indented, unknown
        // JSON properties are ignored instead of failing, and null fields are still written. The
        // two modules add support for Optional and java.time types.
        return new ObjectMapper()
                .registerModule(new Jdk8Module())
                .registerModule(new JavaTimeModule())
                .enable(SerializationFeature.INDENT_OUTPUT)
                .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
                .setSerializationInclusion(JsonInclude.Include.ALWAYS);
    }

    @Override
    @Bean
    public AuthenticationManager authenticationManagerBean() throws Exception {
        // Re-exposed as a bean so other beans, above all the token filter, can share the manager
        // built from configureGlobal.
        return super.authenticationManagerBean();
    }

    @Bean
    public ApiTokenAuthenticationFilter apiTokenAuthenticationFilter() throws Exception {
        // Bean-method calls inside this configuration class are proxied, so the filter gets the
        // same manager bean rather than a fresh one.
        return new ApiTokenAuthenticationFilter(authenticationManagerBean());
    }

    @Bean
    public ApiTokenAuthenticationProvider apiTokenAuthenticationProvider() {
        return new ApiTokenAuthenticationProvider();
    }

    @Override
    public void configure(WebSecurity web) throws Exception {
        // These static asset paths skip the security filter chain entirely, so they load without
        // credentials.
        web.ignoring()
                .antMatchers("/css/**", "/assets/**", "/fonts/**", "/img/**", "/bundle.js");
    }

    @Override
    protected void configure(HttpSecurity http) throws Exception {
        // No HTTP session is created, so every request must carry a token or Basic credentials.
        // Only POST /trial is open. The token filter sits before BasicAuthenticationFilter, so
        // tokens are checked before Basic credentials.
        http
                .sessionManagement()
                .sessionCreationPolicy(SessionCreationPolicy.STATELESS)
                .and()
                .csrf().disable()
                .authorizeRequests()
                .antMatchers(HttpMethod.POST, "/trial").permitAll()
                .anyRequest().authenticated()
                .and()
                .addFilterBefore(apiTokenAuthenticationFilter(), BasicAuthenticationFilter.class)
                .httpBasic();
    }

    @Autowired
    public void configureGlobal(AuthenticationManagerBuilder auth) throws Exception {
        // The token provider is added first, then the in-memory user store. That user gets the
        // ADMIN and ACTUATOR roles, which Spring stores as ROLE_ADMIN and ROLE_ACTUATOR.
        auth
                .authenticationProvider(apiTokenAuthenticationProvider())
                .inMemoryAuthentication()
                .withUser(userName)
                .password(userPassword)
                .roles("ADMIN", "ACTUATOR");
    }

    @Bean
    public AcceptHeaderLocaleResolver localeResolver() {
        // Picks each request's locale from its Accept-Language header.
        return new AcceptHeaderLocaleResolver();
    }

    public static void main(String[] args) {
        SpringApplication.run(UpdateServer.class, args);
    }
}
