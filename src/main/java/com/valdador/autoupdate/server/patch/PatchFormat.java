/*
 * Lists the supported patch formats, each paired with the PatchHandler that orders its version
 * strings. PLUGIN compares versions parsed by the plugin framework's Version.
 */
package com.valdador.autoupdate.server.patch;

import com.valdador.autoupdate.server.patch.types.PlusWorkflowPatchFormat;
import com.valdador.plugin.framework.Version;

public enum PatchFormat {

    PLUSWORKFLOW(new PlusWorkflowPatchFormat()),
    PLUGIN((version1, version2) -> Version.parse(version1).compareTo(Version.parse(version2)));

    private final PatchHandler handler;

    PatchFormat(PatchHandler handler) {
        this.handler = handler;
    }

    public PatchHandler handler() {
        return handler;
    }
}
