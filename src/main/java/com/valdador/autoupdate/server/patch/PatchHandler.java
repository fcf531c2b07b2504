package com.valdador.autoupdate.server.patch;

public interface PatchHandler {

    /**
     * Compares two versions of the patch format.
     */
    int compare(String version1, String version2);
}
