package lookup;

/** Companion of theme.DefectStatusViewHolder; ThemeManager only fetches it. */
public final class ThemeKeyLookup {
}
