/*
 * Handler whose behaviour is fixed by the constructor used. The no-argument form handles dialog
 * messages: it forwards button codes to the OnClickListener carried in the message and dismisses
 * the dialog carried by what 1. The ListCollector form drains the collector's pending list in one
 * locked step when what is 1. The server-service form maintains the service's client map: what 0
 * registers msg.replyTo under arg1, what 1 removes that entry, and what 2 is handed to the
 * service.
 */
package app.core;

import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.blankj.utilcode.util.MessengerUtils$ServerService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageHandler extends Handler {
    // 0: dialog buttons, 1: pending list, 2: messenger service
    public final int handlerType;
    /**
     * For type 0, a WeakReference to the dialog; the no-argument constructor leaves it null, so it
     * must be assigned before button messages arrive. For the other types, the ListCollector or
     * server service.
     */
    public Object target;

    public MessageHandler() {
        super();
        handlerType = 0;
    }

    public MessageHandler(ListCollector listCollector, Looper looper) {
        super(looper);
        handlerType = 1;
        this.target = listCollector;
    }

    public MessageHandler(MessengerUtils$ServerService serverService) {
        super();
        handlerType = 2;
        this.target = serverService;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (handlerType) {
            case 0: {
                int what = msg.what;
                // -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
                // BUTTON_NEUTRAL. Any what other than these and 1 is ignored.
                if (what != -3 && what != -2 && what != -1) {
                    if (what == 1) {
                        ((DialogInterface) msg.obj).dismiss();
                    }
                } else {
                    ((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface) ((WeakReference) this.target).get(), msg.what);
                }
                return;
            }
            case 1:
                if (msg.what == 1) {
                    ListCollector listCollector = (ListCollector) this.target;
                    int size;
                    PendingRecord[] records;
                    do {
                        // Copying and clearing share the registry's monitor, so code locking the
                        // same object cannot add a record between the copy and the clear. An empty
                        // list ends handling here.
                        synchronized ((HashMap) listCollector.registry) {
                            size = ((ArrayList) listCollector.pending).size();
                            if (size <= 0) {
                                return;
                            }
                            records = new PendingRecord[size];
                            ((ArrayList) listCollector.pending).toArray(records);
                            ((ArrayList) listCollector.pending).clear();
                        }
                    } while (size <= 0);
                    PendingRecord first = records[0];
                    throw null;
                }
                // Messages other than what 1 go to the base Handler.
                super.handleMessage(msg);
                return;
            default: {
                MessengerUtils$ServerService serverService = (MessengerUtils$ServerService) this.target;
                ConcurrentHashMap clients = serverService.a;
                int what = msg.what;
                if (what != 0) {
                    if (what != 1) {
                        if (what != 2) {
                            super.handleMessage(msg);
                        } else {
                            int ignored = MessengerUtils$ServerService.d;
                            serverService.a(msg);
                            BaseBundle data = msg.getData();
                            if (data != null) {
                                String key = data.getString("MESSENGER_UTILS");
                                if (key != null && MessengerRegistry.subscribers.get(key) != null) {
                                    throw new ClassCastException();
                                }
                            }
                        }
                    } else {
                        clients.remove(Integer.valueOf(msg.arg1));
                    }
                } else {
                    // arg1 is autoboxed to Integer here and boxed with Integer.valueOf on removal,
                    // so both operations use the same key.
                    clients.put(msg.arg1, msg.replyTo);
                }
                return;
            }
        }
    }
}
