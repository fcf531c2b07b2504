/*
 * Keeps patch files on disk in the directory set by patch.storage, one file per patch, named by
 * its id. write creates the directory if needed and overwrites any file of that name. read wraps
 * the path without checking that the file exists.
 */
package com.valdador.autoupdate.server.patch.storage;

import com.valdador.autoupdate.server.patch.Patch;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;
import org.springframework.stereotype.Component;

@Component
public class PatchStorage {

    private final File directory;

    public PatchStorage(@Value("${patch.storage}") File directory) {
        this.directory = directory;
    }

    public Resource read(Patch patch) {
        return new FileSystemResource(file(patch));
    }

    public void write(Patch patch, File content) throws IOException {
        Files.createDirectories(directory.toPath());
        Files.copy(content.toPath(), file(patch).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private File file(Patch patch) {
        return new File(directory, patch.getId());
    }
}
