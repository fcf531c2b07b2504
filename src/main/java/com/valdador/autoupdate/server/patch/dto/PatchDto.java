/*
 * Client-facing copy of a patch's id, versions, upload time and checksum, leaving out channel,
 * properties and the archived flag. from maps a null patch to null instead of throwing.
 */
package com.valdador.autoupdate.server.patch.dto;

import com.valdador.autoupdate.server.patch.Patch;

import java.util.Date;

import lombok.Value;

@Value
public class PatchDto {

    String id;
    String fromVersion;
    String toVersion;
    Date uploaded;
    String checksum;

    public PatchDto(Patch patch) {
        this.id = patch.getId();
        this.fromVersion = patch.getFromVersion().toString();
        this.toVersion = patch.getToVersion().toString();
        this.uploaded = patch.getUploaded();
        this.checksum = patch.getChecksum();
    }

    public static PatchDto from(Patch patch) {
        return patch != null ? new PatchDto(patch) : null;
    }
}
