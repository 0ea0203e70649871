/*
 * Wraps one object, useCases, which each method casts to a different type, so a holder works only
 * with the methods matching what it was built with; a mismatch throws ClassCastException. The
 * camera methods read it as a LinkedHashMap from use case name to UseCaseAttachInfo and visit
 * entries in insertion order. The write methods read it as a message writer, perform as a pager
 * holder, iterator as a text pattern and get as a value provider.
 */
package app.core;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.play_billing.zzfv;
import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UseCaseAttachState implements SplitStrategy, ValueProvider, ViewAction {
    public Object useCases;

    @Override
    public final Object get() {
        Object unusedValue = com.google.android.gms.internal.measurement.a1.j;
        // Delegates to the wrapped provider and casts the result of the Optional's f() to
        // ProvidedValue.
        return (ProvidedValue) ((Optional) ((ValueProvider) this.useCases).get()).f();
    }

    public final void writeMessage(int fieldNumber, Object obj, MessageSchema schema) {
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.h message = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.h) obj;
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.j writer = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.j) this.useCases;
        // The first value is the protobuf tag for a length-delimited field: field 5 gives 5 << 3 |
        // 2 = 42.
        writer.A(fieldNumber << 3 | 2);
        writer.A(message.a(schema));
        schema.writeTo(message, writer.d);
    }

    public final void writeGroup(int fieldNumber, Object obj, MessageSchema schema) {
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.h message = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.h) obj;
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.j writer = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.j) this.useCases;
        // Protobuf wire types 3 and 4 open and close a group, bracketing the message's fields
        // under the same field number.
        writer.y(fieldNumber, 3);
        schema.writeTo(message, writer.d);
        writer.y(fieldNumber, 4);
    }

    public final void writeLengthDelimited(int fieldNumber, Object obj, WireSchema schema) throws zzfv {
        WireWriter writer = (WireWriter) this.useCases;
        WireMessage message = (WireMessage) obj;
        writer.writeTag(fieldNumber, 2);
        writer.writeVarint32(message.serializedSize(schema));
        // Passing this rather than the writer routes nested messages back through these methods.
        schema.writeTo(message, this);
    }

    @Override
    public boolean perform(View view) {
        ViewPager2 pager = (ViewPager2) view;
        PagerHolder holder = (PagerHolder) this.useCases;
        // The next index comes from the view's pager but is applied to the holder's pager; true is
        // returned whether or not the move happens.
        int nextItem = pager.getCurrentItem() + 1;
        ViewPager2 target = (ViewPager2) holder.pager;
        if (target.r) {
            target.c(nextItem, true);
        }
        return true;
    }

    @Override
    public final Iterator iterator(com.google.android.gms.internal.firebase_auth_api.n splitter, CharSequence charSequence) {
        TextMatcher matcher = ((TextPattern) this.useCases).matcherFor(charSequence);
        return new SplitIterator(splitter, charSequence, matcher, 0);
    }

    public UseCaseAttachState(Object obj) {
        this.useCases = obj;
    }

    public final SessionConfigBuilder buildSessionConfig() {
        // Only attached entries are merged, in map insertion order, and the collected names are
        // used only for the log. Callers must still call build, which throws if two merged configs
        // conflicted.
        SessionConfigBuilder sessionConfigBuilder = new SessionConfigBuilder();
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.useCases).entrySet()) {
            UseCaseAttachInfo useCaseAttachInfo = (UseCaseAttachInfo) entry.getValue();
            if (useCaseAttachInfo.attached) {
                sessionConfigBuilder.applyConfig(useCaseAttachInfo.sessionConfig);
                arrayList.add((String) entry.getKey());
            }
        }
        arrayList.toString();
        Logger.log(3, "UseCaseAttachState");
        return sessionConfigBuilder;
    }

    /**
     * Returns a read-only snapshot, so later attach changes do not alter it.
     */
    public final Collection getActiveConfigs() {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.useCases).entrySet()) {
            if (((UseCaseAttachInfo) entry.getValue()).attached) {
                arrayList.add(((UseCaseAttachInfo) entry.getValue()).sessionConfig);
            }
        }
        return Collections.unmodifiableCollection(arrayList);
    }

    /**
     * Collects each attached entry's useCaseConfig, not its key.
     */
    public final Collection getActiveNames() {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.useCases).entrySet()) {
            if (((UseCaseAttachInfo) entry.getValue()).attached) {
                arrayList.add(((UseCaseAttachInfo) entry.getValue()).useCaseConfig);
            }
        }
        return Collections.unmodifiableCollection(arrayList);
    }

    /**
     * An unknown name counts as inactive instead of failing.
     */
    public final boolean isActive(String str) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.useCases;
        if (!linkedHashMap.containsKey(str)) {
            return false;
        }
        return ((UseCaseAttachInfo) linkedHashMap.get(str)).attached;
    }

    /**
     * Updating an unknown name does nothing. The new info takes over the old attached and active
     * flags, so an update changes configs without attaching or detaching.
     */
    public final void updateUseCase(String str, SessionConfig sessionConfig, UseCaseConfig useCaseConfig, StreamSpec streamSpec, List list) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.useCases;
        if (!linkedHashMap.containsKey(str)) {
            return;
        }
        UseCaseAttachInfo useCaseAttachInfo = new UseCaseAttachInfo(sessionConfig, useCaseConfig, streamSpec, list);
        UseCaseAttachInfo previousInfo = (UseCaseAttachInfo) linkedHashMap.get(str);
        useCaseAttachInfo.attached = previousInfo.attached;
        useCaseAttachInfo.active = previousInfo.active;
        linkedHashMap.put(str, useCaseAttachInfo);
    }

    /**
     * Leaves useCases null, so every method fails until the public field is set.
     */
    public UseCaseAttachState() {
    }
}
