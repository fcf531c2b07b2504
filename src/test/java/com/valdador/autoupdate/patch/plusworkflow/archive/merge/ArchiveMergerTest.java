/*
 * Checks that merging three patch archives in order yields one archive whose index and entries
 * show the net effect of all three. zip builds each input from index JSON and path-content pairs
 * in a temporary folder. ArchiveMerger writes the merged result to a file, which is read back
 * through Archive for its index and through read for its raw entries.
 */
package com.valdador.autoupdate.patch.plusworkflow.archive.merge;

import static org.junit.Assert.assertEquals;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.valdador.autoupdate.patch.plusworkflow.archive.Archive;
import com.valdador.autoupdate.patch.plusworkflow.archive.Index;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import lombok.Cleanup;

import org.apache.commons.io.IOUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ArchiveMergerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void mergesArchivesInOrder() throws IOException {
        // Each zip gets index JSON followed by alternating entry paths and contents; only added or
        // updated paths carry a file, deleted ones don't.
        File first = zip("{'added': ['a', 'b', 'c'], 'updated': ['u', 'v'], 'deleted': ['d']}",
                "a", "a1", "b", "b1", "c", "c1", "u", "u1", "v", "v1");
        File second = zip("{'added': ['d'], 'updated': ['a', 'u'], 'deleted': ['b', 'v']}",
                "d", "d2", "a", "a2", "u", "u2");
        File third = zip("{'added': [], 'updated': ['a'], 'deleted': []}",
                "a", "a3");
        File output = folder.newFile("merged.zip");

        new ArchiveMerger(Arrays.asList(new Archive(first), new Archive(second), new Archive(third))).merge(output);

        // The expected sets below assume the archives apply in list order, so swapping the order
        // would change the outcome for a, d and v.
        Index index = new Archive(output).getIndex();
        // a: added then updated; c: added only; b: added then deleted
        assertEquals(ImmutableSet.of("a", "c"), new HashSet<>(index.getAdded()));
        // d: deleted then added; u: updated then updated
        assertEquals(ImmutableSet.of("d", "u"), new HashSet<>(index.getUpdated()));
        // v: updated then deleted
        assertEquals(Collections.singleton("v"), new HashSet<>(index.getDeleted()));

        Map<String, String> contents = read(output);
        // The index entry is dropped so that the comparison covers only patch files.
        contents.remove(Archive.INDEX);
        // Deleted paths b and v have no entry, and each remaining path holds its last written
        // content: a from the third archive, u and d from the second, c from the first.
        assertEquals(ImmutableMap.of("a", "a3", "c", "c1", "d", "d2", "u", "u2"), contents);
    }

    /**
     * Creates a patch zip with the given index (single quotes stand for double quotes)
     * and entries given as path, content pairs.
     */
    private File zip(String index, String... entries) throws IOException {
        File file = folder.newFile();
        // @Cleanup closes the stream when the method exits, after the return value is taken but
        // before the caller gets it, so the zip's central directory is written by then.
        @Cleanup ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file));
        // Replacing single quotes lets index JSON be written in Java literals without escaping.
        put(out, Archive.INDEX, index.replace('\'', '"'));
        // entries holds path, content pairs, so an odd count throws ArrayIndexOutOfBoundsException
        // on the last path.
        for (int i = 0; i < entries.length; i += 2) {
            put(out, entries[i], entries[i + 1]);
        }
        return file;
    }

    private void put(ZipOutputStream out, String name, String content) throws IOException {
        out.putNextEntry(new ZipEntry(name));
        out.write(content.getBytes(StandardCharsets.UTF_8));
        out.closeEntry();
    }

    private Map<String, String> read(File file) throws IOException {
        // LinkedHashMap keeps the zip's entry order, although the assertion compares maps by
        // content only.
        Map<String, String> contents = new LinkedHashMap<>();
        @Cleanup ZipFile zip = new ZipFile(file);
        for (ZipEntry entry : Collections.list(zip.entries())) {
            contents.put(entry.getName(), IOUtils.toString(zip.getInputStream(entry), StandardCharsets.UTF_8));
        }
        return contents;
    }
}
