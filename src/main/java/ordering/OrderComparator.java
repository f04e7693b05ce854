package ordering;

import java.util.Comparator;

/**
 * Integer key orders by kind. 5: the player's video qualities, highest key first.
 */
public final class OrderComparator implements Comparator<Integer> {
    public final int kind;

    public OrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Integer first, Integer second) {
        return Integer.compare(second, first);
    }
}
