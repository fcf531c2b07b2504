/*
 * Immutable result holding a newest patch plus lists of newer and older patches, assembled one
 * patch at a time through a Lombok builder.
 */
package com.valdador.autoupdate.server.channel.graph;

import com.valdador.autoupdate.server.patch.Patch;

import java.util.Collections;
import java.util.List;

import lombok.Builder;
import lombok.Singular;
import lombok.Value;

@Value
@Builder(builderClassName = "AvailablePatchesBuilder")
public class AvailablePatches {

    Patch newest;
    /**
     * The builder adds to newer through upgrade(patch) and to older through downgrade(patch).
     */
    @Singular("upgrade")
    List<Patch> newer;
    @Singular("downgrade")
    List<Patch> older;

    public static AvailablePatches none() {
        return new AvailablePatches(
                null, Collections.emptyList(), Collections.emptyList()
        );
    }
}
