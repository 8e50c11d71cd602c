// Replacement of the B4A runtime's CanvasWrapper, written from its callers: text measuring with Android's Paint, and BitmapWrapper decoding with BitmapFactory.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
	private View target;

	/** Works on the given view; only text measuring is used here. */
	public void Initialize(View view) {
		target = view;
	}

	/** Width in pixels of text in the typeface at textSize (the unit of Label.TextSize, scaled by density). */
	public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(typeface);
		paint.setTextSize(textSize * target.getResources().getDisplayMetrics().density);
		return paint.measureText(text);
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		/** Decodes the file, sub-sampled by powers of two while it stays at least maxWidth x maxHeight. */
		public void InitializeSample(String dir, String fileName, int maxWidth, int maxHeight) throws IOException {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inSampleSize = 1;
			if (maxWidth > 0 && maxHeight > 0) {
				o.inJustDecodeBounds = true;
				decode(dir, fileName, o);
				o.inJustDecodeBounds = false;
				while (o.outWidth / (o.inSampleSize * 2) >= maxWidth && o.outHeight / (o.inSampleSize * 2) >= maxHeight)
					o.inSampleSize *= 2;
			}
			Bitmap b = decode(dir, fileName, o);
			if (b == null)
				throw new IOException("Error loading bitmap: " + fileName);
			setObject(b);
		}

		private static Bitmap decode(String dir, String fileName, BitmapFactory.Options o) throws IOException {
			InputStream in;
			if (dir.equals(Common.File.getDirAssets())) {
				try {
					in = BA.applicationContext.getAssets().open(fileName);
				} catch (IOException e) {
					in = BA.applicationContext.getAssets().open(fileName.toLowerCase(BA.cul));
				}
			} else
				in = new FileInputStream(new java.io.File(dir, fileName));
			try {
				return BitmapFactory.decodeStream(in, null, o);
			} finally {
				in.close();
			}
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}
	}
}
