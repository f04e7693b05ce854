package fonts;

/**
 * Reads the weight and slant of a font entry, to pick the closest font of a family.
 */
public interface FontStyleExtractor {
    int getWeight(Object value);

    boolean isItalic(Object value);
}
