package target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Glide target whose subclasses take the loaded resource alone; clearing does nothing unless overridden. */
public abstract class BitmapTarget<T> extends CustomTarget<T> {

    public abstract void onResourceReady(T resource);

    @Override
    public void onResourceReady(T resource, Transition<? super T> transition) {
        onResourceReady(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
