package app.support;

import app.cache.Cache;

/** A cache marked with the kind of data it holds. */
public final class TaggedCache implements Cache {
    /**
     * kind is fixed at construction. The class holds no other state.
     */
    public final int kind;

    public TaggedCache(int kind) {
        this.kind = kind;
    }
}
