/*
 * Picks a drawable for a plant attribute name inside Compose. Edit mode and empty names get the
 * default common_common_name icon. Otherwise the code chooses the "common" prefix for names listed
 * in ICON_MAP, or the current plant theme's name, and resolves "<prefix>_<name>" in lowercase to a
 * drawable id. The result is remembered across recompositions until either string changes.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class PlantIcons {
	/**
	 * Only the key set is read, so the drawable values in the map do not decide the returned icon.
	 */
	public static final Object ICON_MAP;

	static {
		Pair[] pairArr = new Pair[11];
		pairArr[0] = new Pair("Common_Name", Integer.valueOf(R.drawable.common_common_name));
		pairArr[1] = new Pair("Name_History", Integer.valueOf(R.drawable.common_name_history));
		pairArr[2] = new Pair("Diagnose", Integer.valueOf(R.drawable.common_diagnose));
		pairArr[3] = new Pair("Grow_Height", Integer.valueOf(R.drawable.common_grow_height));
		pairArr[4] = new Pair("Toxicity", Integer.valueOf(R.drawable.common_toxicity));
		pairArr[5] = new Pair("Water", Integer.valueOf(R.drawable.common_water));
		pairArr[6] = new Pair("Sunlight", Integer.valueOf(R.drawable.common_sunlight));
		pairArr[7] = new Pair("Temperature", Integer.valueOf(R.drawable.common_temperature));
		pairArr[8] = new Pair("Conservation_Status", Integer.valueOf(R.drawable.common_conservation_status));
		pairArr[9] = new Pair("Geographic_Distribution", Integer.valueOf(R.drawable.common_geographic_distribution));
		pairArr[10] = new Pair("Domestication", Integer.valueOf(R.drawable.common_domestication));
		ICON_MAP = MapsKt.mapOf(pairArr);
	}

	public static final int getPlantIcon(String str, Composer composer) {
		String str2;
		Object objKeySet;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		// Every return path closes this group with a matching end(false), and the inner replace
		// groups are each closed before the final end.
		composerImpl.startReplaceGroup(-1266724858);
		if (((View) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView())).isInEditMode()) {
			composerImpl.end(false);
			return R.drawable.common_common_name;
		}
		if (str == null || str.length() == 0) {
			composerImpl.end(false);
			return R.drawable.common_common_name;
		}
		// The lookup is case-sensitive, so "Water" maps to the "common" prefix while "water" falls
		// through to the theme prefix.
		boolean zContains = ((Map) ICON_MAP).keySet().contains(str);
		if (zContains) {
			composerImpl.startReplaceGroup(1522870109);
			composerImpl.end(false);
			str2 = "common";
		} else {
			composerImpl.startReplaceGroup(-1846832114);
			str2 = ((ThemeHolder) composerImpl.consume(PlantThemeLocal.CURRENT)).config.name;
			composerImpl.end(false);
		}
		// The non-short-circuit | makes both changed calls run every time, which keeps the
		// composer's slot sequence the same on each recomposition.
		boolean zChanged = composerImpl.changed(str2) | composerImpl.changed(str);
		Object objRememberedValue = composerImpl.rememberedValue();
		// EmptyMarker5.EMPTY means nothing has been remembered yet, as on the first composition.
		if (zChanged || objRememberedValue == EmptyMarker5.EMPTY) {
			Locale locale = Locale.ROOT;
			String str4 = str2.toLowerCase(locale);
			Intrinsics.checkNotNullExpressionValue(str4, "toLowerCase(...)");
			String str5 = str.toLowerCase(locale);
			Intrinsics.checkNotNullExpressionValue(str5, "toLowerCase(...)");
			// With prefix "common" and name "Water", this looks up "common_water". An id of 0
			// means no match and falls back to the default icon.
			int drawableId = FailureClassifier.getDrawableId(str4 + "_" + str5);
			objKeySet = Integer.valueOf(drawableId != 0 ? drawableId : R.drawable.common_common_name);
			composerImpl.updateRememberedValue(objKeySet);
		} else {
			objKeySet = objRememberedValue;
		}
		int iIntValue = ((Number) objKeySet).intValue();
		composerImpl.end(false);
		return iIntValue;
	}
}
