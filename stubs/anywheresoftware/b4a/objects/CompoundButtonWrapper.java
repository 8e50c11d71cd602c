// Replacement of the B4A runtime's CompoundButtonWrapper, written from its callers: CheckBoxWrapper over a real CheckBox.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
	public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
		@Override
		protected CheckBox create(Context context) {
			return new CheckBox(context);
		}
	}
}
