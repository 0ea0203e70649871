/*
 * Callback that receives an int status together with a Bundle of extras.
 */
package app.core;

import android.os.Bundle;

public interface ResultCallback4 {
    void onResult(int status, Bundle extras);
}
