// Stand-in for the plugin framework's Requirement (not available here): a mandatory dependency on a referenced id and version.
package com.valdador.plugin.framework.requirements;

import com.valdador.plugin.framework.Reference;
import com.valdador.plugin.framework.Version;

public final class Requirement {

    private final Reference reference;

    private Requirement(Reference reference) {
        this.reference = reference;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getId() {
        return reference.getId();
    }

    public Version getVersion() {
        return reference.getVersion();
    }

    public boolean isMandatory() {
        return true;
    }

    public static final class Builder {

        private Reference reference;

        public Builder reference(Reference reference) {
            this.reference = reference;
            return this;
        }

        public Requirement build() {
            return new Requirement(reference);
        }
    }
}
