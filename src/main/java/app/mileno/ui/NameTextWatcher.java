/*
 * Attached to a name field, it checks the whole text after every edit and toggles the given
 * button, so an empty or spaces-only name cannot be confirmed.
 */
package app.mileno.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import kotlin.text.StringsKt;

/**
 * Enables the confirm button only while the name typed is not blank.
 */
public final class NameTextWatcher implements TextWatcher {
    public final View button;

    public NameTextWatcher(View button) {
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable text) {
        button.setEnabled(!StringsKt.isBlank(text));
    }
}
