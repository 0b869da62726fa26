/*
 * Shows a clear button while the watched text is non-empty and hides it otherwise, checking the
 * length on each text change.
 */
package com.hyx.app.library.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class ClearTextWatcher implements TextWatcher {

    private final View clearButton;

    public ClearTextWatcher(View clearButton) {
        this.clearButton = clearButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        toggle(s);
    }

    // Also here: subclasses override onTextChanged without calling super.
    @Override
    public void afterTextChanged(Editable s) {
        toggle(s);
    }

    private void toggle(CharSequence s) {
        // GONE rather than INVISIBLE, so the hidden button also frees its layout space.
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
