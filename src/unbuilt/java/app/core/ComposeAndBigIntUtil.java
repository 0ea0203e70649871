/*
 * Two unrelated helpers. The first is a Compose function that emits one layout node with a
 * remembered measure policy, the caller's modifier and its content. The second pair converts
 * between nonnegative BigIntegers and big-endian byte arrays of fixed length.
 */
package app.core;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Objects;

public abstract class ComposeAndBigIntUtil {

    public static final void composeLayout(UiModifier modifier, androidx.compose.runtime.internal.a_2 content, ComposerRef composer, int changed) {
        ComposerCore core = (ComposerCore) composer;
        core.beginRestartGroup(-1854833411);
        // Merges the modifier's change state (4 for changed, 2 for unchanged) into the caller's
        // flags before deciding whether to compose the body or skip the group.
        int dirty = (core.hasChanged(modifier) ? 4 : 2) | changed;
        if (core.shouldCompose(dirty & 1, (dirty & 0x13) != 18)) {
            Object policy = core.nextSlotValue();
            // On first composition the policy is stored in the slot table, and later passes read
            // the same object back.
            if (policy == SlotMarkers.EMPTY) {
                policy = LayoutPolicies.CONTENT_POLICY;
                core.storeSlotValue(policy);
            }
            MeasureRule measureRule = (MeasureRule) policy;
            int keyHash = Long.hashCode(core.compoundKey);
            LocalsMap locals = core.currentLocals();
            UiModifier resolved = androidx.compose.ui.b_2.c(core, modifier);
            NodeFactory factory = androidx.compose.ui.node.d.b;
            core.beginNode();
            if (core.inserting) {
                core.createNode(factory);
            } else {
                core.reuseNode();
            }
            NodeUpdater.set(measureRule, core, androidx.compose.ui.node.d.f);
            NodeUpdater.set(locals, core, androidx.compose.ui.node.d.e);
            NodeSetter keyHashSetter = androidx.compose.ui.node.d.g;
            // the key hash is only written again when it changed
            if (core.inserting || !Objects.equals(core.nextSlotValue(), keyHash)) {
                NodeKeys.applyKeyHash(keyHash, core, keyHash, keyHashSetter);
            }
            NodeUpdater.set(resolved, core, androidx.compose.ui.node.d.d);
            content.invoke(core, Integer.valueOf(6));
            core.finishNode(true);
        } else {
            core.skipToGroupEnd();
        }
        RestartScope scope = core.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(modifier, content, changed, 16);
        }
    }

    /**
     * Fits the minimal two's-complement bytes of bi into exactly length bytes, either by dropping
     * the single leading sign byte or by left-padding with zeros. Example: 255 becomes {0x00,
     * 0xFF}; with length 1 the result is {0xFF}, with length 3 it is {0x00, 0x00, 0xFF}, and 65536
     * with length 2 is too large. Zero with length 0 gives an empty array.
     */
    public static byte[] toFixedLengthBytes(BigInteger bi, int length) throws GeneralSecurityException {
        if (bi.signum() == -1) {
            throw new IllegalArgumentException("integer must be nonnegative");
        }
        byte[] bignumBytes = bi.toByteArray();
        if (bignumBytes.length == length) {
            return bignumBytes;
        }
        if (bignumBytes.length > length + 1) {
            throw new GeneralSecurityException("integer too large");
        }
        if (bignumBytes.length == length + 1) {
            if (bignumBytes[0] != 0) {
                throw new GeneralSecurityException("integer too large");
            }
            return Arrays.copyOfRange(bignumBytes, 1, bignumBytes.length);
        }
        byte[] res = new byte[length];
        System.arraycopy(bignumBytes, 0, res, length - bignumBytes.length, bignumBytes.length);
        return res;
    }

    /**
     * Reads b as an unsigned big-endian magnitude, so a leading 0xFF still yields a positive
     * value, and an empty array yields zero.
     */
    public static BigInteger toBigInteger(byte[] b) {
        return new BigInteger(1, b);
    }
}
