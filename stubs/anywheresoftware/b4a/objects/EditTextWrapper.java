// Replacement of the B4A runtime's EditTextWrapper, written from its callers: a real EditText with hint and done button.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	protected EditText create(Context context) {
		return new EditText(context);
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}

	public void setHintColor(int color) {
		getObject().setHintTextColor(color);
	}

	/** Shows a Done key on the soft keyboard. */
	public void setForceDoneButton(boolean force) {
		getObject().setImeOptions(force ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_UNSPECIFIED);
	}
}
