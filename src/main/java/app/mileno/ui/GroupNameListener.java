/*
 * Callback for a confirmed group name, with the group id.
 */
package app.mileno.ui;

public interface GroupNameListener {
    void onNameConfirmed(int id, String name);
}
