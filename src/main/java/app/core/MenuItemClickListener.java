/*
 * Declares one callback that takes a clicked MenuItem and returns a boolean.
 */
package app.core;

import android.view.MenuItem;

public interface MenuItemClickListener {
   boolean onMenuItemClick(MenuItem item);
}
