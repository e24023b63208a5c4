package app.text;

/** One matched glyph; its flags are read and updated by the span callbacks. */
public final class GlyphInfo {
    public int flags;
}
