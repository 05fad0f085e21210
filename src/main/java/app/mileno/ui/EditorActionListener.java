/*
 * Editor action listener with two behaviours chosen by kind. Kind 0 treats target as a
 * SearchFragment: it stores the trimmed text of the field as the search term, runs the search, and
 * always reports the action as handled. Any other kind treats target as a Button and clicks it
 * when the action is a submit. Otherwise it returns false, leaving the event to the editor's
 * default handling.
 */
package app.mileno.ui;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import intrinsics.Checks;

import kotlin.text.StringsKt;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public EditorActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                SearchFragment searchFragment = (SearchFragment)target;
                Checks.checkNotNullParameter(searchFragment, "this$0");
                CharSequence text = view.getText();
                Checks.checkNotNullValue(text, "getText(...)");
                // The term is set before performSearch is called; for example, "  bus 12 " is
                // stored as "bus 12".
                searchFragment.setSearchTerm(StringsKt.trim(text).toString());
                searchFragment.performSearch();
                return true;
            default:
                Button button = (Button)target;
                // handled starts true and is changed to false only when the event is not a submit.
                boolean handled = true;
                // Submits on IME action 6 (done) or on key-down of key code 66 (enter); keyEvent
                // is null for other IME actions.
                boolean submit = (actionId == 6) || (keyEvent != null && keyEvent.getAction() == 0 && keyEvent.getKeyCode() == 66);
                if (submit) {
                    button.performClick();
                    return handled;
                } else {
                    handled = false;
                }
                return handled;
        }
    }

    public final int kind;

    public final Object target;
}
