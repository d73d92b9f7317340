package in.solralio.api.kotlin.service;

/**
 * Empty holder. BaseApiService exposes one shared instance as its Companion field.
 */
public final class ServiceCompanion {
}
