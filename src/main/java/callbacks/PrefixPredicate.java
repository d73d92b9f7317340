package callbacks;

import java.util.function.Predicate;

/** Keeps the values that start with the given prefix. */
public final class PrefixPredicate implements Predicate<String> {
    public final String prefix;

    public PrefixPredicate(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean test(String value) {
        return value.startsWith(prefix);
    }
}
