// Stand-in for the plugin framework's Capabilities (not available here): host and plugin capabilities that requirements are resolved against.
package com.valdador.plugin.framework.requirements;

import com.valdador.plugin.framework.Plugin;
import com.valdador.plugin.framework.Reference;

import java.util.ArrayList;
import java.util.List;

public final class Capabilities {

    private final List<HostCapability> hostCapabilities;
    private final List<PluginCapability> pluginCapabilities;

    private Capabilities(List<HostCapability> hostCapabilities, List<PluginCapability> pluginCapabilities) {
        this.hostCapabilities = hostCapabilities;
        this.pluginCapabilities = pluginCapabilities;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Resolution resolve(Requirement requirement) {
        for (HostCapability host : hostCapabilities) {
            if (host.reference.getId().equals(requirement.getId())) {
                return resolve(requirement, host.reference);
            }
        }
        for (PluginCapability plugin : pluginCapabilities) {
            if (plugin.reference.getId().equals(requirement.getId())) {
                return resolve(requirement, plugin.reference);
            }
        }
        return Resolution.missing();
    }

    private static Resolution resolve(Requirement requirement, Reference found) {
        if (found.getVersion().compareTo(requirement.getVersion()) < 0) {
            return Resolution.versionMismatch(found.getVersion());
        }
        return Resolution.running();
    }

    public static final class HostCapability {

        private final Reference reference;

        public HostCapability(Reference reference) {
            this.reference = reference;
        }
    }

    public static final class PluginCapability {

        private final Reference reference;

        public PluginCapability(Reference reference, Plugin.PluginState state) {
            this.reference = reference;
        }
    }

    public static final class Builder {

        private List<HostCapability> hostCapabilities = new ArrayList<>();
        private List<PluginCapability> pluginCapabilities = new ArrayList<>();

        public Builder hostCapabilities(List<HostCapability> hostCapabilities) {
            this.hostCapabilities = hostCapabilities;
            return this;
        }

        public Builder pluginCapabilities(List<PluginCapability> pluginCapabilities) {
            this.pluginCapabilities = pluginCapabilities;
            return this;
        }

        public Capabilities build() {
            return new Capabilities(hostCapabilities, pluginCapabilities);
        }
    }
}
