/*
 * MapCallback that only keeps an index and its owning BaseMapFragment; it declares no methods of
 * its own.
 */
package app.mileno.ui;

import callbacks.MapCallback;

public final class ValueHolder implements MapCallback {
    public ValueHolder(BaseMapFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    public final int index;

    public final BaseMapFragment owner;
}
