package androidx.emoji2.text;

import android.view.View;

/**
 * The block game's success panel binding: mMetadataRepo holds the next button, mGlyphChecker the
 * replay button and mSpanFactory the star image.
 */
public final class EmojiProcessor {
    public final Object mMetadataRepo;
    public final Object mGlyphChecker;
    public final Object mSpanFactory;

    public EmojiProcessor(View next, View replay, View star) {
        this.mMetadataRepo = next;
        this.mGlyphChecker = replay;
        this.mSpanFactory = star;
    }
}
