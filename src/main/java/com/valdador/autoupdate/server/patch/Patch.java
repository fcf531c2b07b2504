/*
 * JPA entity for one patch in a channel: an edge from one version to another, with upload time,
 * checksum, an archived flag, and string properties kept in the patch_property table. Versions are
 * stored as plain strings and wrapped in new Version objects on each read. Equality uses only the
 * id.
 */
package com.valdador.autoupdate.server.patch;

import com.valdador.autoupdate.server.channel.Channel;

import java.util.Date;
import java.util.Map;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.MapKeyColumn;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Entity
@Getter
@EqualsAndHashCode(of = "id")
@NoArgsConstructor(access = AccessLevel.PROTECTED)
public class Patch {

    @Id
    private String id;

    private String fromVersion;

    private String toVersion;

    @Temporal(TemporalType.TIMESTAMP)
    private Date uploaded;

    private String checksum;

    private boolean archived;

    /**
     * The two join columns match the channel's composite key of name and project name.
     */
    @ManyToOne
    @JoinColumns({
            @JoinColumn(name = "channel_name", referencedColumnName = "name"),
            @JoinColumn(name = "channel_project_name", referencedColumnName = "project_name")
    })
    private Channel channel;

    /**
     * Eager fetching loads the properties together with the patch, so getProperty still works
     * after the persistence context closes.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "patch_property", joinColumns = @JoinColumn(name = "patch_id"))
    @MapKeyColumn(name = "key")
    @Column(name = "value")
    private Map<String, String> properties;

    public Patch(String id, Version from, Version to, Date uploaded, String checksum, Channel channel,
                 Map<String, String> properties) {
        this.id = id;
        this.fromVersion = from.getVersion();
        this.toVersion = to.getVersion();
        this.uploaded = uploaded;
        this.checksum = checksum;
        this.channel = channel;
        this.properties = properties;
    }

    public Version getFromVersion() {
        return new Version(fromVersion);
    }

    public Version getToVersion() {
        return new Version(toVersion);
    }

    public String getProperty(String key) {
        return properties.get(key);
    }

    /**
     * Sets the flag in memory only; it reaches the database once the entity is flushed while
     * managed, or saved.
     */
    public Patch archive() {
        archived = true;
        return this;
    }

    @Override
    public String toString() {
        // Renders the id followed by the two versions, for instance x (1.0 -> 1.1).
        return id + " (" + fromVersion + " -> " + toVersion + ")";
    }
}
