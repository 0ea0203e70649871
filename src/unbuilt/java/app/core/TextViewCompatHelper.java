/*
 * Applies TextView metric settings in a way that works across API levels. On API 28 and above it
 * delegates to TextViewApi28 where a method exists. On older versions it works out padding, line
 * spacing or direction from the view's paint font metrics and settings. It also has a close helper
 * that keeps the primary exception, and helpers that wrap ActionMode callbacks only on API 27 and
 * below.
 */
package app.core;

import android.graphics.Paint;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.Closeable;

public abstract class TextViewCompatHelper {
  /**
   * Does nothing for a null closeable. With no cause pending, a close failure propagates. With a
   * pending cause, the close failure is added to that cause as suppressed and swallowed, so the
   * first error stays the one reported.
   */
  public static final void closeQuietly(Closeable closeable, Throwable cause) {
    try {
      if (closeable != null) {
        if (cause == null) {
          closeable.close();
          return;
        }
        try {
          closeable.close();
          return;
        } catch (Throwable suppressed) {
          ExceptionUtils.addSuppressed(cause, suppressed);
          return;
        }
      }
    } catch (Throwable thrown) {
      // Rethrows the original throwable unchanged, even a checked one. The RuntimeException return
      // type only lets the throw compile.
      throw sneakyThrow(thrown);
    }
  }

  public static PrecomputedParams createPrecomputedParams(AppCompatTextView textView) {
    int sdkInt = Build.VERSION.SDK_INT;
    // The platform supplies the full metrics params directly, so nothing below runs on these
    // versions.
    if (sdkInt >= 28) {
      return new PrecomputedParams(TextViewApi28.getTextMetricsParams(textView));
    }
    // Copies the paint so later changes to the view's paint do not alter these params.
    final TextPaint paint = new TextPaint(textView.getPaint());
    TextDirectionHeuristic heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
    final int breakStrategy = textView.getBreakStrategy();
    final int hyphenationFrequency = textView.getHyphenationFrequency();
    // Password fields always use left-to-right direction.
    if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
      heuristic = TextDirectionHeuristics.LTR;
    } else {
      if (sdkInt < 28 || (textView.getInputType() & 0xF) != 0x3) {
        final boolean rtlLayout = textView.getLayoutDirection() == 1;
        // Each explicit text-direction value maps to the heuristic shown. Value 6 keeps
        // FIRSTSTRONG_LTR. Any other value picks FIRSTSTRONG_RTL only when the layout direction is
        // 1.
        switch (textView.getTextDirection()) {
          case 2:
            heuristic = TextDirectionHeuristics.ANYRTL_LTR;
            break;
          case 3:
            heuristic = TextDirectionHeuristics.LTR;
            break;
          case 4:
            heuristic = TextDirectionHeuristics.RTL;
            break;
          case 5:
            heuristic = TextDirectionHeuristics.LOCALE;
            break;
          case 6:
            break;
          case 7:
            heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
            break;
          default:
            if (rtlLayout) {
              heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
            }
            break;
        }
      } else {
        final byte directionality = Character.getDirectionality(TextViewApi28.getDigitStrings(
            DecimalFormatSymbols.getInstance(textView.getTextLocale()))[0].codePointAt(0));
        if (directionality != 1 && directionality != 2) {
          heuristic = TextDirectionHeuristics.LTR;
        } else {
          heuristic = TextDirectionHeuristics.RTL;
        }
      }
    }
    return new PrecomputedParams(paint, heuristic, breakStrategy, hyphenationFrequency);
  }

  public static void setFirstBaselineToTopHeight(TextView textView, int height) {
    ArgChecks.requireNonNegative(height);
    if (Build.VERSION.SDK_INT >= 28) {
      TextViewApi28.setFirstBaselineToTopHeight(textView, height);
      return;
    }
    final Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
    int topPadding;
    // With font padding the baseline distance is measured from top, and without it from ascent.
    // Both are negative.
    if (textView.getIncludeFontPadding()) {
      topPadding = fontMetricsInt.top;
    } else {
      topPadding = fontMetricsInt.ascent;
    }
    // The top padding becomes height + top. For example, top = -30 and height = 40 give padding
    // 10. A height no larger than |top| leaves the padding unchanged.
    if (height > Math.abs(topPadding)) {
      textView.setPadding(textView.getPaddingLeft(), height + topPadding,
          textView.getPaddingRight(), textView.getPaddingBottom());
    }
  }

  /**
   * Unlike the first-baseline method, this one has no API 28 shortcut and always uses font
   * metrics.
   */
  public static void setLastBaselineToBottomHeight(TextView textView, int height) {
    ArgChecks.requireNonNegative(height);
    final Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
    int bottom;
    if (textView.getIncludeFontPadding()) {
      bottom = fontMetricsInt.bottom;
    } else {
      bottom = fontMetricsInt.descent;
    }
    // The bottom padding becomes height - bottom. For example, bottom = 8 and height = 20 give 12.
    // Smaller heights leave the padding as it is.
    if (height > Math.abs(bottom)) {
      textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(),
          textView.getPaddingRight(), height - bottom);
    }
  }

  public static void setLineHeightPx(TextView textView, int height) {
    ArgChecks.requireNonNegative(height);
    // Passing null returns the font's recommended line spacing without filling a metrics object.
    final int fontMetricsInt = textView.getPaint().getFontMetricsInt(null);
    // Adds the difference as extra spacing with a multiplier of 1.0. For example, a height of 60
    // against spacing of 48 adds 12. An equal height keeps the current spacing.
    if (height != fontMetricsInt) {
      textView.setLineSpacing(height - fontMetricsInt, 1.0f);
    }
  }

  /**
   * Reverses wrapCallback and returns the inner callback, or the argument itself when it is not
   * wrapped.
   */
  public static ActionMode.Callback unwrapCallback(ActionMode.Callback callback) {
    if (callback instanceof ActionModeCallbackWrapper) {
      return ((ActionModeCallbackWrapper) callback).wrapped;
    }
    return callback;
  }

  public static ActionMode.Callback wrapCallback(ActionMode.Callback callback, TextView view) {
    // Wraps only on API 27 and below, only non-null callbacks, and never a callback that is
    // already wrapped, which prevents nested wrappers.
    if (Build.VERSION.SDK_INT <= 27 && !(callback instanceof ActionModeCallbackWrapper) && callback != null) {
      return new ActionModeCallbackWrapper(callback, view);
    }
    return callback;
  }

  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
