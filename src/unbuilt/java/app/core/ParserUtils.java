/*
 * Parsers for two resource formats plus their helpers. parseClickTracking turns a JSON object into
 * a dramerex.v03 click-tracking config, falling back to a default v03 and recording the error when
 * reading fails. parseFontFamily reads a font-family XML resource into either a provider-backed
 * family or a family of font files. It uses loadCertificates to decode the provider's Base64
 * certificate arrays and skipSubtree to pass over child elements it does not read.
 */
package app.core;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Base64;
import android.util.Xml;

import androidx.core.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ParserUtils {
    public static dramerex.v03 parseClickTracking(JsonObject jsonObject) {
        dramerex.v03 config = null;
        try {
            String clickString = dramerex.dl1.a(jsonObject, "click_string", "");
            String reportUrl = dramerex.dl1.a(jsonObject, "report_url", "");
            int i = 0;
            boolean nonMaliciousReportingEnabled = dramerex.dl1.a(jsonObject, "non_malicious_reporting_enabled", false);
            boolean protectionEnabled = dramerex.dl1.a(jsonObject, "protection_enabled", false);
            JsonArray allowedHeaders = dramerex.dl1.e(jsonObject, "allowed_headers");
            ArrayList headers = new ArrayList<>();
            if (allowedHeaders != null) {
                for (Object obj : allowedHeaders) {
                    int nextIndex = i + 1;
                    // i counts elements only to detect int overflow of the index; past
                    // Integer.MAX_VALUE it turns negative and the loop aborts.
                    if (i < 0) {
                        CollectionUtil.throwIndexOverflow();
                        throw null;
                    }
                    JsonElement jsonElement = (JsonElement) obj;
                    NullChecks.checkNotNull(jsonElement);
                    // getAsString throws for elements Gson cannot read as a single string, such as
                    // a JSON object; the catch below then discards every field read so far.
                    String asString = jsonElement.getAsString();
                    if (asString != null) {
                        headers.add(asString);
                    }
                    i = nextIndex;
                }
            }
            config = new dramerex.v03(clickString, reportUrl, nonMaliciousReportingEnabled, protectionEnabled, headers);
        } catch (Exception e) {
            // On failure the message, or the exception class name when it has none, is appended to
            // the s list of the record from HashUtils.errorRecord, and a default v03 is returned.
            ArrayList errors = HashUtils.errorRecord(e).s;
            String message = e.getMessage();
            if (message == null) {
                message = e.getClass().getName();
            }
            errors.add(message);
        }
        return config == null ? new dramerex.v03() : config;
    }

    public static FontFamilyEntry parseFontFamily(XmlResourceParser parser, Resources resources) throws IOException, XmlPullParserException {
        int next;
        // Event codes follow XmlPullParser: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG. Leading events
        // are skipped until the first start tag, and reaching the end of the document first is an
        // error.
        do {
            next = parser.next();
            if (next == 2) {
                break;
            }
        } while (next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        // require throws XmlPullParserException unless the first element is font-family.
        parser.require(2, null, "font-family");
        if (parser.getName().equals("font-family")) {
            TypedArray familyAttributes = resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.FontFamily);
            String authority = familyAttributes.getString(R.styleable.FontFamily_fontProviderAuthority);
            String providerPackage = familyAttributes.getString(R.styleable.FontFamily_fontProviderPackage);
            String query = familyAttributes.getString(R.styleable.FontFamily_fontProviderQuery);
            String fallbackQuery = familyAttributes.getString(R.styleable.FontFamily_fontProviderFallbackQuery);
            // Defaults when attributes are absent: no certificate resource (0), fetch strategy 1
            // and a timeout of 500.
            int certsResId = familyAttributes.getResourceId(R.styleable.FontFamily_fontProviderCerts, 0);
            int fetchStrategy = familyAttributes.getInteger(R.styleable.FontFamily_fontProviderFetchStrategy, 1);
            int fetchTimeout = familyAttributes.getInteger(R.styleable.FontFamily_fontProviderFetchTimeout, 500);
            String systemFontFamily = familyAttributes.getString(R.styleable.FontFamily_fontProviderSystemFontFamily);
            // The TypedArray is recycled as soon as its values are copied out, before any further
            // parsing.
            familyAttributes.recycle();
            // A family counts as provider-backed only when authority, package and query are all
            // set; its children are then skipped, and a fallback request is built only if a
            // fallback query exists, sharing the same certificates.
            if (authority != null && providerPackage != null && query != null) {
                while (parser.next() != 3) {
                    skipSubtree(parser);
                }
                List certificates = loadCertificates(resources, certsResId);
                FontRequestSpec fallbackRequest = null;
                if (fallbackQuery != null) {
                    fallbackRequest = new FontRequestSpec(authority, providerPackage, fallbackQuery, certificates);
                }
                return new ProviderFontFamily(new FontRequestSpec(authority, providerPackage, query, certificates), fallbackRequest, fetchStrategy, fetchTimeout, systemFontFamily);
            }
            ArrayList fonts = new ArrayList<>();
            // Otherwise each font child becomes a FontFileEntry; any other start tag is skipped
            // whole, and non-start events such as text are passed over.
            while (parser.next() != 3) {
                if (parser.getEventType() != 2) {
                    continue;
                }
                if (parser.getName().equals("font")) {
                    TypedArray fontAttributes = resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.FontFamilyFont);
                    int weightIndex = R.styleable.FontFamilyFont_fontWeight;
                    // Each attribute prefers the app-namespace value and falls back to the
                    // android: one, so either spelling works.
                    if (!fontAttributes.hasValue(weightIndex)) {
                        weightIndex = R.styleable.FontFamilyFont_android_fontWeight;
                    }
                    // Weight defaults to 400; style is italic only when it equals 1, so an absent
                    // style or 0 gives normal.
                    int weight = fontAttributes.getInt(weightIndex, 400);
                    int styleIndex = R.styleable.FontFamilyFont_fontStyle;
                    if (!fontAttributes.hasValue(styleIndex)) {
                        styleIndex = R.styleable.FontFamilyFont_android_fontStyle;
                    }
                    boolean italic = 1 == fontAttributes.getInt(styleIndex, 0);
                    int ttcIndexIndex = R.styleable.FontFamilyFont_ttcIndex;
                    if (!fontAttributes.hasValue(ttcIndexIndex)) {
                        ttcIndexIndex = R.styleable.FontFamilyFont_android_ttcIndex;
                    }
                    int variationIndex = R.styleable.FontFamilyFont_fontVariationSettings;
                    if (!fontAttributes.hasValue(variationIndex)) {
                        variationIndex = R.styleable.FontFamilyFont_android_fontVariationSettings;
                    }
                    String variationSettings = fontAttributes.getString(variationIndex);
                    int ttcIndex = fontAttributes.getInt(ttcIndexIndex, 0);
                    int fontIndex = R.styleable.FontFamilyFont_font;
                    if (!fontAttributes.hasValue(fontIndex)) {
                        fontIndex = R.styleable.FontFamilyFont_android_font;
                    }
                    int fontResId = fontAttributes.getResourceId(fontIndex, 0);
                    // Both the resource id and the raw string of the font attribute are kept, with
                    // id 0 when it is not a resource reference.
                    String fontName = fontAttributes.getString(fontIndex);
                    fontAttributes.recycle();
                    while (parser.next() != 3) {
                        skipSubtree(parser);
                    }
                    fonts.add(new FontFileEntry(weight, ttcIndex, fontResId, fontName, variationSettings, italic));
                    continue;
                }
                skipSubtree(parser);
            }
            // A family with no font children yields null rather than an empty family.
            if (fonts.isEmpty()) {
                return null;
            }
            return new FontFileFamily((FontFileEntry[]) fonts.toArray(new FontFileEntry[0]));
        }
        skipSubtree(parser);
        return null;
    }

    /**
     * Returns a list of certificate sets, each a list of decoded byte arrays; resource id 0 or an
     * empty array gives an empty list.
     */
    public static List loadCertificates(Resources resources, int i) {
        if (i == 0) {
            return Collections.EMPTY_LIST;
        }
        TypedArray certArray = resources.obtainTypedArray(i);
        try {
            if (certArray.length() == 0) {
                return Collections.EMPTY_LIST;
            }
            ArrayList certificates = new ArrayList<>();
            // Type 1 is a reference: each entry points to its own string array of certificates
            if (certArray.getType(0) == 1) {
                for (int index = 0; index < certArray.length(); index++) {
                    int resourceId = certArray.getResourceId(index, 0);
                    // Referenced entries with id 0 are skipped, so the result may hold fewer sets
                    // than the array length.
                    if (resourceId != 0) {
                        ArrayList certSet = new ArrayList<>();
                        for (String str : resources.getStringArray(resourceId)) {
                            // Base64 flag 0 is DEFAULT decoding; malformed input throws
                            // IllegalArgumentException out of this method, after recycle runs in
                            // finally.
                            certSet.add(Base64.decode(str, 0));
                        }
                        certificates.add(certSet);
                    }
                }
            } else {
                // Otherwise the array itself is read as a single set of Base64 strings.
                ArrayList certSet = new ArrayList<>();
                for (String str : resources.getStringArray(i)) {
                    certSet.add(Base64.decode(str, 0));
                }
                certificates.add(certSet);
            }
            return certificates;
        } finally {
            certArray.recycle();
        }
    }

    /**
     * Consumes events up to and including the end tag that matches the current start tag, tracking
     * nesting depth; for example, at <a> in <a><b/></a>, b's start makes depth 2, its end 1, and
     * a's end 0, which stops. The parser must be on a start tag when called.
     */
    public static void skipSubtree(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        int i = 1;
        while (i > 0) {
            int next = xmlPullParser.next();
            if (next != 2) {
                if (next == 3) {
                    i--;
                }
            } else {
                i++;
            }
        }
    }
}
