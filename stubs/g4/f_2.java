// Stand-in for AndroidX Core (TypefaceCompatBaseImpl.StyleExtractor, the R8 lambda group of its two
// extractors): kind 1 reads a FontsContractCompat.FontInfo, kind 0 a font file resource entry.
package g4;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontsContractCompat;

public final class f_2 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    public int weight(Object font) {
        return kind == 1 ? ((FontsContractCompat.FontInfo) font).getWeight()
                : ((FontResourcesParserCompat.FontFileResourceEntry) font).getWeight();
    }

    public boolean isItalic(Object font) {
        return kind == 1 ? ((FontsContractCompat.FontInfo) font).isItalic()
                : ((FontResourcesParserCompat.FontFileResourceEntry) font).isItalic();
    }
}
