/*
 * Turns an AvailablePatches result into an immutable response value with one newest patch plus
 * newer and older patch lists, mapping every patch to a PatchDto.
 */
package com.valdador.autoupdate.server.channel.dto;

import com.valdador.autoupdate.server.channel.graph.AvailablePatches;
import com.valdador.autoupdate.server.patch.dto.PatchDto;
import com.valdador.autoupdate.server.util.Lists;

import java.util.Collections;
import java.util.List;

import lombok.Value;

@Value
public class UpdatesDto {

    PatchDto newest;
    List<PatchDto> newer;
    List<PatchDto> older;

    public static UpdatesDto of(AvailablePatches patches) {
        return new UpdatesDto(
                PatchDto.from(patches.getNewest()),
                Lists.map(patches.getNewer(), PatchDto::new),
                Lists.map(patches.getOlder(), PatchDto::new)
        );
    }

    /**
     * Empty result: newest is null while both lists are empty rather than null, so callers can
     * iterate them directly.
     */
    public static UpdatesDto none() {
        return new UpdatesDto(null, Collections.emptyList(), Collections.emptyList());
    }
}
