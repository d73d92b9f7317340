package ranking;

/** Stand-in for a library's ranked entry, as ItemComparator kind 4 orders them: by its rank. */
public class RankedItem {
    public int rank;
}
