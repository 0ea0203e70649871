/*
 * Declares one callback method that receives its result as a Bundle.
 */
package app.core;

import android.os.Bundle;

public interface ResultCallback {
  void onResult(Bundle resultBundle);
}
