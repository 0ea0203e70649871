/*
 * Singleton holding one notification channel, built when the class is first accessed, with the app
 * package name as both id and visible name at default importance.
 */
package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannelHolder {
    public static final NotificationChannelHolder instance;
    public NotificationChannel channel;

    static {
        String id = App.getContext().getPackageName();
        String name = App.getContext().getPackageName();
        NotificationChannelHolder holder = new NotificationChannelHolder();
        holder.channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
        instance = holder;
    }
}
