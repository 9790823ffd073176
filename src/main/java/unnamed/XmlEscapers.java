package unnamed;

@CanIgnoreResult
@GeneratedCode
public class XmlEscapers {

    /**
     * The Unicode code point for the null character.
     */
    public static final char NUL = '\u0000';

    /**
     * The highest control character code point.
     */
    public static final char MAX_CONTROL_CHAR = '\u001F';

    /**
     * Escapes {@code &}, {@code <} and {@code >} for XML content.
     */
    public static final XmlEscaper TEXT_ESCAPE;

    /**
     * Like {@link #TEXT_ESCAPE}, but also escapes single and double quotes for attribute values.
     */
    public static final XmlEscaper ATTRIBUTE_ESCAPE;

    /**
     * Like {@link #ATTRIBUTE_ESCAPE}, but also escapes tab, newline and carriage return.
     */
    public static final XmlEscaper ATTRIBUTE_WHITESPACE_ESCAPE;


    static {
        // Control characters other than tab, newline and carriage return are replaced with U+FFFD.
        Escapers.EscaperBuilder builder = Escapers.builder();
        builder.safeMin = NUL;
        builder.safeMax = '\uFFFD';
        builder.unsafeReplacement = "\uFFFD";
        for (char c = 0x0; c <= 0x1f; c++) {
            if (c != 0x9 && c != 0xa && c != 0xd) {
                builder.addEscape(c, "\uFFFD");
            }
        }
        builder.addEscape('&', "&amp;");
        builder.addEscape('<', "&lt;");
        builder.addEscape('>', "&gt;");
        TEXT_ESCAPE = builder.build();

        builder.addEscape('\'', "&apos;");
        builder.addEscape('"', "&quot;");
        ATTRIBUTE_ESCAPE = builder.build();

        builder.addEscape('\t', "&#x9;");
        builder.addEscape('\n', "&#xA;");
        builder.addEscape('\r', "&#xD;");
        ATTRIBUTE_WHITESPACE_ESCAPE = builder.build();
    }


    public static XmlEscaper getAttributeWhitespaceEscaper() {

        return ATTRIBUTE_WHITESPACE_ESCAPE;
    }

    public static XmlEscaper getTextEscaper() {

        return TEXT_ESCAPE;
    }
}
