package controller;

/**
 * The listener type PrinoLiaController holds for its test; the controller calls no member of it.
 */
public interface TestListener {
}
