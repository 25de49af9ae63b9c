/*
 * Holds one Android Bitmap in a final field for drawing code.
 */
package com.galvira.myframework.imp;

import android.graphics.Bitmap;

public final class AndroidPixmap {
	public final Bitmap bitmap;

	public AndroidPixmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
