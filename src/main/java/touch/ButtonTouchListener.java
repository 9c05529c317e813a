package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shrinks the view to the given scale while it is pressed. Returns false, so the click still runs.
 */
public class ButtonTouchListener implements View.OnTouchListener {
    public final float scale;

    public ButtonTouchListener(float scale) {
        this.scale = scale;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setScaleX(scale);
                view.setScaleY(scale);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setScaleX(1f);
                view.setScaleY(1f);
                break;
        }
        return false;
    }
}
