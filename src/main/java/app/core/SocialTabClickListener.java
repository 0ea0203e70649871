/*
 * Handles every click on a social or payment create form through one listener class, with kind
 * choosing the action. Kinds 1 and 2 set tab.mode before the reset, so the reset already sees the
 * new mode. Kind 3 pastes without resetting. Any kind outside 1 to 3, 0 included, just resets.
 */
package app.core;

import android.view.View;
import android.widget.EditText;

/**
 * Clicks of a social or payment create form (SocialInputTab). kind 0: the clear button empties
 * the input; 1 and 2: tab_btn_0 / tab_btn_1 pick mode 0 (user name) or 1 (link) and empty the
 * input; 3: the paste row puts the clipboard text into the input. The form's own reset keeps its
 * tabs and hint in step with the mode.
 */
public final class SocialTabClickListener implements View.OnClickListener {
    public final SocialInputTab tab;
    public final int kind;

    public SocialTabClickListener(SocialInputTab tab, int kind) {
        this.tab = tab;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                tab.mode = 0;
                reset();
                return;
            case 2:
                tab.mode = 1;
                reset();
                return;
            case 3: {
                EditText input = tab.contentInput;
                if (input != null && tab.clipText != null) {
                    input.setText(tab.clipText);
                    // Moves the cursor to the end of the pasted text. Nothing happens while the
                    // input is not built or no clipboard text was stored.
                    input.setSelection(input.getText().length());
                }
                return;
            }
            default:
                reset();
        }
    }

    /** The reset of the form's type: 0 Facebook, 1 Instagram, 2 PayPal, others Twitter. */
    private void reset() {
        // The reset follows the form's type, not the click's kind. Example: on a PayPal form (type
        // 2), kinds 0, 1 and 2 all end in resetPaypalInput.
        switch (tab.type) {
            case 0:
                tab.resetInputState();
                return;
            case 1:
                tab.resetUrlInput();
                return;
            case 2:
                tab.resetPaypalInput();
                return;
            default:
                tab.resetUsernameInput();
        }
    }
}
