// Stand-in for the plugin framework's Reference (not available here): an id paired with a version.
package com.valdador.plugin.framework;

public final class Reference {

    private final String id;
    private final Version version;

    private Reference(String id, Version version) {
        this.id = id;
        this.version = version;
    }

    public static Reference of(String id, Version version) {
        return new Reference(id, version);
    }

    public String getId() {
        return id;
    }

    public Version getVersion() {
        return version;
    }
}
