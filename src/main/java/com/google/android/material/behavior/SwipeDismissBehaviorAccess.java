package com.google.android.material.behavior;

/** Reads the swipe direction that SwipeDismissBehavior keeps package-private (it has a setter only). */
public final class SwipeDismissBehaviorAccess {
    private SwipeDismissBehaviorAccess() {}

    public static int getSwipeDirection(SwipeDismissBehavior<?> behavior) {
        // Readable only because this class sits in the field's own package.
        return behavior.swipeDirection;
    }
}
