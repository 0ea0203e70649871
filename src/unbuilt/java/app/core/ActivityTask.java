/*
 * Runnable that performs one of two UI actions on the given activity, chosen by taskId. Id 0 shows
 * the first visible component. Any other id makes each present top, middle and bottom ad container
 * visible.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import qr.barcode.scanner.anyscan.AnyscanDetailOldActivity;

public final class ActivityTask implements Runnable {
  public final int taskId;
  public final AnyscanDetailOldActivity activity;
  public ActivityTask(AnyscanDetailOldActivity activity, int i) {
    this.taskId = i;
    this.activity = activity;
  }
  @Override public final void run() {
	int taskId = this.taskId;
	AnyscanDetailOldActivity activity = this.activity;
	switch (taskId) {
	  case 0:
		AnyscanDetailCompanion companion = AnyscanDetailOldActivity.Companion;
		activity.showFirstVisibleComponent();
		break;
	  default:
		AdHolder adHolder = activity.viewTrackers;
		// Each slot may hold null and is then skipped. A non-null holder's value must be a
		// LinearLayout, or the cast throws ClassCastException.
		TaggedHolder taggedHolder = (TaggedHolder) adHolder.topAdComponent.value;
		if (taggedHolder != null) {
		  ((LinearLayout) taggedHolder.value).setVisibility(View.VISIBLE);
		}
		TaggedHolder taggedHolder2 = (TaggedHolder) adHolder.middleAdComponent.value;
		if (taggedHolder2 != null) {
		  ((LinearLayout) taggedHolder2.value).setVisibility(View.VISIBLE);
		}
		TaggedHolder taggedHolder3 = (TaggedHolder) adHolder.bottomAdComponent.value;
		if (taggedHolder3 != null) {
		  ((LinearLayout) taggedHolder3.value).setVisibility(View.VISIBLE);
		}
		break;
	}
  }
}
