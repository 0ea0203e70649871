/*
 * Keeps a view consistent while a transform animation is paused, resumed, canceled or ended. Pause
 * copies the transform info's matrix into a tag on the view and restores the stored transform
 * values, while resume sets the view's own transform properties to neutral. When not canceled, end
 * either stores the end matrix as the tag, if reparenting and transforming are both on, or clears
 * the transform and parent-matrix tags. Either way, end then clears the animation matrix and
 * restores the stored values.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Matrix;
import android.view.View;

import androidx.transition.ChangeTransform;
import androidx.transition.R$id;

import java.util.WeakHashMap;

public final class TransformAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Set only by onAnimationCancel and never reset here, so a canceled run skips the tag handling
     * in onAnimationEnd.
     */
    public boolean canceled;
    /**
     * Reused buffer that the transform tag points to; matrices are copied into it with set, so
     * later changes to endMatrix or the transform info's matrix do not alter the tag.
     */
    public final Matrix currentMatrix = new Matrix();
    public final Matrix endMatrix;
    public final boolean reparentEnabled;
    public final boolean transformEnabled;
    public final View view;
    public final TransformValues values;
    public final MatrixHolder transformInfo;

    public TransformAnimatorListener(View view, TransformValues values, MatrixHolder transformInfo, Matrix endMatrix, boolean reparentEnabled, boolean transformEnabled) {
        this.reparentEnabled = reparentEnabled;
        this.transformEnabled = transformEnabled;
        this.view = view;
        this.values = values;
        this.transformInfo = transformInfo;
        this.endMatrix = endMatrix;
    }

    @Override  // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.canceled = true;
    }

    @Override  // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (!this.canceled) {
            // Both flags must be true to keep the end matrix; otherwise both tags are removed.
            if (this.reparentEnabled && this.transformEnabled) {
                Matrix matrix = this.currentMatrix;
                matrix.set(this.endMatrix);
                View view = this.view;
                // The tag is the same object that onAnimationPause writes into.
                view.setTag(R$id.transition_transform, matrix);
                TransformValues transformValues = this.values;
                float translationX = transformValues.translationX;
                float translationY = transformValues.translationY;
                float translationZ = transformValues.translationZ;
                float scaleX = transformValues.scaleX;
                float scaleY = transformValues.scaleY;
                float rotationX = transformValues.rotationX;
                float rotationY = transformValues.rotationY;
                float rotationZ = transformValues.rotationZ;
                String[] properties = ChangeTransform.J;
                view.setTranslationX(translationX);
                view.setTranslationY(translationY);
                WeakHashMap viewState = ViewCompatHelper.VIEW_STATE;
                ViewTranslation.setTranslationZ(view, translationZ);
                view.setScaleX(scaleX);
                view.setScaleY(scaleY);
                view.setRotationX(rotationX);
                view.setRotationY(rotationY);
                // rotationZ is applied through setRotation, the view's in-plane rotation.
                view.setRotation(rotationZ);
            } else {
                View view2 = this.view;
                view2.setTag(R$id.transition_transform, null);
                view2.setTag(R$id.parent_matrix, null);
            }
        }
        // Runs whether or not the animation was canceled, clearing the animation matrix with null.
        ViewMatrixUtils.IMPL.setAnimationMatrix(this.view, null);
        TransformValues transformValues = this.values;
        // The stored values are applied again on every end, canceled or not, so the view finishes
        // on them.
        float translationX = transformValues.translationX;
        float translationY = transformValues.translationY;
        float translationZ = transformValues.translationZ;
        float scaleX = transformValues.scaleX;
        float scaleY = transformValues.scaleY;
        float rotationX = transformValues.rotationX;
        float rotationY = transformValues.rotationY;
        float rotationZ = transformValues.rotationZ;
        String[] properties = ChangeTransform.J;
        View view3 = this.view;
        view3.setTranslationX(translationX);
        view3.setTranslationY(translationY);
        WeakHashMap viewState = ViewCompatHelper.VIEW_STATE;
        ViewTranslation.setTranslationZ(view3, translationZ);
        view3.setScaleX(scaleX);
        view3.setScaleY(scaleY);
        view3.setRotationX(rotationX);
        view3.setRotationY(rotationY);
        view3.setRotation(rotationZ);
    }

    @Override  // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationPause(Animator animator) {
        // Snapshot of the animated matrix at pause time, copied so the tag stays fixed while
        // paused.
        Matrix matrix = this.transformInfo.matrix;
        Matrix matrix2 = this.currentMatrix;
        matrix2.set(matrix);
        this.view.setTag(R$id.transition_transform, matrix2);
        // Restores the stored transform values onto the view for as long as the animation is
        // paused.
        TransformValues transformValues = this.values;
        float translationX = transformValues.translationX;
        float translationY = transformValues.translationY;
        float translationZ = transformValues.translationZ;
        float scaleX = transformValues.scaleX;
        float scaleY = transformValues.scaleY;
        float rotationX = transformValues.rotationX;
        float rotationY = transformValues.rotationY;
        float rotationZ = transformValues.rotationZ;
        String[] properties = ChangeTransform.J;
        View view = this.view;
        view.setTranslationX(translationX);
        view.setTranslationY(translationY);
        WeakHashMap viewState = ViewCompatHelper.VIEW_STATE;
        ViewTranslation.setTranslationZ(view, translationZ);
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
        view.setRotationX(rotationX);
        view.setRotationY(rotationY);
        view.setRotation(rotationZ);
    }

    @Override  // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationResume(Animator animator) {
        String[] properties = ChangeTransform.J;
        View view = this.view;
        // Neutral values, with no translation, scale 1 and no rotation, so the view's own
        // properties add no transform while the animation runs again.
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        WeakHashMap viewState = ViewCompatHelper.VIEW_STATE;
        ViewTranslation.setTranslationZ(view, 0.0f);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        view.setRotationX(0.0f);
        view.setRotationY(0.0f);
        view.setRotation(0.0f);
    }
}
