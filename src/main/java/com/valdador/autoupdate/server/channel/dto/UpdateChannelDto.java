/*
 * Summary of an update channel: its name, its project, and the newest patch from its graph.
 * PatchDto.from turns a null result of findNewest into a null newest.
 */
package com.valdador.autoupdate.server.channel.dto;

import com.valdador.autoupdate.server.channel.UpdateChannel;
import com.valdador.autoupdate.server.patch.dto.PatchDto;

import lombok.Value;

@Value
public class UpdateChannelDto {

    String name;
    String project;
    PatchDto newest;

    public UpdateChannelDto(UpdateChannel channel) {
        this.name = channel.getChannel().getId().getName();
        this.project = channel.getChannel().getId().getProjectName();
        this.newest = PatchDto.from(channel.graph().findNewest());
    }
}
