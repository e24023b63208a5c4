package app.text;

/**
 * Called for each glyph match found while scanning a text; getResult gives what the scan built.
 */
public interface SpanCallback {
    Object getResult();

    /** Returning false ends the scan. */
    boolean handleMatch(CharSequence text, int start, int end, GlyphInfo glyph);
}
