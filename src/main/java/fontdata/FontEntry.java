package fontdata;

/**
 * One font of a family: its weight (100-900) and whether it is italic.
 */
public class FontEntry {
    public int weight;
    public boolean italic;
}
