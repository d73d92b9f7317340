/*
 * Kotlin function object with arity zero; every invoke builds and returns a fresh Canvas, and
 * callers share the single instance.
 */
package app.capture3;

import kotlin.jvm.internal.Lambda;

import android.graphics.Canvas;

import kotlin.jvm.functions.Function0;

public final class CanvasFactory extends Lambda implements Function0 {
	public static final CanvasFactory instance = new CanvasFactory(0);

	@Override
	public final Object invoke() {
		return new Canvas();
	}

	public CanvasFactory(int i) {
		super(i);
	}
}
