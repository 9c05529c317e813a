package toast;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

public class ToastHelper {
    /**
     * Shows the text in a toast, green for "SUCCESS" and red for any other type.
     */
    public static void show(Context context, String text, int duration, String type) {
        SpannableString coloured = new SpannableString(text);
        int colour = "SUCCESS".equals(type) ? Color.rgb(46, 125, 50) : Color.rgb(198, 40, 40);
        coloured.setSpan(new ForegroundColorSpan(colour), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Toast.makeText(context, coloured, duration).show();
    }
}
