/*
 * Extends Android's IInterface without declaring any methods of its own.
 */
package app.core;

import android.os.IInterface;

public interface ICustomTabsServiceBinder extends IInterface {

}
