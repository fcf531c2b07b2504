/*
 * Merges patch archives, taken as consecutive in list order, into one zip whose index and content
 * give the same end state. merge replays each archive's index to learn two things per path:
 * whether it existed before the first patch, and which archive last supplied it. It then sorts the
 * paths into added, updated and deleted, writes the new index, and copies each surviving path's
 * content from its last source.
 */
package com.valdador.autoupdate.patch.plusworkflow.archive.merge;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.valdador.autoupdate.patch.plusworkflow.archive.Archive;
import com.valdador.autoupdate.patch.plusworkflow.archive.Index;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import lombok.Cleanup;

/**
 * Combines consecutive patches into one patch equivalent to applying them in order.
 */
public class ArchiveMerger {

    private final List<Archive> archives;

    public ArchiveMerger(List<Archive> archives) {
        this.archives = archives;
    }

    public void merge(File output) throws IOException {
        // whether the path existed before the first patch, decided by its first operation
        Map<String, Boolean> existedBefore = new LinkedHashMap<>();
        // the last archive carrying the content of each path that exists after the last patch
        Map<String, Archive> sources = new LinkedHashMap<>();

        // Example: archive A adds p and archive B deletes it, so existedBefore stays false and
        // sources loses p, and p falls in no list and is dropped. If A updates p and B deletes it,
        // existedBefore is true and p ends up deleted.
        for (Archive archive : archives) {
            Index index = archive.getIndex();
            for (String path : index.getAdded()) {
                existedBefore.putIfAbsent(path, false);
                sources.put(path, archive);
            }
            for (String path : index.getUpdated()) {
                existedBefore.putIfAbsent(path, true);
                sources.put(path, archive);
            }
            for (String path : index.getDeleted()) {
                existedBefore.putIfAbsent(path, true);
                sources.remove(path);
            }
        }

        List<String> added = new ArrayList<>();
        List<String> updated = new ArrayList<>();
        List<String> deleted = new ArrayList<>();
        existedBefore.forEach((path, existed) -> {
            boolean exists = sources.containsKey(path);
            if (existed && exists) {
                updated.add(path);
            } else if (exists) {
                added.add(path);
            } else if (existed) {
                deleted.add(path);
            }
        });

        // The index entry is written before any content entries.
        @Cleanup ZipOutputStream out = new ZipOutputStream(new FileOutputStream(output));
        out.putNextEntry(new ZipEntry(Archive.INDEX));
        out.write(new ObjectMapper().writeValueAsBytes(new Index(added, updated, deleted)));
        out.closeEntry();

        // Grouping by archive lets each archive open its zip once in copy. The LinkedHashMap keeps
        // the order in which archives first appear among the paths.
        Map<Archive, List<String>> pathsByArchive = sources.keySet().stream()
                .collect(Collectors.groupingBy(sources::get, LinkedHashMap::new, Collectors.toList()));
        for (Map.Entry<Archive, List<String>> entry : pathsByArchive.entrySet()) {
            entry.getKey().copy(entry.getValue(), out);
        }
    }
}
