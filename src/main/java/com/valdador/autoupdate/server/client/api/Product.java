package com.valdador.autoupdate.server.client.api;

import lombok.Value;

/**
 * A store product of a project.
 */
@Value
public class Product {

    ProjectId projectId;
    String name;
    String permalink;
}
