// Stand-in for the plugin framework's Version (not available here): a dotted numeric version compared segment by segment.
package com.valdador.plugin.framework;

public final class Version implements Comparable<Version> {

    private final String text;
    private final long[] segments;

    private Version(String text, long[] segments) {
        this.text = text;
        this.segments = segments;
    }

    public static Version parse(String text) {
        String[] parts = text.trim().split("\\.");
        long[] segments = new long[parts.length];
        for (int i = 0; i < parts.length; i++) {
            segments[i] = Long.parseLong(parts[i]);
        }
        return new Version(text, segments);
    }

    private long segment(int i) {
        return i < segments.length ? segments[i] : 0;
    }

    @Override
    public int compareTo(Version other) {
        int n = Math.max(segments.length, other.segments.length);
        for (int i = 0; i < n; i++) {
            int c = Long.compare(segment(i), other.segment(i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        return text;
    }
}
