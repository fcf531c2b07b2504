/*
 * Version ordering and index reading for the PlusWorkflow patch format, whose patches are Archive
 * zips.
 */
package com.valdador.autoupdate.server.patch.types;

import com.valdador.autoupdate.patch.plusworkflow.archive.Archive;
import com.valdador.autoupdate.patch.plusworkflow.archive.Index;
import com.valdador.autoupdate.server.patch.PatchHandler;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;

public class PlusWorkflowPatchFormat implements PatchHandler {

    /**
     * Compares dotted numeric versions segment by segment; missing segments count as 0.
     */
    @Override
    public int compare(String version1, String version2) {
        // Example: 1.2 and 1.2.0 compare equal, since the missing third segment counts as 0. 1.10
        // is greater than 1.9, because segments compare as numbers. A segment that is not an
        // integer makes BigInteger throw NumberFormatException.
        String[] segments1 = version1.trim().split("\\.");
        String[] segments2 = version2.trim().split("\\.");
        for (int i = 0; i < Math.max(segments1.length, segments2.length); i++) {
            int result = segment(segments1, i).compareTo(segment(segments2, i));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    public Index readIndex(File patch) throws IOException {
        return new Archive(patch).getIndex();
    }

    private static BigInteger segment(String[] segments, int i) {
        return i < segments.length ? new BigInteger(segments[i]) : BigInteger.ZERO;
    }
}
