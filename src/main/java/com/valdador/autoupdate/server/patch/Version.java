package com.valdador.autoupdate.server.patch;

import lombok.Value;

@Value
public class Version {

    /**
     * The source of full packages: a patch from any version.
     */
    public static final Version ANY = new Version("*");

    String version;

    @Override
    public String toString() {
        return version;
    }
}
