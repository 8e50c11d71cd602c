// Replacement of the B4A runtime's LabelWrapper, written from its callers: a real TextView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
	@Override
	protected TextView create(Context context) {
		return new TextView(context);
	}
}
