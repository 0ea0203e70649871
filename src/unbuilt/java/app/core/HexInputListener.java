/*
 * Handles the editor action key for two kinds of target, chosen by kind. For kind 0 it parses the
 * typed hex into a color on a CodeMenu, updates the preview and the four seek bars, or shows an
 * error, and then hides the keyboard. Any other kind casts the target to a SearchView, calls its q
 * method and consumes the action.
 */
package app.core;

import android.app.Activity;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.pes.androidmaterialcolorpickerdialog.R$string;

public final class HexInputListener implements TextView.OnEditorActionListener {
  /**
   * 0 selects the CodeMenu path; every other value selects the SearchView path.
   */
  public final int kind;
  /**
   * Cast to CodeMenu or SearchView according to kind, so it must match that type.
   */
  public final KeyEvent.Callback target;

  public HexInputListener(KeyEvent.Callback callback, int kind) {
    this.kind = kind;
    this.target = callback;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    switch (kind) {
      case 0: {
        CodeMenu menu = (CodeMenu) target;
        Activity activity = menu.activity;

        // Reacts to IME search (3) or done (6), or to an Enter key (66) press-down event; anything
        // else returns false so default handling continues.
        if (actionId == 3 || actionId == 6 || (event != null && event.getAction() == 0 && event.getKeyCode() == 66)) {
          String hex = v.getText().toString();
          try {
            // Accepts 6 or 8 hex digits after "#". For example "80FF0000" gives alpha 128, red
            // 255, green 0 and blue 0, and 6 digits give alpha 255.
            int color = Color.parseColor("#" + hex);
            menu.alpha = Color.alpha(color);
            menu.red = Color.red(color);
            menu.green = Color.green(color);
            menu.blue = Color.blue(color);
            // The preview uses only red, green and blue; alpha goes to its seek bar alone.
            menu.preview.setBackgroundColor(Color.rgb(menu.red, menu.green, menu.blue));

            menu.alphaSeek.setProgress(menu.alpha);
            menu.redSeek.setProgress(menu.red);
            menu.greenSeek.setProgress(menu.green);
            menu.blueSeek.setProgress(menu.blue);
          } catch (IllegalArgumentException e) {
            // On bad input the stored color and seek bars keep their old values.
            menu.hexInput.setError(activity.getResources().getText(R$string.materialcolorpicker__errHex));
          }
          ((InputMethodManager) activity.getSystemService("input_method"))
            .hideSoftInputFromWindow(menu.hexInput.getWindowToken(), 0);
          return true;
        }
        return false;
      }
      default: {
        // Consumes every action for this kind, whatever actionId or event is.
        SearchView searchView = (SearchView) target;
        searchView.q();
        return true;
      }
    }
  }
}
