package authservice;

/**
 * Companion of BaseAuthService; it holds nothing of its own.
 */
public final class BaseAuthServiceCompanion {
}
