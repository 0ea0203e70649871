/*
 * Chooses and loads the enter or exit animation for one fragment operation, depending on whether
 * it is a pop and whether the fragment ends visible. An explicit animation resource on the
 * fragment wins; otherwise the transition code maps to a library animator or a theme activity
 * animation. The resource is loaded as a view Animation or as an Animator, with fallbacks between
 * the two. The result, even null, is computed once and then cached for later calls.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.R$animator;
import androidx.fragment.R$id;
import androidx.fragment.app.SpecialEffectsController$Operation$State;

public final class FragmentAnimationEffect extends OperationHolder {
    /**
     * Set after the first load so that a null result is cached too and not recomputed.
     */
    public boolean animationLoaded;
    public ObservableHolder cachedAnimation;
    public final boolean isPop;

    public FragmentAnimationEffect(EffectOperation effectOperation, boolean isPop) {
        super(effectOperation);
        y63.f(effectOperation, "operation");
        this.isPop = isPop;
    }

    public final ObservableHolder loadAnimation(Context context) {
        if (this.animationLoaded) {
            return this.cachedAnimation;
        }
        EffectOperation obj = (EffectOperation) this.operation;
        androidx.fragment.app.b_2 fragment = obj.fragment;
        // The operation counts as entering when its final state is VISIBLE; any other final state
        // selects an exit animation.
        boolean enter = obj.finalState == SpecialEffectsController$Operation$State.VISIBLE;
        AnimationSpec animInfo = fragment.K;
        // With no animation info, both the transition and the resource stay 0, so no animation is
        // loaded.
        int transit = animInfo == null ? 0 : animInfo.transition;
        int animRes = 0;
        // Picks one of four resources from the pop and enter flags; for example, a pop that exits
        // uses popExitAnim.
        if (this.isPop) {
            if (enter) {
                if (animInfo != null) {
                    animRes = animInfo.popEnterAnim;
                }
            } else if (animInfo != null) {
                animRes = animInfo.popExitAnim;
            }
        } else if (enter) {
            if (animInfo != null) {
                animRes = animInfo.enterAnim;
            }
        } else if (animInfo != null) {
            animRes = animInfo.exitAnim;
        }
        fragment.X(0, 0, 0, 0);
        ViewGroup viewGroup = fragment.G;
        // Clears the removing-view tag on the container if it is set.
        if (viewGroup != null && viewGroup.getTag(R$id.visible_removing_fragment_view_tag) != null) {
            fragment.G.setTag(R$id.visible_removing_fragment_view_tag, null);
        }
        ObservableHolder animation = null;
        ViewGroup viewGroup2 = fragment.G;
        // A container with a layout transition animates the change itself.
        if (viewGroup2 == null || viewGroup2.getLayoutTransition() == null) {
            int animResId;
            // The transition code is used only when no explicit resource was set; for example,
            // transit 4099 with enter gives fragment_fade_enter.
            if (animRes == 0 && transit != 0) {
                int i;
                switch (transit) {
                    case 4097:
                        if (enter) {
                            i = R$animator.fragment_open_enter;
                        } else {
                            i = R$animator.fragment_open_exit;
                        }
                        break;
                    case 4099:
                        if (enter) {
                            i = R$animator.fragment_fade_enter;
                        } else {
                            i = R$animator.fragment_fade_exit;
                        }
                        break;
                    case 4100:
                        if (enter) {
                            i = ViewChecks.resolveResourceId(context, android.R.attr.activityOpenEnterAnimation);
                        } else {
                            i = ViewChecks.resolveResourceId(context, android.R.attr.activityOpenExitAnimation);
                        }
                        break;
                    case 8194:
                        if (enter) {
                            i = R$animator.fragment_close_enter;
                        } else {
                            i = R$animator.fragment_close_exit;
                        }
                        break;
                    case 8197:
                        if (enter) {
                            i = ViewChecks.resolveResourceId(context, android.R.attr.activityCloseEnterAnimation);
                        } else {
                            i = ViewChecks.resolveResourceId(context, android.R.attr.activityCloseExitAnimation);
                        }
                        break;
                    default:
                        // Any other transition code gives -1.
                        i = -1;
                        break;
                }
                animResId = i;
            } else {
                animResId = animRes;
            }
            if (animResId != 0) {
                // Resources of type "anim" are tried as a view Animation first; other types go
                // straight to the Animator path.
                boolean isAnim = "anim".equals(context.getResources().getResourceTypeName(animResId));
                boolean loaded = false;
                if (isAnim) {
                    try {
                        Animation animationLoadAnimation = AnimationUtils.loadAnimation(context, animResId);
                        if (animationLoadAnimation != null) {
                            animation = new ObservableHolder(animationLoadAnimation);
                        }
                        loaded = true;
                    } catch (Resources.NotFoundException e) {
                        throw e;
                    } catch (RuntimeException ignored) {
                    }
                }
                if (!loaded) {
                    try {
                        Animator animatorLoadAnimator = AnimatorInflater.loadAnimator(context, animResId);
                        if (animatorLoadAnimator != null) {
                            animation = new ObservableHolder(animatorLoadAnimator);
                        }
                    } catch (RuntimeException e2) {
                        // When an "anim" resource also fails as an Animator, that error is
                        // rethrown; for other types, a view Animation is tried as the last
                        // fallback.
                        if (isAnim) {
                            throw e2;
                        }
                        Animation fallbackAnimation = AnimationUtils.loadAnimation(context, animResId);
                        if (fallbackAnimation != null) {
                            animation = new ObservableHolder(fallbackAnimation);
                        }
                    }
                }
            }
        }
        this.cachedAnimation = animation;
        this.animationLoaded = true;
        return animation;
    }
}
