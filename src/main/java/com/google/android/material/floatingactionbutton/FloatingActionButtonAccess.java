package com.google.android.material.floatingactionbutton;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * Sets a button's background the way its private shadow delegate does: with View's setter, which
 * the button's own setBackgroundDrawable override refuses.
 */
public final class FloatingActionButtonAccess {
    private static final MethodHandle VIEW_SET_BACKGROUND;

    static {
        try {
            // findSpecial with FloatingActionButton as caller binds View's own method, so the
            // button's override is passed over.
            VIEW_SET_BACKGROUND = MethodHandles.privateLookupIn(FloatingActionButton.class, MethodHandles.lookup())
                    .findSpecial(View.class, "setBackgroundDrawable", MethodType.methodType(void.class, Drawable.class),
                            FloatingActionButton.class);
        } catch (ReflectiveOperationException e) {
            // A failed lookup leaves the class unusable, and later uses throw
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    private FloatingActionButtonAccess() {}

    public static void setBackgroundDrawable(FloatingActionButton button, Drawable background) {
        try {
            VIEW_SET_BACKGROUND.invoke(button, background);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }
}
