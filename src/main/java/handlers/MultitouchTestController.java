package handlers;

/** ResultViewModel's companion object; the constants it names are ResultViewModel's own static fields. */
public final class MultitouchTestController {
}
