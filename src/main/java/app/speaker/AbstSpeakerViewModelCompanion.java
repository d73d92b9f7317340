package app.speaker;

/**
 * AbstSpeakerViewModel's companion object: it holds nothing beyond what the view model declares.
 */
public final class AbstSpeakerViewModelCompanion {
}
