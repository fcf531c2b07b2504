/*
 * JPA entity for an update channel, keyed by a composite of channel name and project name, and the
 * owner of the patches that reference it. The project link reuses the key's project_name column,
 * so it is read-only here. The project is set only through the package-private constructor that
 * Channels uses.
 */
package com.valdador.autoupdate.server.channel;

import com.valdador.autoupdate.server.patch.Patch;
import com.valdador.autoupdate.server.patch.PatchFormat;
import com.valdador.autoupdate.server.project.Project;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Entity
@Getter
@NoArgsConstructor(access = AccessLevel.PROTECTED)
public class Channel {

	@EmbeddedId
	private ChannelId id;

	@ManyToOne
	@JoinColumn(name = "project_name", insertable = false, updatable = false)
	private Project project;

	@OneToMany(mappedBy = "channel")
	private List<Patch> patches = new ArrayList<>();

	Channel(ChannelId id, Project project) {
		this.id = id;
		this.project = project;
	}

	public PatchFormat getPatchFormat() {
		return project.getPatchFormat();
	}

	@Embeddable
	@Data
	@NoArgsConstructor(access = AccessLevel.PROTECTED)
	@AllArgsConstructor(staticName = "of")
	public static class ChannelId implements Serializable {

		private String name;
		@Column(name = "project_name")
		private String projectName;
	}
}
