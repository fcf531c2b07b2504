/*
 * Reads a patch archive: a zip that holds an index.json entry listing added, updated and deleted
 * paths, plus the content of those paths. The constructor parses the index once with Jackson. copy
 * later reopens the same file and streams chosen entries into another zip, so the file must stay
 * in place between the two calls.
 */
package com.valdador.autoupdate.patch.plusworkflow.archive;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import lombok.Cleanup;
import lombok.Getter;

import org.apache.commons.io.IOUtils;

public class Archive {

    public static final String INDEX = "index.json";

    private final File file;

    @Getter
    private final Index index;

    public Archive(File file) throws IOException {
        this.file = file;
        @Cleanup ZipFile zip = new ZipFile(file);
        @Cleanup InputStream in = zip.getInputStream(entry(zip, INDEX));
        this.index = new ObjectMapper().readValue(in, Index.class);
    }

    /**
     * Copies the content of the given paths into {@code out}, one entry per path.
     */
    public void copy(Collection<String> paths, ZipOutputStream out) throws IOException {
        // A missing path throws IOException through entry before anything for that path is
        // written, but entries copied earlier in the loop stay in out.
        @Cleanup ZipFile zip = new ZipFile(file);
        for (String path : paths) {
            ZipEntry source = entry(zip, path);
            ZipEntry target = new ZipEntry(path);
            // Carries the source modification time over, so the copied entry keeps it.
            target.setTime(source.getTime());
            out.putNextEntry(target);
            try (InputStream in = zip.getInputStream(source)) {
                IOUtils.copy(in, out);
            }
            out.closeEntry();
        }
    }

    private ZipEntry entry(ZipFile zip, String path) throws IOException {
        ZipEntry entry = zip.getEntry(path);
        if (entry == null) {
            throw new IOException("No entry " + path + " in " + file);
        }
        return entry;
    }
}
