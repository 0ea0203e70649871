/*
 * Contract for a host that receives a menu with its callback, a signal that the menu is prepared,
 * a window callback and a window title.
 */
package app.core;

import android.view.Menu;
import android.view.Window;

public interface WindowMenuHost {
    void setMenu(Menu menu, MenuCallback menuCallback);

    void setMenuPrepared();

    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence charSequence);
}
