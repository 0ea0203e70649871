/*
 * Holds two separate helpers. moveRange copies a run of 5-int nodes and their values from one
 * SpanList into another, rebases their indices, moves the matching ListNode entries and can remove
 * the source range. getBillingRecallMessage resolves a localized billing-recall title or body for
 * a reason code, with built-in string resources as the fallback.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import qr.barcode.scanner.i18n.LanguageSupport;

public abstract class BillingRecallStrings {
	public static List moveRange(SpanList from, int i, SpanList to, boolean z, boolean z2, boolean z3) {
		// The run covers nodes i through iEnd − 1. Its values span from.start(i) up to
		// from.start(iEnd), which gives i4 values.
		int iLength = from.length(i);
		int iEnd = i + iLength;
		int iStart = from.start(i);
		int iStart2 = from.start(iEnd);
		int i4 = iStart2 - iStart;
		boolean z4 = i >= 0 && (from.data[from.rootOf(i) * 5 + 1] & 0xc000000) != 0;
		to.reserveNodes(iLength);
		to.reserveValues(i4, to.nodeCount);
		if (from.nodeCapacity < iEnd) {
			from.growNodes(iEnd);
		}
		if (from.valueCapacity < iStart2) {
			from.growValues(iStart2, iEnd);
		}
		int[] iArr = to.data;
		int i7 = to.nodeCount;
		// Each node occupies 5 ints in the data array.
		ArrayUtils.copyRange(i7 * 5, i * 5, iEnd * 5, from.data, iArr);
		Object[] values = to.values;
		int i5 = to.valueCount;
		System.arraycopy(from.values, iStart, values, i5, i4);
		int i8 = to.cursor;
		// The first copied node's word 2 is set to the destination cursor rather than shifted like
		// the others.
		iArr[(i7 * 5) + 2] = i8;
		// This is the index shift from source to destination numbering. With i = 3 copied to
		// nodeCount 10, a word-2 value of 4 becomes 11.
		int i10 = i7 - i;
		int i9 = i7 + iLength;
		int iValueShift = i5 - to.prefixOf(iArr, i7);
		int iBoundary = to.boundary;
		int iGapLength = to.gapLength;
		int iValuesLength = values.length;
		for (int i11 = i7; i11 < i9; i11++) {
			if (i11 != i7) {
				iArr[(i11 * 5) + 2] = iArr[(i11 * 5) + 2] + i10;
			}
			int iPrefixOf3 = to.prefixOf(iArr, i11) + iValueShift;
			int iGapStart;
			if (iBoundary < i11) {
				iGapStart = 0;
			} else {
				iGapStart = to.valueCapacity;
			}
			// Word 4 is recomputed from the shifted prefix, using gap start 0 for nodes past the
			// boundary and valueCapacity otherwise. The boundary advances whenever it sits exactly
			// on the node just handled.
			iArr[(i11 * 5) + 4] = SpanList.computeValue(iPrefixOf3, iGapStart, iGapLength, iValuesLength);
			if (i11 == iBoundary) {
				iBoundary++;
			}
		}
		to.boundary = iBoundary;
		// ListNode entries whose location falls inside the run are shifted by the same amount,
		// inserted at the destination's end position and then cut from the source list.
		int iFirst = NodeLists.locate(from.nodes, i, from.currentRoot());
		int iLast = NodeLists.locate(from.nodes, iEnd, from.currentRoot());
		List listMoveNodes;
		if (iFirst < iLast) {
			ArrayList nodes = from.nodes;
			ArrayList movedNodes = new ArrayList(iLast - iFirst);
			listMoveNodes = movedNodes;
			for (int i12 = iFirst; i12 < iLast; i12++) {
				ListNode node = (ListNode) nodes.get(i12);
				node.location += i10;
				movedNodes.add(node);
			}
			int iInsertAt = NodeLists.locate(to.nodes, to.nodeCount, to.currentRoot());
			to.nodes.addAll(iInsertAt, listMoveNodes);
			nodes.subList(iFirst, iLast).clear();
		} else {
			listMoveNodes = EmptyList.INSTANCE;
		}
		Collection collection = (Collection) listMoveNodes;
		if (!collection.isEmpty()) {
			HashMap map = from.anchors;
			HashMap map2 = to.anchors;
			if (map != null && map2 != null) {
				int size = collection.size();
				for (int i13 = 0; i13 < size; i13++) {
					Anchor anchor = (Anchor) map.get((ListNode) listMoveNodes.get(i13));
				}
			}
		}
		int i14 = to.cursor;
		to.setCursor(i8);
		int iPivotOf = from.pivotOf(from.data, i);
		boolean zRemoveAnchorsAt;
		// Removal from the source happens only when z3 is set. With z, it goes through seek and
		// removeAnchorsAt, wrapped in two transaction pairs when a pivot exists. Without z, it
		// removes the anchor range and the value range directly.
		if (!z3) {
			zRemoveAnchorsAt = false;
		} else if (z) {
			boolean z5 = iPivotOf >= 0;
			if (z5) {
				from.beginTransaction();
				from.seek(iPivotOf - from.nodeCount);
				from.beginTransaction();
			}
			from.seek(i - from.nodeCount);
			zRemoveAnchorsAt = from.removeAnchorsAt();
			if (z5) {
				from.endTransaction();
				from.commit();
				from.endTransaction();
				from.commit();
			}
		} else {
			zRemoveAnchorsAt = from.removeAnchorRange(i, iLength);
			from.removeValueRange(iStart, i4, i - 1);
		}
		if (zRemoveAnchorsAt) {
			Logger.warn("Unexpectedly removed anchors");
		}
		int iFlags = iArr[(i7 * 5) + 1];
		// If bit 30 of the first copied node's flags is set, the total grows by 1. Otherwise it
		// grows by the low 26 bits, so flags 5 add 5.
		to.totalCount = to.totalCount + ((0x40000000 & iFlags) != 0 ? 1 : iFlags & 0x3ffffff);
		// nodeCount and valueCount cover the copied data only when z2 is set, and otherwise the
		// copy stays beyond the counts.
		if (z2) {
			to.nodeCount = i9;
			to.valueCount = i5 + i4;
		}
		if (z4) {
			to.resetCursor(i8);
		}
		return listMoveNodes;
	}

	/**
	 * The reason is trimmed, and a null or empty result returns null. Remote strings keyed
	 * "fcm.billing_recall.<reason>.<key>" take priority. For example, " expired " with "title"
	 * checks fcm.billing_recall.expired.title first and then the expired-title resource.
	 */
	public static String getBillingRecallMessage(Context context, String str, String key) {
		String strB0;
		if (str != null) {
			strB0 = StringUtils.trim(str).toString();
		} else {
			strB0 = null;
		}
		if (strB0 == null) {
			strB0 = "";
		}
		if (strB0.length() != 0) {
			List list = LanguageSupport.LANGUAGES;
			String strB = LanguageSupport.findString(context, "fcm.billing_recall." + strB0 + "." + key);
			if (strB != null) {
				return strB;
			}
			Pair pair = new Pair(strB0, key);
			// Only four reasons with "title" or "body" have built-in fallbacks. The match is exact
			// and case-sensitive, and the key is not trimmed.
			Integer numValueOf = pair.equals(new Pair("grace_period", "title")) ? Integer.valueOf(R.string.billing_recall_grace_period_title) : pair.equals(new Pair("grace_period", "body")) ? Integer.valueOf(R.string.billing_recall_grace_period_body) : pair.equals(new Pair("account_hold", "title")) ? Integer.valueOf(R.string.billing_recall_account_hold_title) : pair.equals(new Pair("account_hold", "body")) ? Integer.valueOf(R.string.billing_recall_account_hold_body) : pair.equals(new Pair("expired", "title")) ? Integer.valueOf(R.string.billing_recall_expired_title) : pair.equals(new Pair("expired", "body")) ? Integer.valueOf(R.string.billing_recall_expired_body) : pair.equals(new Pair("payment_hesitated", "title")) ? Integer.valueOf(R.string.billing_recall_payment_hesitated_title) : pair.equals(new Pair("payment_hesitated", "body")) ? Integer.valueOf(R.string.billing_recall_payment_hesitated_body) : null;
			if (numValueOf != null) {
				String string = context.getString(numValueOf.intValue());
				Intrinsics.checkNotNull(string);
				// A blank resource string is treated as missing, so the method returns null.
				if (!StringUtils.isBlank(string)) {
					return string;
				}
			}
		}
		return null;
	}
}
