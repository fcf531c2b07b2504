// Stand-in for the plugin framework's Plugin (not available here): only the plugin state enum.
package com.valdador.plugin.framework;

public final class Plugin {

    private Plugin() {
    }

    public enum PluginState {
        ACTIVE
    }
}
