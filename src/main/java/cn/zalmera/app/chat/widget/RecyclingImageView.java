package cn.zalmera.app.chat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.zalmera.app.chat.util.RecyclableDrawable;

/**
 * ImageView that tells RecycleDrawable instances, including those nested in a LayerDrawable,
 * whether they are currently shown.
 */
public class RecyclingImageView extends ImageView {

    public RecyclingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclingImageView(Context context) {
        super(context);
    }

    /**
     * 当从父视图中移除的时候
     */
    @Override
    protected void onDetachedFromWindow() {
        // This has been detached from Window, so clear the drawable
        setImageDrawable(null);

        // The drawable is cleared before the super call, so the old one is flagged as no longer
        // displayed once the view leaves the window.
        super.onDetachedFromWindow();
    }

    /**
     * The previous drawable must be read before super replaces it. The new drawable is then
     * flagged as displayed and the old one as not displayed.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        // Keep hold of previous Drawable
        final Drawable previousDrawable = getDrawable();

        // Call super to set new Drawable
        super.setImageDrawable(drawable);

        // Notify new Drawable that it is being displayed
        notifyDrawable(drawable, true);

        // Notify old Drawable so it is no longer being displayed
        notifyDrawable(previousDrawable, false);
    }

    /**
     * 改变drawable的状态 Notifies the drawable that it's displayed state has changed.
     *
     * @param drawable
     * @param isDisplayed
     */
    private static void notifyDrawable(Drawable drawable, final boolean isDisplayed) {

        // Plain drawables are ignored. A LayerDrawable is walked recursively so that every nested
        // RecycleDrawable is flagged.
        if (drawable instanceof RecyclableDrawable) {
            ((RecyclableDrawable) drawable).setRecycled(isDisplayed);
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            for (int i = 0, z = layerDrawable.getNumberOfLayers(); i < z; i++) {
                notifyDrawable(layerDrawable.getDrawable(i), isDisplayed);
            }
        }
    }

}
