package androidx.fragment.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/*
 * Stand-in for the fragment library's container view: it creates the fragment that android:name
 * names, shows it while the view is attached to its window and destroys it when detached; replace
 * shows another fragment in its place.
 */
public class FragmentContainerView extends FrameLayout {
    private Fragment fragment;
    private boolean shown;

    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final String name = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
        if (name != null) {
            try {
                fragment = (Fragment) Class.forName(name).getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to instantiate fragment " + name, e);
            }
        }
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void replace(Fragment next) {
        if (shown) fragment.performDestroy(this);
        fragment = next;
        shown = false;
        if (isAttachedToWindow()) show();
    }

    private void show() {
        if (fragment != null && !shown) {
            shown = true;
            fragment.performShow(getContext(), this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        show();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (shown) fragment.performDestroy(this);
        shown = false;
        super.onDetachedFromWindow();
    }
}
