/*
 * Builds the scan and discovery screen config: a list of categories, each holding items, decoded
 * from a bundled JSON asset and then given titles and descriptions in one language. load reads the
 * asset once and decodes it through lazySerializer's ConfigSerializer. That serializer hands the
 * "categories" array to Category.SERIALIZER, which hands each "items" array to Item.SERIALIZER.
 * load then calls localize and stores the result in the static instance field. localize parses a
 * translation JSON object into name-to-Translation pairs and rebuilds every category and item with
 * the matching texts. Each serializer reads and writes whole JsonElement trees through the shared
 * helpers string, integer, object and write, so they work only with the kotlinx Json format.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import qr.barcode.scanner.ScannerApp;

/**
 * Immutable value holder: localize returns a new CategoryConfig instead of changing this one, and
 * equals, hashCode and toString take all three instance fields into account.
 */
@Serializable
public final class CategoryConfig {

   // Built-in category translations keyed by language code, used when no language response is given.
   public static final Object translationsByLanguage;
   /**
    * Gives callers the config serializer; its serializer() returns the same cached
    * ConfigSerializer that load decodes with.
    */
   public static final CategoryConfigCompanion Companion = new CategoryConfigCompanion();
   /**
    * Language code list decoded from "i18n"; localize copies it unchanged into its result.
    */
   public final List<String> i18n;
   /**
    * Integer read from "identifyIndex"; it is 0 when that key is absent or not an integer, and
    * localize carries it over.
    */
   public final int identifyIndex;
   /**
    * Categories in asset order; localize keeps that order and only filters the items inside each
    * category.
    */
   public final List<Category> categories;
   /**
    * Cache written by load after localization; it stays null until the first load that does not
    * throw.
    */
   public static CategoryConfig instance;
   /**
    * Child serializers by property position: index 0 for the string list in "i18n" and index 2 for
    * the category list in "categories". Index 1 stays null because identifyIndex is read with
    * integer and needs no serializer.
    */
   public static final Lazy[] $childSerializers;
   /**
    * Built on the first getValue with Kotlin's default synchronized lazy mode, so concurrent first
    * calls share one ConfigSerializer.
    */
   public static final Lazy lazySerializer;

   static {
      // With PUBLICATION several threads may run a factory on first access, but only one result is
      // published; the factories have no side effects, so a duplicate build is simply discarded.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
      // Factory kind 2 yields the string-list serializer and kind 0 the category-list serializer;
      // the array slots must match the indexes ConfigSerializer reads, 0 for "i18n" and 2 for
      // "categories".
      $childSerializers = new Lazy[]{LazyKt.lazy(mode, new CategoryConfigSerializerFactory(2)), null, LazyKt.lazy(mode, new CategoryConfigSerializerFactory(0))};
      // Kind 1 builds the ConfigSerializer that load uses and that the companion's serializer()
      // returns.
      lazySerializer = LazyKt.lazy(new CategoryConfigSerializerFactory(1));
      // Each value is the text of a JSON object keyed by category id or item name, with a "title"
      // and, for most keys, a "desc". localize parses this text itself, so a value must stay valid
      // JSON in the shape Translation's serializer reads. The pair keys must equal what localize
      // derives from the locale, e.g. "ko" or "zh-TW".
      Pair[] pairs = new Pair[]{
         new Pair("en", "\n{\n  \"popular\": {\n    \"title\": \"Popular\"\n  },\n  \"explore\": {\n    \"title\": \"Explore\"\n  },\n  \"scan\": {\n    \"title\": \"Scan\"\n  },\n  \"plant\": {\n    \"title\": \"Plants\",\n    \"desc\": \"Identify any plant species\"\n  },\n  \"stone\": {\n    \"title\": \"Stone\",\n    \"desc\": \"Earth's hidden treasures\"\n  },\n  \"animal\": {\n    \"title\": \"Animal\",\n    \"desc\": \"Recognize animal species\"\n  },\n  \"translation\": {\n    \"title\": \"Translation\",\n    \"desc\": \"Your pocket translator\"\n  },\n  \"document\": {\n    \"title\": \"Image to Text\",\n    \"desc\": \"Your info extractor\"\n  },\n  \"qrcode\": {\n    \"title\": \"QR & barcode\",\n    \"desc\": \"This is a Qrcode\"\n  },\n  \"food\": {\n    \"title\": \"Food\",\n    \"desc\": \"Discover food information\"\n  },\n  \"landscape\": {\n    \"title\": \"Landscape\",\n    \"desc\": \"Nature's best views\"\n  },\n  \"landmark\": {\n    \"title\": \"Landmark\",\n    \"desc\": \"World wonders at a glance\"\n  },\n  \"art\": {\n    \"title\": \"Art\",\n    \"desc\": \"Art history in your pocket\"\n  },\n  \"coin\": {\n    \"title\": \"Coin\",\n    \"desc\": \"Currency stories decoded\"\n  },\n  \"vehicle\": {\n    \"title\": \"Vehicle\",\n    \"desc\": \"Every vehicle identified\"\n  },\n  \"homework\": {\n    \"title\": \"Homework\",\n    \"desc\": \"24/7 homework helper\"\n  }\n}\n"),
         new Pair("zh", "\n{\n  \"popular\": {\n    \"title\": \"\u70ed\u95e8\"\n  },\n  \"explore\": {\n    \"title\": \"\u63a2\u7d22\"\n  },\n  \"scan\": {\n    \"title\": \"\u626b\u63cf\"\n  },\n  \"plant\": {\n    \"title\": \"\u690d\u7269\",\n    \"desc\": \"\u8bc6\u522b\u4efb\u4f55\u690d\u7269\u79cd\u7c7b\"\n  },\n  \"stone\": {\n    \"title\": \"\u77f3\u5934\",\n    \"desc\": \"\u5730\u7403\u7684\u9690\u85cf\u73cd\u5b9d\"\n  },\n  \"animal\": {\n    \"title\": \"\u52a8\u7269\",\n    \"desc\": \"\u8bc6\u522b\u52a8\u7269\u79cd\u7c7b\"\n  },\n  \"translation\": {\n    \"title\": \"\u7ffb\u8bd1\",\n    \"desc\": \"\u4f60\u7684\u53e3\u888b\u7ffb\u8bd1\u5b98\"\n  },\n  \"document\": {\n    \"title\": \"\u56fe\u7247\u8f6c\u6587\u5b57\",\n    \"desc\": \"\u4f60\u7684\u4fe1\u606f\u63d0\u53d6\u5668\"\n  },\n  \"qrcode\": {\n    \"title\": \"\u4e8c\u7ef4\u7801\u4e0e\u6761\u7801\",\n    \"desc\": \"\u8fd9\u662f\u4e00\u4e2a\u4e8c\u7ef4\u7801\"\n  },\n  \"food\": {\n    \"title\": \"\u98df\u7269\",\n    \"desc\": \"\u53d1\u73b0\u98df\u7269\u4fe1\u606f\"\n  },\n  \"landscape\": {\n    \"title\": \"\u98ce\u666f\",\n    \"desc\": \"\u6700\u4f73\u81ea\u7136\u666f\u89c2\"\n  },\n  \"landmark\": {\n    \"title\": \"\u5730\u6807\",\n    \"desc\": \"\u4e00\u76ee\u4e86\u7136\u7684\u4e16\u754c\u5947\u89c2\"\n  },\n  \"art\": {\n    \"title\": \"\u827a\u672f\",\n    \"desc\": \"\u53e3\u888b\u4e2d\u7684\u827a\u672f\u53f2\"\n  },\n  \"coin\": {\n    \"title\": \"\u786c\u5e01\",\n    \"desc\": \"\u8d27\u5e01\u6545\u4e8b\u89e3\u7801\"\n  },\n  \"vehicle\": {\n    \"title\": \"\u8f66\u8f86\",\n    \"desc\": \"\u6bcf\u8f86\u8f66\u5df2\u8bc6\u522b\"\n  },\n  \"homework\": {\n    \"title\": \"\u4f5c\u4e1a\",\n    \"desc\": \"24/7 \u4f5c\u4e1a\u52a9\u624b\"\n  }\n}\n"),
         new Pair("zh-TW", "\n{\n  \"popular\": {\n    \"title\": \"\u71b1\u9580\"\n  },\n  \"explore\": {\n    \"title\": \"\u63a2\u7d22\"\n  },\n  \"scan\": {\n    \"title\": \"\u6383\u63cf\"\n  },\n  \"plant\": {\n    \"title\": \"\u690d\u7269\",\n    \"desc\": \"\u8b58\u5225\u4efb\u4f55\u690d\u7269\u7a2e\u985e\"\n  },\n  \"stone\": {\n    \"title\": \"\u77f3\u982d\",\n    \"desc\": \"\u5730\u7403\u7684\u96b1\u85cf\u73cd\u5bf6\"\n  },\n  \"animal\": {\n    \"title\": \"\u52d5\u7269\",\n    \"desc\": \"\u8b58\u5225\u52d5\u7269\u7a2e\u985e\"\n  },\n  \"translation\": {\n    \"title\": \"\u7ffb\u8b6f\",\n    \"desc\": \"\u4f60\u7684\u53e3\u888b\u7ffb\u8b6f\u5b98\"\n  },\n  \"document\": {\n    \"title\": \"\u5716\u7247\u8f49\u6587\u5b57\",\n    \"desc\": \"\u4f60\u7684\u4fe1\u606f\u63d0\u53d6\u5668\"\n  },\n  \"qrcode\": {\n    \"title\": \"\u4e8c\u7dad\u78bc\u8207\u689d\u78bc\",\n    \"desc\": \"\u9019\u662f\u4e00\u500b\u4e8c\u7dad\u78bc\"\n  },\n  \"food\": {\n    \"title\": \"\u98df\u7269\",\n    \"desc\": \"\u767c\u73fe\u98df\u7269\u4fe1\u606f\"\n  },\n  \"landscape\": {\n    \"title\": \"\u98a8\u666f\",\n    \"desc\": \"\u6700\u4f73\u81ea\u7136\u666f\u89c0\"\n  },\n  \"landmark\": {\n    \"title\": \"\u5730\u6a19\",\n    \"desc\": \"\u4e00\u76ee\u4e86\u7136\u7684\u4e16\u754c\u5947\u8e5f\"\n  },\n  \"art\": {\n    \"title\": \"\u85dd\u8853\",\n    \"desc\": \"\u53e3\u888b\u4e2d\u7684\u85dd\u8853\u53f2\"\n  },\n  \"coin\": {\n    \"title\": \"\u786c\u5e63\",\n    \"desc\": \"\u8ca8\u5e63\u6545\u4e8b\u89e3\u78bc\"\n  },\n  \"vehicle\": {\n    \"title\": \"\u8eca\u8f1b\",\n    \"desc\": \"\u6bcf\u8f1b\u8eca\u5df2\u8b58\u5225\"\n  },\n  \"homework\": {\n    \"title\": \"\u4f5c\u696d\",\n    \"desc\": \"24/7 \u4f5c\u696d\u52a9\u624b\"\n  }\n}\n"),
         new Pair("ja", "\n{\n  \"popular\": {\n    \"title\": \"\u4eba\u6c17\"\n  },\n  \"explore\": {\n    \"title\": \"\u63a2\u7d22\"\n  },\n  \"scan\": {\n    \"title\": \"\u30b9\u30ad\u30e3\u30f3\"\n  },\n  \"plant\": {\n    \"title\": \"\u690d\u7269\",\n    \"desc\": \"\u3042\u3089\u3086\u308b\u690d\u7269\u7a2e\u3092\u8b58\u5225\"\n  },\n  \"stone\": {\n    \"title\": \"\u77f3\",\n    \"desc\": \"\u5730\u7403\u306e\u96a0\u3055\u308c\u305f\u5b9d\u7269\"\n  },\n  \"animal\": {\n    \"title\": \"\u52d5\u7269\",\n    \"desc\": \"\u52d5\u7269\u7a2e\u3092\u8a8d\u8b58\"\n  },\n  \"translation\": {\n    \"title\": \"\u7ffb\u8a33\",\n    \"desc\": \"\u30dd\u30b1\u30c3\u30c8\u901a\u8a33\u8005\"\n  },\n  \"document\": {\n    \"title\": \"\u753b\u50cf\u304b\u3089\u30c6\u30ad\u30b9\u30c8\",\n    \"desc\": \"\u60c5\u5831\u62bd\u51fa\u30c4\u30fc\u30eb\"\n  },\n  \"qrcode\": {\n    \"title\": \"QR\uff06\u30d0\u30fc\u30b3\u30fc\u30c9\",\n    \"desc\": \"\u3053\u308c\u306fQR\u30b3\u30fc\u30c9\u3067\u3059\"\n  },\n  \"food\": {\n    \"title\": \"\u98df\u3079\u7269\",\n    \"desc\": \"\u98df\u54c1\u60c5\u5831\u3092\u767a\u898b\"\n  },\n  \"landscape\": {\n    \"title\": \"\u98a8\u666f\",\n    \"desc\": \"\u81ea\u7136\u306e\u6700\u9ad8\u306e\u666f\u8272\"\n  },\n  \"landmark\": {\n    \"title\": \"\u30e9\u30f3\u30c9\u30de\u30fc\u30af\",\n    \"desc\": \"\u4e00\u76ee\u3067\u4e16\u754c\u306e\u4e0d\u601d\u8b70\"\n  },\n  \"art\": {\n    \"title\": \"\u30a2\u30fc\u30c8\",\n    \"desc\": \"\u30dd\u30b1\u30c3\u30c8\u306e\u4e2d\u306e\u7f8e\u8853\u53f2\"\n  },\n  \"coin\": {\n    \"title\": \"\u30b3\u30a4\u30f3\",\n    \"desc\": \"\u901a\u8ca8\u306e\u7269\u8a9e\u3092\u89e3\u8aad\"\n  },\n  \"vehicle\": {\n    \"title\": \"\u4e57\u308a\u7269\",\n    \"desc\": \"\u3059\u3079\u3066\u306e\u8eca\u4e21\u3092\u8b58\u5225\"\n  },\n  \"homework\": {\n    \"title\": \"\u5bbf\u984c\",\n    \"desc\": \"24/7 \u5bbf\u984c\u30d8\u30eb\u30d1\u30fc\"\n  }\n}\n"),
         new Pair("ko", "\n{\n  \"popular\": {\n    \"title\": \"\uc778\uae30\"\n  },\n  \"explore\": {\n    \"title\": \"\ud0d0\uc0c9\"\n  },\n  \"scan\": {\n    \"title\": \"\uc2a4\uce94\"\n  },\n  \"plant\": {\n    \"title\": \"\uc2dd\ubb3c\",\n    \"desc\": \"\ubaa8\ub4e0 \uc2dd\ubb3c \uc885 \uc2dd\ubcc4\"\n  },\n  \"stone\": {\n    \"title\": \"\ub3cc\",\n    \"desc\": \"\uc9c0\uad6c\uc758 \uc228\uaca8\uc9c4 \ubcf4\ubb3c\"\n  },\n  \"animal\": {\n    \"title\": \"\ub3d9\ubb3c\",\n    \"desc\": \"\ub3d9\ubb3c \uc885 \uc778\uc2dd\"\n  },\n  \"translation\": {\n    \"title\": \"\ubc88\uc5ed\",\n    \"desc\": \"\ub2f9\uc2e0\uc758 \uc8fc\uba38\ub2c8 \ubc88\uc5ed\uae30\"\n  },\n  \"document\": {\n    \"title\": \"\uc774\ubbf8\uc9c0\uc5d0\uc11c \ud14d\uc2a4\ud2b8\",\n    \"desc\": \"\ub2f9\uc2e0\uc758 \uc815\ubcf4 \ucd94\ucd9c\uae30\"\n  },\n  \"qrcode\": {\n    \"title\": \"QR & \ubc14\ucf54\ub4dc\",\n    \"desc\": \"\uc774\uac83\uc740 QR \ucf54\ub4dc\uc785\ub2c8\ub2e4\"\n  },\n  \"food\": {\n    \"title\": \"\uc74c\uc2dd\",\n    \"desc\": \"\uc74c\uc2dd \uc815\ubcf4 \ubc1c\uacac\"\n  },\n  \"landscape\": {\n    \"title\": \"\ud48d\uacbd\",\n    \"desc\": \"\uc790\uc5f0\uc758 \ucd5c\uace0\uc758 \ubdf0\"\n  },\n  \"landmark\": {\n    \"title\": \"\ub79c\ub4dc\ub9c8\ud06c\",\n    \"desc\": \"\ud55c\ub208\uc5d0 \ubcf4\ub294 \uc138\uacc4 \uacbd\uc774\"\n  },\n  \"art\": {\n    \"title\": \"\uc608\uc220\",\n    \"desc\": \"\uc190\uc548\uc758 \uc608\uc220\uc0ac\"\n  },\n  \"coin\": {\n    \"title\": \"\ub3d9\uc804\",\n    \"desc\": \"\ud1b5\ud654 \uc774\uc57c\uae30 \ud574\ub3c5\"\n  },\n  \"vehicle\": {\n    \"title\": \"\ucc28\ub7c9\",\n    \"desc\": \"\ubaa8\ub4e0 \ucc28\ub7c9 \uc2dd\ubcc4\ub428\"\n  },\n  \"homework\": {\n    \"title\": \"\uc219\uc81c\",\n    \"desc\": \"24/7 \uc219\uc81c \ub3c4\uc6b0\ubbf8\"\n  }\n}\n"),
         new Pair("fr", "\n{\n  \"popular\": {\n    \"title\": \"Populaire\"\n  },\n  \"explore\": {\n    \"title\": \"Explorer\"\n  },\n  \"scan\": {\n    \"title\": \"Scanner\"\n  },\n  \"plant\": {\n    \"title\": \"Plantes\",\n    \"desc\": \"Identifiez toute esp\u00e8ce de plante\"\n  },\n  \"stone\": {\n    \"title\": \"Pierre\",\n    \"desc\": \"Tr\u00e9sors cach\u00e9s de la Terre\"\n  },\n  \"animal\": {\n    \"title\": \"Animal\",\n    \"desc\": \"Reconna\u00eetre les esp\u00e8ces animales\"\n  },\n  \"translation\": {\n    \"title\": \"Traduction\",\n    \"desc\": \"Votre traducteur de poche\"\n  },\n  \"document\": {\n    \"title\": \"Document\",\n    \"desc\": \"Votre extracteur d'informations\"\n  },\n  \"qrcode\": {\n    \"title\": \"QR & code-barres\",\n    \"desc\": \"Ceci est un code QR\"\n  },\n  \"food\": {\n    \"title\": \"Nourriture\",\n    \"desc\": \"D\u00e9couvrez des informations sur les aliments\"\n  },\n  \"landscape\": {\n    \"title\": \"Paysage\",\n    \"desc\": \"Les meilleures vues de la nature\"\n  },\n  \"landmark\": {\n    \"title\": \"Monument\",\n    \"desc\": \"Merveilles du monde d'un coup d'\u0153il\"\n  },\n  \"art\": {\n    \"title\": \"Art\",\n    \"desc\": \"Histoire de l'art dans votre poche\"\n  },\n  \"vehicle\": {\n    \"title\": \"V\u00e9hicule\",\n    \"desc\": \"Chaque v\u00e9hicule identifi\u00e9\"\n  },\n  \"coin\": {\n    \"title\": \"Pi\u00e8ce\",\n    \"desc\": \"Histoires de devises d\u00e9chiffr\u00e9es\"\n  },\n  \"homework\": {\n    \"title\": \"Devoirs\",\n    \"desc\": \"Assistant de devoirs 24/7\"\n  }\n}\n"),
         new Pair("de", "\n{\n  \"popular\": {\n    \"title\": \"Beliebt\"\n  },\n  \"explore\": {\n    \"title\": \"Entdecken\"\n  },\n  \"scan\": {\n    \"title\": \"Scannen\"\n  },\n  \"plant\": {\n    \"title\": \"Pflanzen\",\n    \"desc\": \"Identifizieren Sie jede Pflanzenart\"\n  },\n  \"stone\": {\n    \"title\": \"Stein\",\n    \"desc\": \"Verborgene Sch\u00e4tze der Erde\"\n  },\n  \"animal\": {\n    \"title\": \"Tier\",\n    \"desc\": \"Erkennen Sie Tierarten\"\n  },\n  \"translation\": {\n    \"title\": \"\u00dcbersetzung\",\n    \"desc\": \"Ihr Taschen\u00fcbersetzer\"\n  },\n  \"document\": {\n    \"title\": \"Bild zu Text\",\n    \"desc\": \"Ihr Info-Extraktor\"\n  },\n  \"qrcode\": {\n    \"title\": \"QR & Barcode\",\n    \"desc\": \"Dies ist ein QR-Code\"\n  },\n  \"food\": {\n    \"title\": \"Essen\",\n    \"desc\": \"Entdecken Sie Lebensmittelinformationen\"\n  },\n  \"landscape\": {\n    \"title\": \"Landschaft\",\n    \"desc\": \"Die besten Aussichten der Natur\"\n  },\n  \"landmark\": {\n    \"title\": \"Wahrzeichen\",\n    \"desc\": \"Weltwunder auf einen Blick\"\n  },\n  \"art\": {\n    \"title\": \"Kunst\",\n    \"desc\": \"Kunstgeschichte in Ihrer Tasche\"\n  },\n  \"vehicle\": {\n    \"title\": \"Fahrzeug\",\n    \"desc\": \"Jedes Fahrzeug identifiziert\"\n  },\n  \"coin\": {\n    \"title\": \"M\u00fcnze\",\n    \"desc\": \"W\u00e4hrungsgeschichten entschl\u00fcsselt\"\n  },\n  \"homework\": {\n    \"title\": \"Hausaufgaben\",\n    \"desc\": \"24/7 Hausaufgabenhelfer\"\n  }\n}\n"),
         new Pair("es", "\n{\n  \"popular\": {\n    \"title\": \"Popular\"\n  },\n  \"explore\": {\n    \"title\": \"Explorar\"\n  },\n  \"scan\": {\n    \"title\": \"Escanear\"\n  },\n  \"plant\": {\n    \"title\": \"Plantas\",\n    \"desc\": \"Identifique cualquier especie de planta\"\n  },\n  \"stone\": {\n    \"title\": \"Piedra\",\n    \"desc\": \"Tesoros ocultos de la Tierra\"\n  },\n  \"animal\": {\n    \"title\": \"Animal\",\n    \"desc\": \"Reconocer especies animales\"\n  },\n  \"translation\": {\n    \"title\": \"Traducci\u00f3n\",\n    \"desc\": \"Tu traductor de bolsillo\"\n  },\n  \"document\": {\n    \"title\": \"Imagen a texto\",\n    \"desc\": \"Tu extractor de informaci\u00f3n\"\n  },\n  \"qrcode\": {\n    \"title\": \"QR y c\u00f3digo de barras\",\n    \"desc\": \"Esto es un c\u00f3digo QR\"\n  },\n  \"food\": {\n    \"title\": \"Comida\",\n    \"desc\": \"Descubra informaci\u00f3n sobre alimentos\"\n  },\n  \"landscape\": {\n    \"title\": \"Paisaje\",\n    \"desc\": \"Las mejores vistas de la naturaleza\"\n  },\n  \"landmark\": {\n    \"title\": \"Monumento\",\n    \"desc\": \"Maravillas del mundo de un vistazo\"\n  },\n  \"art\": {\n    \"title\": \"Arte\",\n    \"desc\": \"Historia del arte en tu bolsillo\"\n  },\n  \"vehicle\": {\n    \"title\": \"Veh\u00edculo\",\n    \"desc\": \"Cada veh\u00edculo identificado\"\n  },\n  \"coin\": {\n    \"title\": \"Moneda\",\n    \"desc\": \"Historias de monedas desveladas\"\n  },\n  \"homework\": {\n    \"title\": \"Tareas\",\n    \"desc\": \"Asistente de tareas 24/7\"\n  }\n}\n"),
         new Pair("pt", "\n{\n  \"popular\": {\n    \"title\": \"Popular\"\n  },\n  \"explore\": {\n    \"title\": \"Explorar\"\n  },\n  \"scan\": {\n    \"title\": \"Escanear\"\n  },\n  \"plant\": {\n    \"title\": \"Plantas\",\n    \"desc\": \"Identifique qualquer esp\u00e9cie de planta\"\n  },\n  \"stone\": {\n    \"title\": \"Pedra\",\n    \"desc\": \"Tesouros escondidos da Terra\"\n  },\n  \"animal\": {\n    \"title\": \"Animal\",\n    \"desc\": \"Reconhecer esp\u00e9cies animais\"\n  },\n  \"translation\": {\n    \"title\": \"Tradu\u00e7\u00e3o\",\n    \"desc\": \"Seu tradutor de bolso\"\n  },\n  \"document\": {\n    \"title\": \"Imagem para Texto\",\n    \"desc\": \"Seu extrator de informa\u00e7\u00f5es\"\n  },\n  \"qrcode\": {\n    \"title\": \"QR e c\u00f3digo de barras\",\n    \"desc\": \"Este \u00e9 um c\u00f3digo QR\"\n  },\n  \"food\": {\n    \"title\": \"Comida\",\n    \"desc\": \"Descubra informa\u00e7\u00f5es sobre alimentos\"\n  },\n  \"landscape\": {\n    \"title\": \"Paisagem\",\n    \"desc\": \"As melhores vistas da natureza\"\n  },\n  \"landmark\": {\n    \"title\": \"Marco\",\n    \"desc\": \"Maravilhas do mundo em um relance\"\n  },\n  \"art\": {\n    \"title\": \"Arte\",\n    \"desc\": \"Hist\u00f3ria da arte no seu bolso\"\n  },\n  \"vehicle\": {\n    \"title\": \"Ve\u00edculo\",\n    \"desc\": \"Cada ve\u00edculo identificado\"\n  },\n  \"coin\": {\n    \"title\": \"Moeda\",\n    \"desc\": \"Hist\u00f3rias de moedas decifradas\"\n  },\n  \"homework\": {\n    \"title\": \"Tarefas\",\n    \"desc\": \"Assistente de tarefas 24/7\"\n  }\n}\n"),
         new Pair("ru", "\n{\n  \"popular\": {\n    \"title\": \"\u041f\u043e\u043f\u0443\u043b\u044f\u0440\u043d\u043e\u0435\"\n  },\n  \"explore\": {\n    \"title\": \"\u0418\u0441\u0441\u043b\u0435\u0434\u043e\u0432\u0430\u0442\u044c\"\n  },\n  \"scan\": {\n    \"title\": \"\u0421\u043a\u0430\u043d\u0438\u0440\u043e\u0432\u0430\u0442\u044c\"\n  },\n  \"plant\": {\n    \"title\": \"\u0420\u0430\u0441\u0442\u0435\u043d\u0438\u044f\",\n    \"desc\": \"\u041e\u043f\u0440\u0435\u0434\u0435\u043b\u0438\u0442\u0435 \u043b\u044e\u0431\u043e\u0439 \u0432\u0438\u0434 \u0440\u0430\u0441\u0442\u0435\u043d\u0438\u0439\"\n  },\n  \"stone\": {\n    \"title\": \"\u041a\u0430\u043c\u0435\u043d\u044c\",\n    \"desc\": \"\u0421\u043a\u0440\u044b\u0442\u044b\u0435 \u0441\u043e\u043a\u0440\u043e\u0432\u0438\u0449\u0430 \u0417\u0435\u043c\u043b\u0438\"\n  },\n  \"animal\": {\n    \"title\": \"\u0416\u0438\u0432\u043e\u0442\u043d\u043e\u0435\",\n    \"desc\": \"\u0420\u0430\u0441\u043f\u043e\u0437\u043d\u0430\u0432\u0430\u043d\u0438\u0435 \u0432\u0438\u0434\u043e\u0432 \u0436\u0438\u0432\u043e\u0442\u043d\u044b\u0445\"\n  },\n  \"translation\": {\n    \"title\": \"\u041f\u0435\u0440\u0435\u0432\u043e\u0434\",\n    \"desc\": \"\u0412\u0430\u0448 \u043a\u0430\u0440\u043c\u0430\u043d\u043d\u044b\u0439 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0447\u0438\u043a\"\n  },\n  \"document\": {\n    \"title\": \"\u0418\u0437\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u0435 \u0432 \u0442\u0435\u043a\u0441\u0442\",\n    \"desc\": \"\u0412\u0430\u0448 \u044d\u043a\u0441\u0442\u0440\u0430\u043a\u0442\u043e\u0440 \u0438\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u0438\"\n  },\n  \"qrcode\": {\n    \"title\": \"QR & \u0448\u0442\u0440\u0438\u0445-\u043a\u043e\u0434\",\n    \"desc\": \"\u042d\u0442\u043e QR-\u043a\u043e\u0434\"\n  },\n  \"food\": {\n    \"title\": \"\u0415\u0434\u0430\",\n    \"desc\": \"\u0423\u0437\u043d\u0430\u0439\u0442\u0435 \u0438\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u044e \u043e \u0435\u0434\u0435\"\n  },\n  \"landscape\": {\n    \"title\": \"\u041f\u0435\u0439\u0437\u0430\u0436\",\n    \"desc\": \"\u041b\u0443\u0447\u0448\u0438\u0435 \u0432\u0438\u0434\u044b \u043f\u0440\u0438\u0440\u043e\u0434\u044b\"\n  },\n  \"landmark\": {\n    \"title\": \"\u0414\u043e\u0441\u0442\u043e\u043f\u0440\u0438\u043c\u0435\u0447\u0430\u0442\u0435\u043b\u044c\u043d\u043e\u0441\u0442\u044c\",\n    \"desc\": \"\u0427\u0443\u0434\u0435\u0441\u0430 \u043c\u0438\u0440\u0430 \u0441 \u043f\u0435\u0440\u0432\u043e\u0433\u043e \u0432\u0437\u0433\u043b\u044f\u0434\u0430\"\n  },\n  \"art\": {\n    \"title\": \"\u0418\u0441\u043a\u0443\u0441\u0441\u0442\u0432\u043e\",\n    \"desc\": \"\u0418\u0441\u0442\u043e\u0440\u0438\u044f \u0438\u0441\u043a\u0443\u0441\u0441\u0442\u0432\u0430 \u0432 \u0432\u0430\u0448\u0435\u043c \u043a\u0430\u0440\u043c\u0430\u043d\u0435\"\n  },\n  \"vehicle\": {\n    \"title\": \"\u0422\u0440\u0430\u043d\u0441\u043f\u043e\u0440\u0442\",\n    \"desc\": \"\u041a\u0430\u0436\u0434\u043e\u0435 \u0442\u0440\u0430\u043d\u0441\u043f\u043e\u0440\u0442\u043d\u043e\u0435 \u0441\u0440\u0435\u0434\u0441\u0442\u0432\u043e \u0438\u0434\u0435\u043d\u0442\u0438\u0444\u0438\u0446\u0438\u0440\u043e\u0432\u0430\u043d\u043e\"\n  },\n  \"coin\": {\n    \"title\": \"\u041c\u043e\u043d\u0435\u0442\u0430\",\n    \"desc\": \"\u0418\u0441\u0442\u043e\u0440\u0438\u0438 \u0432\u0430\u043b\u044e\u0442 \u0440\u0430\u0441\u0448\u0438\u0444\u0440\u043e\u0432\u0430\u043d\u044b\"\n  },\n  \"homework\": {\n    \"title\": \"\u0414\u043e\u043c\u0430\u0448\u043d\u0435\u0435 \u0437\u0430\u0434\u0430\u043d\u0438\u0435\",\n    \"desc\": \"\u041f\u043e\u043c\u043e\u0449\u043d\u0438\u043a \u0441 \u0434\u043e\u043c\u0430\u0448\u043d\u0438\u043c \u0437\u0430\u0434\u0430\u043d\u0438\u0435\u043c 24/7\"\n  }\n}\n"),
         new Pair("ar", "\n{\n  \"popular\": {\n    \"title\": \"\u0634\u0627\u0626\u0639\"\n  },\n  \"explore\": {\n    \"title\": \"\u0627\u0633\u062a\u0643\u0634\u0627\u0641\"\n  },\n  \"scan\": {\n    \"title\": \"\u0645\u0633\u062d\"\n  },\n  \"plant\": {\n    \"title\": \"\u0627\u0644\u0646\u0628\u0627\u062a\u0627\u062a\",\n    \"desc\": \"\u062a\u062d\u062f\u064a\u062f \u0623\u064a \u0646\u0648\u0639 \u0645\u0646 \u0627\u0644\u0646\u0628\u0627\u062a\u0627\u062a\"\n  },\n  \"stone\": {\n    \"title\": \"\u0627\u0644\u062d\u062c\u0631\",\n    \"desc\": \"\u0643\u0646\u0648\u0632 \u0627\u0644\u0623\u0631\u0636 \u0627\u0644\u0645\u062e\u0641\u064a\u0629\"\n  },\n  \"animal\": {\n    \"title\": \"\u0627\u0644\u062d\u064a\u0648\u0627\u0646\",\n    \"desc\": \"\u0627\u0644\u062a\u0639\u0631\u0641 \u0639\u0644\u0649 \u0623\u0646\u0648\u0627\u0639 \u0627\u0644\u062d\u064a\u0648\u0627\u0646\u0627\u062a\"\n  },\n  \"translation\": {\n    \"title\": \"\u0627\u0644\u062a\u0631\u062c\u0645\u0629\",\n    \"desc\": \"\u0645\u062a\u0631\u062c\u0645\u0643 \u0627\u0644\u062c\u064a\u0628\u064a\"\n  },\n  \"document\": {\n    \"title\": \"\u0627\u0644\u0648\u062b\u064a\u0642\u0629\",\n    \"desc\": \"\u0645\u0633\u062a\u062e\u0631\u062c \u0627\u0644\u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0627\u0644\u062e\u0627\u0635 \u0628\u0643\"\n  },\n  \"qrcode\": {\n    \"title\": \"QR & \u0627\u0644\u0628\u0627\u0631\u0643\u0648\u062f\",\n    \"desc\": \"\u0647\u0630\u0627 \u0647\u0648 \u0631\u0645\u0632 QR\"\n  },\n  \"food\": {\n    \"title\": \"\u0627\u0644\u0637\u0639\u0627\u0645\",\n    \"desc\": \"\u0627\u0643\u062a\u0634\u0641 \u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0627\u0644\u0637\u0639\u0627\u0645\"\n  },\n  \"landscape\": {\n    \"title\": \"\u0627\u0644\u0645\u0646\u0627\u0638\u0631 \u0627\u0644\u0637\u0628\u064a\u0639\u064a\u0629\",\n    \"desc\": \"\u0623\u0641\u0636\u0644 \u0645\u0646\u0627\u0638\u0631 \u0627\u0644\u0637\u0628\u064a\u0639\u0629\"\n  },\n  \"landmark\": {\n    \"title\": \"\u0627\u0644\u0645\u0639\u0644\u0645\",\n    \"desc\": \"\u0639\u062c\u0627\u0626\u0628 \u0627\u0644\u0639\u0627\u0644\u0645 \u0641\u064a \u0644\u0645\u062d\u0629\"\n  },\n  \"art\": {\n    \"title\": \"\u0627\u0644\u0641\u0646\",\n    \"desc\": \"\u062a\u0627\u0631\u064a\u062e \u0627\u0644\u0641\u0646 \u0641\u064a \u062c\u064a\u0628\u0643\"\n  },\n  \"vehicle\": {\n    \"title\": \"\u0627\u0644\u0645\u0631\u0643\u0628\u0629\",\n    \"desc\": \"\u062a\u062d\u062f\u064a\u062f \u0643\u0644 \u0645\u0631\u0643\u0628\u0629\"\n  },\n  \"coin\": {\n    \"title\": \"\u0627\u0644\u0639\u0645\u0644\u0629\",\n    \"desc\": \"\u0642\u0635\u0635 \u0627\u0644\u0639\u0645\u0644\u0627\u062a \u0627\u0644\u0645\u0641\u0643\u0643\u0629\"\n  },\n  \"homework\": {\n    \"title\": \"\u0627\u0644\u0648\u0627\u062c\u0628\u0627\u062a \u0627\u0644\u0645\u0646\u0632\u0644\u064a\u0629\",\n    \"desc\": \"\u0645\u0633\u0627\u0639\u062f \u0627\u0644\u0648\u0627\u062c\u0628\u0627\u062a \u0627\u0644\u0645\u0646\u0632\u0644\u064a\u0629 24/7\"\n  }\n}\n"),
         new Pair("in", "\n{\n  \"popular\": {\n    \"title\": \"Populer\"\n  },\n  \"explore\": {\n    \"title\": \"Jelajahi\"\n  },\n  \"scan\": {\n    \"title\": \"Pindai\"\n  },\n  \"plant\": {\n    \"title\": \"Tanaman\",\n    \"desc\": \"Identifikasi jenis tanaman apa pun\"\n  },\n  \"stone\": {\n    \"title\": \"Batu\",\n    \"desc\": \"Harta karun tersembunyi bumi\"\n  },\n  \"animal\": {\n    \"title\": \"Hewan\",\n    \"desc\": \"Kenali spesies hewan\"\n  },\n  \"translation\": {\n    \"title\": \"Terjemahan\",\n    \"desc\": \"Penerjemah saku Anda\"\n  },\n  \"document\": {\n    \"title\": \"Gambar ke Teks\",\n    \"desc\": \"Ekstraktor info Anda\"\n  },\n  \"qrcode\": {\n    \"title\": \"QR & barcode\",\n    \"desc\": \"Ini adalah kode QR\"\n  },\n  \"food\": {\n    \"title\": \"Makanan\",\n    \"desc\": \"Temukan informasi makanan\"\n  },\n  \"landscape\": {\n    \"title\": \"Pemandangan\",\n    \"desc\": \"Pemandangan alam terbaik\"\n  },\n  \"landmark\": {\n    \"title\": \"Landmark\",\n    \"desc\": \"Keajaiban dunia sekilas\"\n  },\n  \"art\": {\n    \"title\": \"Seni\",\n    \"desc\": \"Sejarah seni di saku Anda\"\n  },\n  \"vehicle\": {\n    \"title\": \"Kendaraan\",\n    \"desc\": \"Setiap kendaraan diidentifikasi\"\n  },\n  \"coin\": {\n    \"title\": \"Koin\",\n    \"desc\": \"Kisah mata uang diuraikan\"\n  },\n  \"homework\": {\n    \"title\": \"Pekerjaan Rumah\",\n    \"desc\": \"Asisten pekerjaan rumah 24/7\"\n  }\n}\n"),
         new Pair("it", "\n{\n  \"popular\": {\n    \"title\": \"Popolare\"\n  },\n  \"explore\": {\n    \"title\": \"Esplorare\"\n  },\n  \"scan\": {\n    \"title\": \"Scansione\"\n  },\n  \"plant\": {\n    \"title\": \"Piante\",\n    \"desc\": \"Identifica qualsiasi specie di pianta\"\n  },\n  \"stone\": {\n    \"title\": \"Pietra\",\n    \"desc\": \"Tesori nascosti della Terra\"\n  },\n  \"animal\": {\n    \"title\": \"Animale\",\n    \"desc\": \"Riconosci le specie animali\"\n  },\n  \"translation\": {\n    \"title\": \"Traduzione\",\n    \"desc\": \"Il tuo traduttore tascabile\"\n  },\n  \"document\": {\n    \"title\": \"Immagine in testo\",\n    \"desc\": \"Il tuo estrattore di informazioni\"\n  },\n  \"qrcode\": {\n    \"title\": \"QR & codice a barre\",\n    \"desc\": \"Questo \u00e8 un codice QR\"\n  },\n  \"food\": {\n    \"title\": \"Cibo\",\n    \"desc\": \"Scopri informazioni sul cibo\"\n  },\n  \"landscape\": {\n    \"title\": \"Paesaggio\",\n    \"desc\": \"Le migliori viste della natura\"\n  },\n  \"landmark\": {\n    \"title\": \"Punto di riferimento\",\n    \"desc\": \"Meraviglie del mondo a colpo d'occhio\"\n  },\n  \"art\": {\n    \"title\": \"Arte\",\n    \"desc\": \"Storia dell'arte in tasca\"\n  },\n  \"vehicle\": {\n    \"title\": \"Veicolo\",\n    \"desc\": \"Ogni veicolo identificato\"\n  },\n  \"coin\": {\n    \"title\": \"Moneta\",\n    \"desc\": \"Storie di valute decifrate\"\n  },\n  \"homework\": {\n    \"title\": \"Compiti\",\n    \"desc\": \"Assistente compiti 24/7\"\n  }\n}\n"),
         new Pair("ms", "\n{\n  \"popular\": {\n    \"title\": \"Popular\"\n  },\n  \"explore\": {\n    \"title\": \"Terokai\"\n  },\n  \"scan\": {\n    \"title\": \"Imbas\"\n  },\n  \"plant\": {\n    \"title\": \"Tumbuhan\",\n    \"desc\": \"Kenalpasti sebarang spesies tumbuhan\"\n  },\n  \"stone\": {\n    \"title\": \"Batu\",\n    \"desc\": \"Khazanah tersembunyi bumi\"\n  },\n  \"animal\": {\n    \"title\": \"Haiwan\",\n    \"desc\": \"Kenali spesies haiwan\"\n  },\n  \"translation\": {\n    \"title\": \"Terjemahan\",\n    \"desc\": \"Penterjemah poket anda\"\n  },\n  \"document\": {\n    \"title\": \"Dokumen\",\n    \"desc\": \"Pengekstrak maklumat anda\"\n  },\n  \"qrcode\": {\n    \"title\": \"QR & kod bar\",\n    \"desc\": \"Ini adalah kod QR\"\n  },\n  \"food\": {\n    \"title\": \"Makanan\",\n    \"desc\": \"Temui maklumat makanan\"\n  },\n  \"landscape\": {\n    \"title\": \"Landskap\",\n    \"desc\": \"Pemandangan terbaik alam\"\n  },\n  \"landmark\": {\n    \"title\": \"Mercu tanda\",\n    \"desc\": \"Keajaiban dunia secara ringkas\"\n  },\n  \"art\": {\n    \"title\": \"Seni\",\n    \"desc\": \"Sejarah seni di dalam poket anda\"\n  },\n  \"vehicle\": {\n    \"title\": \"Kenderaan\",\n    \"desc\": \"Setiap kenderaan dikenalpasti\"\n  },\n  \"coin\": {\n    \"title\": \"Syiling\",\n    \"desc\": \"Cerita mata wang terungkap\"\n  },\n  \"homework\": {\n    \"title\": \"Kerja Rumah\",\n    \"desc\": \"Pembantu kerja rumah 24/7\"\n  }\n}\n"),
         new Pair("th", "\n{\n  \"popular\": {\n    \"title\": \"\u0e22\u0e2d\u0e14\u0e19\u0e34\u0e22\u0e21\"\n  },\n  \"explore\": {\n    \"title\": \"\u0e2a\u0e33\u0e23\u0e27\u0e08\"\n  },\n  \"scan\": {\n    \"title\": \"\u0e2a\u0e41\u0e01\u0e19\"\n  },\n  \"plant\": {\n    \"title\": \"\u0e1e\u0e37\u0e0a\",\n    \"desc\": \"\u0e23\u0e30\u0e1a\u0e38\u0e0a\u0e19\u0e34\u0e14\u0e1e\u0e37\u0e0a\u0e43\u0e14\u0e46\"\n  },\n  \"stone\": {\n    \"title\": \"\u0e2b\u0e34\u0e19\",\n    \"desc\": \"\u0e02\u0e38\u0e21\u0e17\u0e23\u0e31\u0e1e\u0e22\u0e4c\u0e17\u0e35\u0e48\u0e0b\u0e48\u0e2d\u0e19\u0e2d\u0e22\u0e39\u0e48\u0e02\u0e2d\u0e07\u0e42\u0e25\u0e01\"\n  },\n  \"animal\": {\n    \"title\": \"\u0e2a\u0e31\u0e15\u0e27\u0e4c\",\n    \"desc\": \"\u0e08\u0e33\u0e41\u0e19\u0e01\u0e2a\u0e32\u0e22\u0e1e\u0e31\u0e19\u0e18\u0e38\u0e4c\u0e2a\u0e31\u0e15\u0e27\u0e4c\"\n  },\n  \"translation\": {\n    \"title\": \"\u0e01\u0e32\u0e23\u0e41\u0e1b\u0e25\",\n    \"desc\": \"\u0e19\u0e31\u0e01\u0e41\u0e1b\u0e25\u0e1e\u0e01\u0e1e\u0e32\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13\"\n  },\n  \"document\": {\n    \"title\": \"\u0e23\u0e39\u0e1b\u0e20\u0e32\u0e1e\u0e40\u0e1b\u0e47\u0e19\u0e02\u0e49\u0e2d\u0e04\u0e27\u0e32\u0e21\",\n    \"desc\": \"\u0e15\u0e31\u0e27\u0e41\u0e22\u0e01\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13\"\n  },\n  \"qrcode\": {\n    \"title\": \"QR & \u0e1a\u0e32\u0e23\u0e4c\u0e42\u0e04\u0e49\u0e14\",\n    \"desc\": \"\u0e19\u0e35\u0e48\u0e04\u0e37\u0e2d\u0e23\u0e2b\u0e31\u0e2a QR\"\n  },\n  \"food\": {\n    \"title\": \"\u0e2d\u0e32\u0e2b\u0e32\u0e23\",\n    \"desc\": \"\u0e04\u0e49\u0e19\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e2d\u0e32\u0e2b\u0e32\u0e23\"\n  },\n  \"landscape\": {\n    \"title\": \"\u0e20\u0e39\u0e21\u0e34\u0e17\u0e31\u0e28\u0e19\u0e4c\",\n    \"desc\": \"\u0e27\u0e34\u0e27\u0e18\u0e23\u0e23\u0e21\u0e0a\u0e32\u0e15\u0e34\u0e17\u0e35\u0e48\u0e14\u0e35\u0e17\u0e35\u0e48\u0e2a\u0e38\u0e14\"\n  },\n  \"landmark\": {\n    \"title\": \"\u0e08\u0e38\u0e14\u0e2a\u0e33\u0e04\u0e31\u0e0d\",\n    \"desc\": \"\u0e2a\u0e34\u0e48\u0e07\u0e21\u0e2b\u0e31\u0e28\u0e08\u0e23\u0e23\u0e22\u0e4c\u0e02\u0e2d\u0e07\u0e42\u0e25\u0e01\u0e43\u0e19\u0e1e\u0e23\u0e34\u0e1a\u0e15\u0e32\"\n  },\n  \"art\": {\n    \"title\": \"\u0e28\u0e34\u0e25\u0e1b\u0e30\",\n    \"desc\": \"\u0e1b\u0e23\u0e30\u0e27\u0e31\u0e15\u0e34\u0e28\u0e32\u0e2a\u0e15\u0e23\u0e4c\u0e28\u0e34\u0e25\u0e1b\u0e30\u0e43\u0e19\u0e01\u0e23\u0e30\u0e40\u0e1b\u0e4b\u0e32\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13\"\n  },\n  \"vehicle\": {\n    \"title\": \"\u0e22\u0e32\u0e19\u0e1e\u0e32\u0e2b\u0e19\u0e30\",\n    \"desc\": \"\u0e15\u0e23\u0e27\u0e08\u0e08\u0e31\u0e1a\u0e22\u0e32\u0e19\u0e1e\u0e32\u0e2b\u0e19\u0e30\u0e17\u0e38\u0e01\u0e0a\u0e19\u0e34\u0e14\"\n  },\n  \"coin\": {\n    \"title\": \"\u0e40\u0e2b\u0e23\u0e35\u0e22\u0e0d\",\n    \"desc\": \"\u0e40\u0e23\u0e37\u0e48\u0e2d\u0e07\u0e23\u0e32\u0e27\u0e2a\u0e01\u0e38\u0e25\u0e40\u0e07\u0e34\u0e19\u0e16\u0e2d\u0e14\u0e23\u0e2b\u0e31\u0e2a\"\n  },\n  \"homework\": {\n    \"title\": \"\u0e01\u0e32\u0e23\u0e1a\u0e49\u0e32\u0e19\",\n    \"desc\": \"\u0e1c\u0e39\u0e49\u0e0a\u0e48\u0e27\u0e22\u0e01\u0e32\u0e23\u0e1a\u0e49\u0e32\u0e19 24/7\"\n  }\n}\n"),
         new Pair("tr", "\n{\n  \"popular\": {\n    \"title\": \"Pop\u00fcler\"\n  },\n  \"explore\": {\n    \"title\": \"Ke\u015ffet\"\n  },\n  \"scan\": {\n    \"title\": \"Tara\"\n  },\n  \"plant\": {\n    \"title\": \"Bitkiler\",\n    \"desc\": \"Herhangi bir bitki t\u00fcr\u00fcn\u00fc tan\u0131mlay\u0131n\"\n  },\n  \"stone\": {\n    \"title\": \"Ta\u015f\",\n    \"desc\": \"D\u00fcnyan\u0131n gizli hazineleri\"\n  },\n  \"animal\": {\n    \"title\": \"Hayvan\",\n    \"desc\": \"Hayvan t\u00fcrlerini tan\u0131y\u0131n\"\n  },\n  \"translation\": {\n    \"title\": \"\u00c7eviri\",\n    \"desc\": \"Cep terc\u00fcman\u0131n\u0131z\"\n  },\n  \"document\": {\n    \"title\": \"G\u00f6r\u00fcnt\u00fcden Metne\",\n    \"desc\": \"Bilgi \u00e7\u0131kar\u0131c\u0131n\u0131z\"\n  },\n  \"qrcode\": {\n    \"title\": \"QR & barkod\",\n    \"desc\": \"Bu bir QR kodu\"\n  },\n  \"food\": {\n    \"title\": \"Yemek\",\n    \"desc\": \"Yemek bilgilerini ke\u015ffedin\"\n  },\n  \"landscape\": {\n    \"title\": \"Manzara\",\n    \"desc\": \"Do\u011fan\u0131n en iyi manzaralar\u0131\"\n  },\n  \"landmark\": {\n    \"title\": \"D\u00f6n\u00fcm noktas\u0131\",\n    \"desc\": \"D\u00fcnya harikalar\u0131 bir bak\u0131\u015fta\"\n  },\n  \"art\": {\n    \"title\": \"Sanat\",\n    \"desc\": \"Cepte sanat tarihi\"\n  },\n  \"vehicle\": {\n    \"title\": \"Ara\u00e7\",\n    \"desc\": \"Her ara\u00e7 tan\u0131mland\u0131\"\n  },\n  \"coin\": {\n    \"title\": \"Para\",\n    \"desc\": \"Para hikayeleri \u00e7\u00f6z\u00fcl\u00fcyor\"\n  },\n  \"homework\": {\n    \"title\": \"\u00d6dev\",\n    \"desc\": \"24/7 \u00f6dev asistan\u0131\"\n  }\n}\n"),
         new Pair("vi", "\n{\n  \"popular\": {\n    \"title\": \"Ph\u1ed5 bi\u1ebfn\"\n  },\n  \"explore\": {\n    \"title\": \"Kh\u00e1m ph\u00e1\"\n  },\n  \"scan\": {\n    \"title\": \"Qu\u00e9t\"\n  },\n  \"plant\": {\n    \"title\": \"Th\u1ef1c v\u1eadt\",\n    \"desc\": \"Nh\u1eadn di\u1ec7n b\u1ea5t k\u1ef3 lo\u00e0i th\u1ef1c v\u1eadt n\u00e0o\"\n  },\n  \"stone\": {\n    \"title\": \"\u0110\u00e1\",\n    \"desc\": \"Kho b\u00e1u \u1ea9n gi\u1ea5u c\u1ee7a Tr\u00e1i \u0111\u1ea5t\"\n  },\n  \"animal\": {\n    \"title\": \"\u0110\u1ed9ng v\u1eadt\",\n    \"desc\": \"Nh\u1eadn di\u1ec7n c\u00e1c lo\u00e0i \u0111\u1ed9ng v\u1eadt\"\n  },\n  \"translation\": {\n    \"title\": \"D\u1ecbch\",\n    \"desc\": \"Phi\u00ean d\u1ecbch vi\u00ean b\u1ecf t\u00fai c\u1ee7a b\u1ea1n\"\n  },\n  \"document\": {\n    \"title\": \"\u1ea2nh th\u00e0nh v\u0103n b\u1ea3n\",\n    \"desc\": \"Tr\u00edch xu\u1ea5t th\u00f4ng tin c\u1ee7a b\u1ea1n\"\n  },\n  \"qrcode\": {\n    \"title\": \"QR & m\u00e3 v\u1ea1ch\",\n    \"desc\": \"\u0110\u00e2y l\u00e0 m\u00e3 QR\"\n  },\n  \"food\": {\n    \"title\": \"Th\u1ee9c \u0103n\",\n    \"desc\": \"Kh\u00e1m ph\u00e1 th\u00f4ng tin th\u1ef1c ph\u1ea9m\"\n  },\n  \"landscape\": {\n    \"title\": \"Phong c\u1ea3nh\",\n    \"desc\": \"C\u1ea3nh \u0111\u1eb9p nh\u1ea5t c\u1ee7a thi\u00ean nhi\u00ean\"\n  },\n  \"landmark\": {\n    \"title\": \"C\u1ed9t m\u1ed1c\",\n    \"desc\": \"K\u1ef3 quan th\u1ebf gi\u1edbi trong nh\u00e1y m\u1eaft\"\n  },\n  \"art\": {\n    \"title\": \"Ngh\u1ec7 thu\u1eadt\",\n    \"desc\": \"L\u1ecbch s\u1eed ngh\u1ec7 thu\u1eadt trong t\u00fai c\u1ee7a b\u1ea1n\"\n  },\n  \"vehicle\": {\n    \"title\": \"Ph\u01b0\u01a1ng ti\u1ec7n\",\n    \"desc\": \"T\u1ea5t c\u1ea3 ph\u01b0\u01a1ng ti\u1ec7n \u0111\u01b0\u1ee3c x\u00e1c \u0111\u1ecbnh\"\n  },\n  \"coin\": {\n    \"title\": \"Ti\u1ec1n xu\",\n    \"desc\": \"C\u00e2u chuy\u1ec7n ti\u1ec1n t\u1ec7 \u0111\u01b0\u1ee3c gi\u1ea3i m\u00e3\"\n  },\n  \"homework\": {\n    \"title\": \"B\u00e0i t\u1eadp v\u1ec1 nh\u00e0\",\n    \"desc\": \"Tr\u1ee3 l\u00fd b\u00e0i t\u1eadp 24/7\"\n  }\n}\n"),
         new Pair("nl", "\n{\n  \"popular\": {\n    \"title\": \"Populair\"\n  },\n  \"explore\": {\n    \"title\": \"Ontdek\"\n  },\n  \"scan\": {\n    \"title\": \"Scan\"\n  },\n  \"plant\": {\n    \"title\": \"Planten\",\n    \"desc\": \"Herken elke plantensoort\"\n  },\n  \"stone\": {\n    \"title\": \"Steen\",\n    \"desc\": \"Verborgen schatten van de aarde\"\n  },\n  \"animal\": {\n    \"title\": \"Dieren\",\n    \"desc\": \"Herken diersoorten\"\n  },\n  \"translation\": {\n    \"title\": \"Vertalen\",\n    \"desc\": \"Je zakvertaler\"\n  },\n  \"document\": {\n    \"title\": \"Afbeelding naar Tekst\",\n    \"desc\": \"Extraheer informatie snel\"\n  },\n  \"qrcode\": {\n    \"title\": \"QR & Barcode\",\n    \"desc\": \"Scan QR-codes en barcodes\"\n  },\n  \"food\": {\n    \"title\": \"Voedsel\",\n    \"desc\": \"Ontdek voedingsinformatie\"\n  },\n  \"landscape\": {\n    \"title\": \"Landschap\",\n    \"desc\": \"De mooiste natuurgezichten\"\n  },\n  \"landmark\": {\n    \"title\": \"Bezienswaardigheid\",\n    \"desc\": \"Wereldwonderen in \u00e9\u00e9n oogopslag\"\n  },\n  \"art\": {\n    \"title\": \"Kunst\",\n    \"desc\": \"Kunstgeschiedenis in je zak\"\n  },\n  \"coin\": {\n    \"title\": \"Munt\",\n    \"desc\": \"Ontcijfer de geschiedenis van munten\"\n  },\n  \"vehicle\": {\n    \"title\": \"Voertuig\",\n    \"desc\": \"Herken elk voertuig\"\n  },\n  \"homework\": {\n    \"title\": \"Huiswerk\",\n    \"desc\": \"Altijd en overal huiswerkhulp\"\n  }\n}\n"),
         new Pair("sv", "\n{\n  \"popular\": {\n    \"title\": \"Popul\u00e4rt\"\n  },\n  \"explore\": {\n    \"title\": \"Utforska\"\n  },\n  \"scan\": {\n    \"title\": \"Skanna\"\n  },\n  \"plant\": {\n    \"title\": \"V\u00e4xter\",\n    \"desc\": \"Identifiera alla v\u00e4xtarter\"\n  },\n  \"stone\": {\n    \"title\": \"Sten\",\n    \"desc\": \"Jordens dolda skatter\"\n  },\n  \"animal\": {\n    \"title\": \"Djur\",\n    \"desc\": \"K\u00e4nn igen djurarter\"\n  },\n  \"translation\": {\n    \"title\": \"\u00d6vers\u00e4ttning\",\n    \"desc\": \"Din fick\u00f6vers\u00e4ttare\"\n  },\n  \"document\": {\n    \"title\": \"Bild till Text\",\n    \"desc\": \"Extrahera information enkelt\"\n  },\n  \"qrcode\": {\n    \"title\": \"QR & Streckkod\",\n    \"desc\": \"Skanna QR- och streckkoder\"\n  },\n  \"food\": {\n    \"title\": \"Mat\",\n    \"desc\": \"Uppt\u00e4ck information om mat\"\n  },\n  \"landscape\": {\n    \"title\": \"Landskap\",\n    \"desc\": \"Naturens b\u00e4sta vyer\"\n  },\n  \"landmark\": {\n    \"title\": \"Landm\u00e4rke\",\n    \"desc\": \"V\u00e4rldens underverk p\u00e5 en blick\"\n  },\n  \"art\": {\n    \"title\": \"Konst\",\n    \"desc\": \"Konsthistoria i fickan\"\n  },\n  \"coin\": {\n    \"title\": \"Mynt\",\n    \"desc\": \"Avkoda valuta-ber\u00e4ttelser\"\n  },\n  \"vehicle\": {\n    \"title\": \"Fordon\",\n    \"desc\": \"Identifiera alla fordon\"\n  },\n  \"homework\": {\n    \"title\": \"L\u00e4xor\",\n    \"desc\": \"Hj\u00e4lp med l\u00e4xor dygnet runt\"\n  }\n}\n")
      };
      // mapOf keeps the pair order; if a language key were repeated, only its last value would
      // survive.
      translationsByLanguage = MapsKt.mapOf(pairs);
   }

   // Deserialization constructor: each bit of seenFields tells whether the matching property was present.
   public CategoryConfig(int seenFields, int identifyIndex, List i18n, List categories) {
      // Bit 1 marks "i18n"; without it the list is empty even if a non-null argument is passed.
      // Example: seenFields 5 (binary 101) keeps i18n and categories and forces identifyIndex to
      // 0.
      this.i18n = (seenFields & 1) == 0 ? EmptyList.INSTANCE : i18n;
      // Bit 2 marks "identifyIndex"; an absent key leaves the field at 0 whatever integer was
      // passed.
      this.identifyIndex = (seenFields & 2) == 0 ? 0 : identifyIndex;
      // Bit 4 marks "categories". The bit for a field is 1 shifted left by that field's slot in
      // $childSerializers, so slot 0 is bit 1 and slot 2 is bit 4.
      this.categories = (seenFields & 4) == 0 ? EmptyList.INSTANCE : categories;
   }

   // Applies the translations to category and item titles; an empty response falls back to the built-in texts for the device language.
   public final CategoryConfig localize(String languageResponse) {
      // A non-empty argument is parsed directly as translation JSON and skips the built-in table.
      // It must be a JSON object whose values are objects, or the decoding below throws.
      if (languageResponse.length() == 0) {
         // The lookup key is the language code from the default locale. Traditional Chinese
         // (Taiwan region or Hant script) uses the "zh-TW" entry of the built-in table.
         Locale locale = Locale.getDefault();
         // getLanguage returns only the language code, so regional variants such as Brazilian and
         // European "pt" share one entry.
         languageResponse = locale.getLanguage();
         // Examples: language "zh" with country "CN" stays "zh"; "zh" with country "TW" becomes
         // "zh-TW"; "zh" with country "HK" becomes "zh-TW" only when the script is "Hant", since
         // getScript returns an empty string when no script is set.
         if ("zh".equals(languageResponse) && ("TW".equals(locale.getCountry()) || "Hant".equals(locale.getScript()))) {
            languageResponse = "zh-TW";
         }
         // A language without an entry, such as "pl", gets null here.
         String translation = (String)((Map)translationsByLanguage).get(languageResponse);
         // On a miss the inline English JSON is used instead, so languageResponse is never empty
         // when it reaches the parser below.
         languageResponse = (String)(translation == null ? "\n{\n  \"popular\": {\n    \"title\": \"Popular\"\n  },\n  \"explore\": {\n    \"title\": \"Explore\"\n  },\n  \"scan\": {\n    \"title\": \"Scan\"\n  },\n  \"plant\": {\n    \"title\": \"Plants\",\n    \"desc\": \"Identify any plant species\"\n  },\n  \"stone\": {\n    \"title\": \"Stone\",\n    \"desc\": \"Earth's hidden treasures\"\n  },\n  \"animal\": {\n    \"title\": \"Animal\",\n    \"desc\": \"Recognize animal species\"\n  },\n  \"translation\": {\n    \"title\": \"Translation\",\n    \"desc\": \"Your pocket translator\"\n  },\n  \"document\": {\n    \"title\": \"Image to Text\",\n    \"desc\": \"Your info extractor\"\n  },\n  \"qrcode\": {\n    \"title\": \"QR & barcode\",\n    \"desc\": \"This is a Qrcode\"\n  },\n  \"food\": {\n    \"title\": \"Food\",\n    \"desc\": \"Discover food information\"\n  },\n  \"landscape\": {\n    \"title\": \"Landscape\",\n    \"desc\": \"Nature's best views\"\n  },\n  \"landmark\": {\n    \"title\": \"Landmark\",\n    \"desc\": \"World wonders at a glance\"\n  },\n  \"art\": {\n    \"title\": \"Art\",\n    \"desc\": \"Art history in your pocket\"\n  },\n  \"coin\": {\n    \"title\": \"Coin\",\n    \"desc\": \"Currency stories decoded\"\n  },\n  \"vehicle\": {\n    \"title\": \"Vehicle\",\n    \"desc\": \"Every vehicle identified\"\n  },\n  \"homework\": {\n    \"title\": \"Homework\",\n    \"desc\": \"24/7 homework helper\"\n  }\n}\n" : translation);
      }

      // Decodes a map from name to Translation. The same map serves category ids and item names,
      // so a category and an item with the same key share one translation. A Translation field is
      // null when its "title" or "desc" is missing or JSON null.
      Map translations = (Map)Json.Default.decodeFromString(BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE), Translation.Companion.serializer()), languageResponse);
      Iterable categoryList = (Iterable)this.categories;
      // collectionSizeOrDefault returns the source size for a Collection and 10 otherwise; it only
      // presizes the ArrayList.
      Collection localizedCategories = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(categoryList, 10)));
      Iterator categoryIterator = categoryList.iterator();

      // One pass per category produces exactly one localized category, so the output list has the
      // same length and order as categories.
      while(categoryIterator.hasNext()) {
         Category category = (Category)categoryIterator.next();
         // Categories are looked up by category.id, while the items below are looked up by
         // item.name.
         Translation categoryTrans = (Translation)translations.get(category.id);
         String title;
         if (categoryTrans != null) {
            title = categoryTrans.title;
         } else {
            title = null;
         }

         // Falls back to the decoded title both when the id has no translation and when the
         // translation has no "title". Example: id "popular" with the English table gives
         // "Popular", while an id absent from the table keeps its asset title.
         if (title == null) {
            title = category.title;
         }

         // Keep banners and the items that have a translation.
         Iterable itemList = (Iterable)category.items;
         // The first pass filters and the second pass rebuilds; both keep the items' original
         // order.
         Collection visibleItems = (Collection)(new ArrayList());
         Iterator itemIterator = itemList.iterator();

         while(itemIterator.hasNext()) {
            Object element = itemIterator.next();
            Item item = (Item)element;
            String name = item.name;
            // Items whose name has no translation are dropped entirely rather than shown with
            // their asset text. Example with the English table: items "plant", "banner" and
            // "unknownName" leave "plant" and "banner", because "banner" passes even without a
            // translation entry.
            if (Intrinsics.areEqual(name, "banner") || translations.get(name) != null) {
               visibleItems.add(element);
            }
         }

         // Sized to the filtered count, since visibleItems is a Collection.
         Collection localizedItems = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable)visibleItems, 10)));
         itemIterator = visibleItems.iterator();

         // Every item admitted by the filter is added exactly once, either as the original object
         // or as a localized copy.
         while(itemIterator.hasNext()) {
            Item item = (Item)itemIterator.next();
            String key = item.name;
            // Banner items pass through unchanged and keep their asset title and desc, even if the
            // translation map has a "banner" key.
            if (!Intrinsics.areEqual(key, "banner")) {
               Object localizedTrans = translations.get(key);
               // This check cannot fail here: the filter admitted only banners or names with a
               // non-null map entry, and the map is not modified between the two passes.
               Intrinsics.checkNotNull(localizedTrans);
               Translation t = (Translation)localizedTrans;
               // Keeps name, labelIcon, image, weight and span, and replaces title and desc with
               // the translation's values. desc becomes null when the entry has none, e.g. "scan"
               // in the English table, which carries only a "title".
               item = new Item(key, item.labelIcon, item.image, t.title, t.desc, item.weight, item.span);
            }

            localizedItems.add(item);
         }

         // A category keeps its id and style; a category left with no items is still added, with
         // an empty item list.
         localizedCategories.add(new Category(category.id, title, category.style, (List)localizedItems));
      }

      // Uses the plain constructor, so all three fields are taken as given, without presence bits.
      return new CategoryConfig(this.i18n, this.identifyIndex, (List)localizedCategories);
   }

   @Override
   public String toString() {
      // The lists are printed with their own toString, so Category and Item elements appear in the
      // form their classes' toString produces.
      return "CategoryConfig(i18n=" + this.i18n + ", identifyIndex=" + this.identifyIndex + ", categories=" + this.categories + ")";
   }

   @Override
   public int hashCode() {
      // Standard 31-multiplier combination of the three fields. Example: two empty lists, hash 1
      // each by the List contract, and identifyIndex 2 give (1*31+2)*31+1 = 1024.
      return (this.i18n.hashCode() * 31 + this.identifyIndex) * 31 + this.categories.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      // The identity check comes first so the lists are not compared when both references are the
      // same object.
      if (this == other) {
         return true;
      } else if (!(other instanceof CategoryConfig)) {
         return false;
      } else {
         CategoryConfig otherConfig = (CategoryConfig)other;
         // List equality compares elements in order with the element classes' own equals; Kotlin's
         // EmptyList equals any other empty List.
         if (!Intrinsics.areEqual(this.i18n, otherConfig.i18n)) {
            return false;
         } else if (this.identifyIndex != otherConfig.identifyIndex) {
            return false;
         } else {
            return Intrinsics.areEqual(this.categories, otherConfig.categories);
         }
      }
   }

   /**
    * Used by localize and by load's empty fallback; the version argument is stored as
    * identifyIndex, and the lists are stored as passed, without copying or null checks.
    */
   public CategoryConfig(List i18n, int version, List categories) {
      super();
      this.i18n = i18n;
      this.identifyIndex = version;
      this.categories = categories;
   }

   /**
    * The camera's category config: the bundled discovery config localized to the device language,
    * read once. Without the asset the config has no categories.
    */
   public static CategoryConfig load() {
      // The cache check and the store below are not synchronized; each caller that sees null
      // builds its own config, and the last store remains.
      CategoryConfig config = instance;
      if (config == null) {
         String text;
         // try-with-resources closes the asset stream whether or not reading succeeds;
         // ScannerApp.instance must already be set, because its assets are read here.
         try (java.io.InputStream in = ScannerApp.instance.getAssets().open("discovery_config_v1821.json")) {
            // The bytes are decoded as UTF-8 regardless of the platform's default charset.
            text = new String(kotlin.io.ByteStreamsKt.readBytes(in), java.nio.charset.StandardCharsets.UTF_8);
         } catch (java.io.IOException e) {
            // A missing or unreadable asset is not reported as an error; it leads to the empty
            // config below.
            text = null;
         }
         // Decoding errors from malformed asset JSON are not caught here; they propagate, and
         // instance stays null, so a later call tries again.
         config = text == null ? new CategoryConfig(EmptyList.INSTANCE, 0, EmptyList.INSTANCE)
                 : (CategoryConfig) Json.Default.decodeFromString((KSerializer) lazySerializer.getValue(), text);
         // Localizes with an empty response, which selects the built-in table for the device
         // locale; for the empty config this yields another empty config.
         config = config.localize("");
         // The cached value is the localized one, so a later locale change has no effect while
         // instance stays set.
         instance = config;
      }
      return config;
   }

   /**
    * Reads a primitive as text. It returns def when the key is missing, holds an object or array,
    * or holds JSON null; otherwise it returns the content, so {"id": 5} yields "5" and {"id":
    * true} yields "true".
    */
   static String string(JsonObject o, String key, String def) {
      JsonElement e = (JsonElement) o.get(key);
      if (e == null || !(e instanceof JsonPrimitive)) {
         return def;
      }
      // getContentOrNull is null only for JsonNull, which is itself a JsonPrimitive and would
      // otherwise yield its literal "null" content.
      return JsonElementKt.getContentOrNull((JsonPrimitive) e) == null ? def : ((JsonPrimitive) e).getContent();
   }

   /**
    * Uses the same lookup rules as string, but the value must parse as an int: {"order": 3} gives
    * 3, while {"order": 2.5}, an object or JSON null give def.
    */
   static int integer(JsonObject o, String key, int def) {
      JsonElement e = (JsonElement) o.get(key);
      if (e == null || !(e instanceof JsonPrimitive)) {
         return def;
      }
      // On this branch v is non-null, so unboxing it on return is safe.
      Integer v = JsonElementKt.getIntOrNull((JsonPrimitive) e);
      return v == null ? def : v;
   }

   /**
    * Casts to JsonDecoder, so these serializers fail with ClassCastException under any non-JSON
    * format; getJsonObject throws when the element is not a JSON object, e.g. an item given as a
    * bare string.
    */
   static JsonObject object(Decoder decoder) {
      return JsonElementKt.getJsonObject(((JsonDecoder) decoder).decodeJsonElement());
   }

   /**
    * All the custom serializers report JsonElement's descriptor, since they read and write whole
    * JSON trees instead of individual fields.
    */
   static SerialDescriptor jsonDescriptor() {
      return JsonElement.Companion.serializer().getDescriptor();
   }

   /**
    * Keys are written in the map's iteration order; callers pass a LinkedHashMap, so output keys
    * follow insertion order.
    */
   static void write(Encoder encoder, Map<String, JsonElement> fields) {
      ((kotlinx.serialization.json.JsonEncoder) encoder).encodeJsonElement(new JsonObject(fields));
   }

   public static final class CategoryConfigCompanion {
      public final KSerializer serializer() {
         return (KSerializer) lazySerializer.getValue();
      }
   }

   /**
    * Serializers of the config parts: kind 0 the category list, 1 the config, 2 the language list.
    */
   public static final class CategoryConfigSerializerFactory implements Function0 {
      /**
       * Selects what invoke builds; any value other than 0 or 1 yields the string-list serializer.
       */
      public final int kind;

      public CategoryConfigSerializerFactory(int kind) {
         this.kind = kind;
      }

      @Override
      public Object invoke() {
         // Each Lazy calls this on its first getValue.
         switch (this.kind) {
            case 0:
               // Each element of "categories" is decoded by Category.SERIALIZER.
               return BuiltinSerializersKt.ListSerializer(Category.SERIALIZER);
            case 1:
               return new ConfigSerializer();
            default:
               // Reached for kind 2, which fills $childSerializers slot 0 for the "i18n" list.
               return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE));
         }
      }
   }

   /**
    * Decodes the top-level object: it sets a presence bit for each known key and passes the mask
    * to the bit-mask constructor, while unknown keys are ignored.
    */
   static final class ConfigSerializer implements KSerializer<CategoryConfig> {
      @Override
      public SerialDescriptor getDescriptor() {
         return jsonDescriptor();
      }

      @Override
      public CategoryConfig deserialize(Decoder decoder) {
         // The whole config object is read into memory as a JsonObject before any field is
         // decoded.
         JsonObject o = object(decoder);
         // Nested lists are decoded with the same Json instance, so its settings apply to them as
         // well.
         Json json = ((JsonDecoder) decoder).getJson();
         int seen = 0;
         List i18n = null;
         List categories = null;
         // A key holding JSON null still counts as present, and its value is handed to the list
         // serializer.
         if (o.get("i18n") != null) {
            seen |= 1;
            i18n = (List) json.decodeFromJsonElement((KSerializer) $childSerializers[0].getValue(), (JsonElement) o.get("i18n"));
         }
         // Only presence is recorded here; the value is parsed by integer below, so a non-integer
         // value sets bit 2 but still ends up as 0.
         if (o.get("identifyIndex") != null) {
            seen |= 2;
         }
         if (o.get("categories") != null) {
            seen |= 4;
            // Slot 2 holds the category-list serializer; slot 0 would try to read the categories
            // as strings.
            categories = (List) json.decodeFromJsonElement((KSerializer) $childSerializers[2].getValue(), (JsonElement) o.get("categories"));
         }
         // Example: {"categories": []} sets seen to 4, so i18n becomes the empty list and
         // identifyIndex 0.
         return new CategoryConfig(seen, integer(o, "identifyIndex", 0), i18n, categories);
      }

      @Override
      public void serialize(Encoder encoder, CategoryConfig value) {
         // Encoding likewise requires a JsonEncoder, or the cast fails.
         Json json = ((kotlinx.serialization.json.JsonEncoder) encoder).getJson();
         Map<String, JsonElement> fields = new java.util.LinkedHashMap<>();
         // Every key is written, even if it was missing on input: a decoded {"categories": []}
         // re-encodes with "i18n": [] and "identifyIndex": 0 added.
         fields.put("i18n", json.encodeToJsonElement((KSerializer) $childSerializers[0].getValue(), value.i18n));
         fields.put("identifyIndex", JsonElementKt.JsonPrimitive(value.identifyIndex));
         fields.put("categories", json.encodeToJsonElement((KSerializer) $childSerializers[2].getValue(), value.categories));
         write(encoder, fields);
      }
   }

   /** One section of the config (popular, scan, explore...) with its items. */
   public static final class Category {
      /**
       * A single shared serializer; it keeps no state, so one instance serves every category.
       */
      static final KSerializer<Category> SERIALIZER = new KSerializer<Category>() {
         @Override
         public SerialDescriptor getDescriptor() {
            return jsonDescriptor();
         }

         @Override
         public Category deserialize(Decoder decoder) {
            JsonObject o = object(decoder);
            Json json = ((JsonDecoder) decoder).getJson();
            JsonElement items = (JsonElement) o.get("items");
            // A missing "items" key gives an empty list; a present one must be a JSON array of
            // item objects.
            List list = items == null ? EmptyList.INSTANCE
                    : (List) json.decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(Item.SERIALIZER), items);
            // A missing, non-primitive or null "id", "title" or "style" becomes an empty string.
            return new Category(string(o, "id", ""), string(o, "title", ""), string(o, "style", ""), list);
         }

         @Override
         public void serialize(Encoder encoder, Category value) {
            Json json = ((kotlinx.serialization.json.JsonEncoder) encoder).getJson();
            Map<String, JsonElement> fields = new java.util.LinkedHashMap<>();
            // The output keys mirror the input keys, so a decode-and-encode round trip keeps the
            // same names.
            fields.put("id", JsonElementKt.JsonPrimitive(value.id));
            fields.put("title", JsonElementKt.JsonPrimitive(value.title));
            fields.put("style", JsonElementKt.JsonPrimitive(value.style));
            fields.put("items", json.encodeToJsonElement(BuiltinSerializersKt.ListSerializer(Item.SERIALIZER), value.items));
            write(encoder, fields);
         }
      };

      /**
       * The key localize looks up in the translation map for the category title.
       */
      public final String id;
      /**
       * The displayed title; localize replaces it when a translation title exists for the id.
       */
      public final String title;
      /**
       * Copied unchanged by localize.
       */
      public final String style;
      /**
       * Rebuilt by localize, which drops non-banner items that have no translation.
       */
      public final List<Item> items;

      public Category(String id, String title, String style, List<Item> items) {
         this.id = id;
         this.title = title;
         this.style = style;
         this.items = items;
      }
   }

   /** One category entry; weight is its sort order ("order" in the config). */
   public static final class Item {
      /**
       * Stateless and shared, like Category.SERIALIZER.
       */
      static final KSerializer<Item> SERIALIZER = new KSerializer<Item>() {
         @Override
         public SerialDescriptor getDescriptor() {
            return jsonDescriptor();
         }

         @Override
         public Item deserialize(Decoder decoder) {
            JsonObject o = object(decoder);
            // Example: {"name": "plant", "order": 3} gives an Item with name "plant", weight 3,
            // span 0 and empty strings for the other texts.
            return new Item(string(o, "name", ""), string(o, "labelIcon", ""), string(o, "image", ""),
                    string(o, "title", ""), string(o, "desc", ""), integer(o, "order", 0), integer(o, "style", 0));
         }

         @Override
         public void serialize(Encoder encoder, Item value) {
            Map<String, JsonElement> fields = new java.util.LinkedHashMap<>();
            fields.put("name", JsonElementKt.JsonPrimitive(value.name));
            fields.put("labelIcon", JsonElementKt.JsonPrimitive(value.labelIcon));
            fields.put("image", JsonElementKt.JsonPrimitive(value.image));
            fields.put("title", JsonElementKt.JsonPrimitive(value.title));
            // After localize, desc may be null; JsonPrimitive of a null string gives JsonNull,
            // which string() reads back as an empty string.
            fields.put("desc", JsonElementKt.JsonPrimitive(value.desc));
            // Field names differ from the JSON keys: weight is written as "order" and span as
            // "style", and decode uses the same pairs, so renaming one side alone breaks round
            // trips.
            fields.put("order", JsonElementKt.JsonPrimitive(value.weight));
            fields.put("style", JsonElementKt.JsonPrimitive(value.span));
            write(encoder, fields);
         }
      };

      /**
       * The JSON "name", also used as the translation key; the name "banner" exempts an item from
       * translation filtering.
       */
      public final String name;
      public final String labelIcon;
      public final String image;
      /**
       * Comes from the asset, or from the translation title after localize; it is null when that
       * translation has no "title".
       */
      public final String title;
      /**
       * Follows the same rule with "desc"; keys such as "scan" carry no desc in the built-in
       * tables, so it becomes null there.
       */
      public final String desc;
      /**
       * Read from the "order" key; 0 when the key is absent or not an integer.
       */
      public final int weight;
      /**
       * Read from the item's "style" key; 0 when the key is absent or not an integer.
       */
      public final int span;

      public Item(String name, String labelIcon, String image, String title, String desc, int weight, int span) {
         this.name = name;
         this.labelIcon = labelIcon;
         this.image = image;
         this.title = title;
         this.desc = desc;
         this.weight = weight;
         this.span = span;
      }
   }

   /** A title (and description) in one language, keyed by category or item name. */
   public static final class Translation {
      /**
       * Supplies the value serializer for the map that localize decodes.
       */
      public static final TranslationCompanion Companion = new TranslationCompanion();
      /**
       * Null when the JSON entry lacks "title" or holds null; localize then keeps the category's
       * own title, while items receive the null.
       */
      public final String title;
      public final String desc;

      public Translation(String title, String desc) {
         this.title = title;
         this.desc = desc;
      }
   }

   public static final class TranslationCompanion {
      /**
       * Each call creates a new serializer object; localize calls it once per parse.
       */
      public final KSerializer<Translation> serializer() {
         return new KSerializer<Translation>() {
            @Override
            public SerialDescriptor getDescriptor() {
               return jsonDescriptor();
            }

            @Override
            public Translation deserialize(Decoder decoder) {
               JsonObject o = object(decoder);
               // The defaults are null instead of empty strings, so localize can tell a missing
               // title from an empty one.
               return new Translation(string(o, "title", null), string(o, "desc", null));
            }

            @Override
            public void serialize(Encoder encoder, Translation value) {
               Map<String, JsonElement> fields = new java.util.LinkedHashMap<>();
               // A null title or desc is written as JSON null, which deserialize reads back as
               // null.
               fields.put("title", JsonElementKt.JsonPrimitive(value.title));
               fields.put("desc", JsonElementKt.JsonPrimitive(value.desc));
               write(encoder, fields);
            }
         };
      }
   }
}
