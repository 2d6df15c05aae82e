// Stand-in for the UI toolkit's sort comparator.
package oracle.bali.share.sort;

public interface Comparator {
    int compare(Object o1, Object o2);
}
