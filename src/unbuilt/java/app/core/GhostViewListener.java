/*
 * Transition listener with two modes chosen by the constructor. In mode 0 it tears down a ghost
 * view when the transition ends and hides or shows a FadingView on pause and cancel. In mode 1 it
 * only drops a finished transition from a map of running transitions. The no-argument constructor
 * leaves target and holder unset, so they must be assigned before any callback: holder must be the
 * View and target the FadingView.
 */
package app.core;

import android.os.Build;
import android.view.View;

import androidx.transition.R$id;
import androidx.transition.Transition;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class GhostViewListener extends TransitionAdapter {
   public final int kind;
   public Object target;
   public Object holder;

   public GhostViewListener() {
      super();
      this.kind = 0;
   }

   public GhostViewListener(TransitionRecord record, ArrayMap2 runningTransitions) {
      super();
      this.kind = 1;
      this.target = record;
      this.holder = runningTransitions;
   }

   @Override
   public final void onTransitionEnd(Transition transition) {
      switch (this.kind) {
         case 0:
            transition.G(this);
            View view = (View) holder;
            if (Build.VERSION.SDK_INT == 28) {
               // On API 28 the ghost is removed through the hidden GhostView.removeGhost method
               if (!GhostViewReflection.removeGhostMethodFetched) {
                  // The lookup runs at most once per process, because both fetched flags are set
                  // even when the class or method is missing. The results stay in
                  // GhostViewReflection's static fields.
                  try {
                     if (!GhostViewReflection.ghostViewClassFetched) {
                        try {
                           GhostViewReflection.ghostViewClass = Class.forName("android.view.GhostView");
                        } catch (ClassNotFoundException e) {
                        }
                        GhostViewReflection.ghostViewClassFetched = true;
                     }
                     (GhostViewReflection.removeGhostMethod = GhostViewReflection.ghostViewClass.getDeclaredMethod("removeGhost", View.class)).setAccessible(true);
                  } catch (NoSuchMethodException e) {
                  }
                  GhostViewReflection.removeGhostMethodFetched = true;
               }
               Method removeGhost = GhostViewReflection.removeGhostMethod;
               // If no method was found, nothing is removed. A failure inside removeGhost is
               // rethrown unchecked with its original cause.
               if (removeGhost != null) {
                  try {
                     removeGhost.invoke(null, view);
                  } catch (IllegalAccessException e) {
                  } catch (InvocationTargetException e) {
                     throw new RuntimeException(e.getCause());
                  }
               }
            } else {
               // On other API levels the ghost is stored as a tag on the view and is shared. Each
               // end drops one reference, and the ghost leaves its parent only when the count
               // reaches zero or below.
               GhostViewHost ghostView = (GhostViewHost) view.getTag(R$id.ghost_view);
               if (ghostView != null && --ghostView.referenceCount <= 0) {
                  GhostParentLayout parent = (GhostParentLayout) ghostView.getParent();
                  parent.removeView(ghostView);
               }
            }

            // Clearing these tags means the view no longer carries the transition's transform or
            // parent matrix.
            view.setTag(R$id.transition_transform, null);
            view.setTag(R$id.parent_matrix, null);
            return;
         default:
            // Mode 1 expects the map to already hold a list for this record's key; a missing list
            // makes remove throw NullPointerException.
            ArrayList transitions = (ArrayList) ((ArrayMap2) holder).get(((TransitionRecord) target).key);
            transitions.remove(transition);
            transition.G(this);
      }
   }

   @Override
   public void onTransitionPause() {
      switch (this.kind) {
         // Pause hides the view with INVISIBLE (4), which keeps its layout space. Mode 1 ignores
         // both pause and cancel.
         case 0:
            ((FadingView) target).setVisibility(4);
            return;
         default:
      }
   }

   @Override
   public void onTransitionCancel() {
      switch (this.kind) {
         // Cancel restores VISIBLE (0).
         case 0:
            ((FadingView) target).setVisibility(0);
            return;
         default:
      }
   }
}
