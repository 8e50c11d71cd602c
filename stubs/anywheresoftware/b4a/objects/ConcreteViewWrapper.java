// Replacement of the B4A runtime's ConcreteViewWrapper, written from its callers: a ViewWrapper over any View (Android's View does the work).
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
