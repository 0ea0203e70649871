/*
 * Lazy initializer for a PlayInstallDialogFragment's prompt. invoke reads the fragment's arguments
 * and rebuilds the PlayInstallConfig from "mode" and "required". It then wraps that config with
 * the prompt id, trigger and installer into a PlayInstallPrompt.
 */
package app.core;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initialiser whose result depends on kind. Kind 9 rebuilds the PlayInstallPrompt of a
 * PlayInstallDialogFragment from the arguments PlayInstallGate.showPrompt gave it.
 */
public final class LazyProvider implements Function0 {
    public final Object owner;
    public final int kind;

    public LazyProvider(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The switch has only a default branch, so every kind takes this path.
        switch (this.kind) {
            default:
                // requireArguments throws IllegalStateException if the fragment has no arguments.
                // owner must be a PlayInstallDialogFragment.
                Bundle args = ((PlayInstallDialogFragment) this.owner).requireArguments();
                // A missing "required" key reads as false.
                PlayInstallConfig config = PlayInstallConfig.fromPreferenceValues(args.getString("mode"), args.getBoolean("required"));
                String id = args.getString("prompt_id");
                String trigger = args.getString("trigger");
                // A missing prompt_id or trigger becomes "", while installer is passed on as read
                // and may be null. For example, arguments without prompt_id give a prompt whose id
                // is "".
                return new PlayInstallPrompt(id == null ? "" : id, config, trigger == null ? "" : trigger, args.getString("installer"));
        }
    }
}
