// Stand-in for the plugin framework's Resolution (not available here): the outcome of resolving a requirement, read through a visitor.
package com.valdador.plugin.framework.requirements;

import com.valdador.plugin.framework.Version;

public interface Resolution {

    <T> T accept(Visitor<T> visitor);

    static Resolution missing() {
        return Visitor::missing;
    }

    static Resolution versionMismatch(Version version) {
        return new Resolution() {
            @Override
            public <T> T accept(Visitor<T> visitor) {
                return visitor.versionMismatch(version);
            }
        };
    }

    static Resolution running() {
        return Visitor::running;
    }

    interface Visitor<T> {

        T missing();

        T versionMismatch(Version version);

        T notActive();

        T running();

        T licenseUnsatisfied();
    }
}
