/*
 * JPA entity for a project identified by its name. It holds the patch format its channels use, its
 * channels (mapped by Channel.project), and the clients permitted to use it through the
 * project_permitted_clients join table. HasAccess checks that set when a client asks for a
 * project.
 */
package com.valdador.autoupdate.server.project;

import com.valdador.autoupdate.server.channel.Channel;
import com.valdador.autoupdate.server.client.Client;
import com.valdador.autoupdate.server.patch.PatchFormat;

import java.util.List;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;

import lombok.Getter;

@Entity
@Getter
public class Project {

    @Id
    private String name;

    @Enumerated(EnumType.STRING)
    private PatchFormat patchFormat;

    @OneToMany(mappedBy = "project")
    private List<Channel> channels;

    @ManyToMany
    @JoinTable(name = "project_permitted_clients",
            joinColumns = @JoinColumn(name = "project_name"),
            inverseJoinColumns = @JoinColumn(name = "permitted_clients_id"))
    private Set<Client> permittedClients;
}
