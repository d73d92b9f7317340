package app.callbacks;

import app.emoji.EmojiMetadata;

/** Stand-in for EmojiCompat's callback of a metadata load: the loaded metadata, or why it failed. */
public abstract class FloatRounder {
    public abstract void onLoaded(EmojiMetadata metadata);

    public abstract void onFailed(Throwable throwable);
}
