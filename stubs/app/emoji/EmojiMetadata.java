package app.emoji;

import android.graphics.Typeface;

import androidx.emoji2.text.flatbuffer.MetadataList;

/** Stand-in for EmojiCompat's metadata of an emoji font: the typeface and the emoji list read from the font. */
public class EmojiMetadata {
    public final Typeface typeface;
    public final MetadataList metadataList;

    public EmojiMetadata(Typeface typeface, MetadataList metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
    }
}
