/*
 * Groups two sets of helpers: lookups on SyntaxNode trees, and queries about the app's running
 * processes. getAppProcesses asks ActivityManager for running processes and keeps those with the
 * app's uid. It maps each one to an AppProcessInfo and flags the one named like the application's
 * main process. getCurrentProcess searches that list for the current pid, and if the pid is absent
 * it builds an entry from the process name that the platform reports for the running API level.
 */
package app.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

public abstract class ProcessInfoUtils {
    public static final SyntaxNode findByType(SyntaxNode node, NodeType type) {
        Intrinsics.checkNotNullParameter(node, "<this>");
        Intrinsics.checkNotNullParameter(type, "type");
        // Returns the first node from children() whose type equals the given type, or null when
        // none does.
        for (Object child : (Iterable<SyntaxNode>) node.children()) {
            if (Intrinsics.areEqual(((SyntaxNode) child).type, type)) {
                return (SyntaxNode) child;
            }
        }
        return null;
    }

    public static final CharSequence sliceText(SyntaxNode node, CharSequence allFileText) {
        Intrinsics.checkNotNullParameter(node, "<this>");
        Intrinsics.checkNotNullParameter(allFileText, "allFileText");
        // subSequence treats the start as inclusive and the end as exclusive, so a node spanning 3
        // to 7 yields four characters.
        return allFileText.subSequence(node.startOffset, node.endOffset);
    }

    public static ArrayList getAppProcesses(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        // A missing service, a service that is not an ActivityManager, and a null process list all
        // end up as an empty list, which gives an empty result.
        List runningAppProcesses = activityManager != null ? activityManager.getRunningAppProcesses() : null;
        if (runningAppProcesses == null) {
            runningAppProcesses = EmptyList.a;
        }
        ArrayList processes = kotlin.collections.a_2.u((Iterable) runningAppProcesses);
        ArrayList sameUid = new ArrayList();
        Iterator iterator = processes.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            if (((ActivityManager.RunningAppProcessInfo) next).uid == uid) {
                sameUid.add(next);
            }
        }
        ArrayList result = new ArrayList(CollectionUtil.sizeOrDefault(sameUid, 10));
        Iterator sameUidIterator = sameUid.iterator();
        while (sameUidIterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) sameUidIterator.next();
            // The last flag is true only for the process whose name equals the application's
            // processName, so every other process of the same uid gets false.
            result.add(new AppProcessInfo(info.pid, info.importance, info.processName, Intrinsics.areEqual(info.processName, processName)));
        }
        return result;
    }

    public static AppProcessInfo getCurrentProcess(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int myPid = Process.myPid();
        Iterator iterator = getAppProcesses(context).iterator();
        Object found;
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            if (((AppProcessInfo) found).pid == myPid) {
                break;
            }
        }
        AppProcessInfo current = (AppProcessInfo) found;
        if (current != null) {
            return current;
        }
        // Reached only when the current pid is not among the listed processes, for example when
        // the list came back empty.
        int sdk = Build.VERSION.SDK_INT;
        String processName;
        // Above API 33 this uses Process.myProcessName. From 28 to 33 it uses
        // Application.getProcessName and falls back to ProcessNameReader when that returns null.
        // Below 28 it uses ProcessNameReader alone, and an empty string when the reader also
        // returns null.
        if (sdk > 33) {
            processName = Process.myProcessName();
        } else if (sdk < 28 || (processName = Application.getProcessName()) == null) {
            processName = ProcessNameReader.read();
            if (processName == null) {
                processName = "";
            }
        }
        // The fallback entry always carries importance 0 and a false main-process flag, whatever
        // name was found.
        return new AppProcessInfo(myPid, 0, processName, false);
    }
}
