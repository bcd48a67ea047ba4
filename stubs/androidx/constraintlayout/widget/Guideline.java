package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/* Stand-in for ConstraintLayout's guideline: an empty view that takes up its layout size. */
public class Guideline extends View {
    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
