package controller;

/**
 * ESimViewModel's companion object; nothing reads a member of it.
 */
public final class EsimControllerCompanion {
}
