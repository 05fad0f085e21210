package app.menu;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.CopyOnWriteArrayList;

/** A toolbar whose menu is filled by providers and reported to a callback. */
public class MenuToolbar extends Toolbar {
    /**
     * Copy-on-write, so providers can be added or removed while the list is being iterated.
     */
    public final CopyOnWriteArrayList<MenuProvider> menuProviders = new CopyOnWriteArrayList<>();
    public MenuCallback menuCallback;

    public MenuToolbar(Context context) {
        super(context);
    }
}
