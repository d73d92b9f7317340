/*
 * Function1 whose behaviour depends on kind. Kind 0, shared as JPEG_PRESET, adds one
 * ImageCompressor to the ItemListHolder it receives; kind 1 returns true; kind 2 returns a random
 * Integer; other kinds throw.
 */
package compression;

import app.imageutil.ImageCompressor;
import app.imageutil.ItemListHolder;

import app.random.RandomSources;

import kotlin.Unit;

import helpers.HashHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class JpegPresetConfigurer extends Lambda implements Function1 {

    public static final JpegPresetConfigurer JPEG_PRESET = new JpegPresetConfigurer(1, 0);
    public final int kind;

    public JpegPresetConfigurer(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ItemListHolder compressImage = (ItemListHolder) obj;
                compressImage.items.add(new ImageCompressor(612, 816, 100));
                return Unit.INSTANCE;
            case 1:
                return Boolean.TRUE;
            case 2:
                // Random value from 65536 upwards
                return Integer.valueOf(RandomSources.instance.nextInt(2147418112) + 65536);
            default:
                throw HashHelper.unknownKind(obj);
        }
    }

    /**
     * The receiver is ignored, and the arity is always 1.
     */
    public JpegPresetConfigurer(int kind, Object receiver) {
        super(1);
        this.kind = kind;
    }
}
