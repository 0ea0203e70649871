/*
 * Picks which content model serves a streaming request. When enabledCheck reports false, the
 * fallback model gets the prompt directly. Otherwise a flow is built from this provider, the
 * operation name and the prompt, and it is returned wrapped in a BlockFlow.
 */
package app.core;

import com.google.firebase.ai.generativemodel.FallbackGenerativeModelProvider$generateContentStream$$inlined$withFlowFallback$1;

import java.util.List;

public final class FallbackModelProvider implements ContentModelProvider {

    public static final int NO_FLAGS = 0;
    public final ContentModelProvider primary;
    public final ContentModelProvider fallback;
    public final Supplier enabledCheck;
    public final boolean fallbackEnabled;

    public FallbackModelProvider(ContentModelProvider primary,
                                 ContentModelProvider fallback,
                                 Supplier enabledCheck,
                                 boolean fallbackEnabled) {
        this.primary = primary;
        this.fallback = fallback;
        this.enabledCheck = enabledCheck;
        this.fallbackEnabled = fallbackEnabled;
    }

    @Override
    public final Flow2 generateContentStream(List prompt) {
        // The supplier must return a Boolean, since null fails on unboxing; on false the primary
        // is not consulted by this method.
        if (!((Boolean) enabledCheck.invoke())) {
            return fallback.generateContentStream(prompt);
        }

        FallbackGenerativeModelProvider$generateContentStream$$inlined$withFlowFallback$1 flow =
                new FallbackGenerativeModelProvider$generateContentStream$$inlined$withFlowFallback$1(this, "generateContentStream", null, prompt);
        return new BlockFlow(flow);
    }
}
