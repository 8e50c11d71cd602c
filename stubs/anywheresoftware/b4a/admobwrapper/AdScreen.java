// Plain stand-in (not rebuilt) of a full-screen ad's screen, used by the AdMob and Tapsell stand-ins: shows a
// plain "Ad" page; raises the shower's opened event when shown and its closed event when closed (tap or back).
package anywheresoftware.b4a.admobwrapper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class AdScreen extends Activity {
    static Runnable onOpened, onClosed;
    private Runnable closed;
    private boolean shown;

    public static void show(Context context, Runnable opened, Runnable closed) {
        onOpened = opened;
        onClosed = closed;
        Intent i = new Intent(context, AdScreen.class);
        if (!(context instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        TextView t = new TextView(this);
        t.setText("Ad (stand-in): tap to close");
        t.setOnClickListener(v -> finish());
        setContentView(t);
        closed = onClosed;
        if (onOpened != null) onOpened.run();
        onOpened = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && closed != null) closed.run();
    }
}
