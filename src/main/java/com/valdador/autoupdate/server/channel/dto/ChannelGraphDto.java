/*
 * Serializable view of a channel graph: each version vertex becomes its string and each patch edge
 * a PatchDto. The sets are copied into lists before mapping, so the order follows the graph's set
 * iteration.
 */
package com.valdador.autoupdate.server.channel.dto;

import com.valdador.autoupdate.server.channel.graph.ChannelGraph;
import com.valdador.autoupdate.server.patch.Version;
import com.valdador.autoupdate.server.patch.dto.PatchDto;
import com.valdador.autoupdate.server.util.Lists;

import java.util.ArrayList;
import java.util.List;

import lombok.Value;

@Value
public class ChannelGraphDto {

    List<String> versions;
    List<PatchDto> patches;

    public ChannelGraphDto(ChannelGraph graph) {
        this.versions = Lists.map(new ArrayList<>(graph.vertexSet()), Version::toString);
        this.patches = Lists.map(new ArrayList<>(graph.edgeSet()), PatchDto::new);
    }
}
