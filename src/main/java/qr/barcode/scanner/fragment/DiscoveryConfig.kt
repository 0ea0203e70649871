/*
 * Supplies the discovery screen's configuration as a raw JSON string. It first asks the view
 * model's configReader for the versioned asset, and falls back to an embedded default when that
 * read yields null or throws. The default lists supported language codes, an identifyIndex value
 * and three category groups, each with a style and a list of items. Every item points at an image
 * under the app's bundled assets.
 */
package qr.barcode.scanner.fragment

/**
 * Callers always get a non-null string, either the asset text or the embedded default, so they
 * never need their own fallback.
 */
suspend fun DiscoveryViewModel.getDiscoveryConfig(): String {
    return try {
        // The Elvis operator covers the case where readAsset returns null, so a missing asset and
        // a failed read end the same way.
        configReader.value.readAsset("discovery_config_v1821.json")
            ?: DEFAULT_DISCOVERY_CONFIG
    } catch (e: Exception) {
        // Any exception from the reader lands here, which means a corrupt or unreadable asset is
        // never reported to the caller.
        DEFAULT_DISCOVERY_CONFIG
    }
}

/**
 * Items in this JSON do not all share one shape. The qrcode item has no order key, and only the
 * translation and qrcode items carry a numeric style. Order values also repeat: translation and
 * homework both use 6. The group-level style is a word, such as highlight or standard, while the
 * item-level style is a number.
 */
private val DEFAULT_DISCOVERY_CONFIG = """
{
  "i18n": [
    "en",
    "ar",
    "de",
    "es",
    "fr",
    "in",
    "it",
    "ja",
    "ko",
    "ms",
    "pt",
    "ru",
    "th",
    "tr",
    "vi",
    "nl",
    "sv",
    "zh-rCN",
    "zh-rTW"
  ],
  "identifyIndex": 6,
  "categories": [
    {
      "id": "popular",
      "title": "Popular",
      "style": "highlight",
      "items": [
        {
          "name": "plant",
          "labelIcon": "",
          "image": "file:///android_asset/categories/scan_category_plant.png",
          "title": "Plants",
          "desc": "",
          "order": 4
        },
        {
          "name": "stone",
          "labelIcon": "",
          "image": "file:///android_asset/categories/scan_category_stone.png",
          "title": "Stone",
          "desc": "",
          "order": 7
        },
        {
          "name": "animal",
          "labelIcon": "",
          "image": "file:///android_asset/categories/scan_category_animal.png",
          "title": "Animal",
          "desc": "",
          "order": 8
        }
      ]
    },
    {
      "id": "scan",
      "title": "Scan",
      "style": "standard",
      "items": [
        {
          "name": "translation",
          "labelIcon": "label_new",
          "image": "file:///android_asset/categories/scan_category_translation.png",
          "title": "Translation",
          "desc": "Your pocket translator",
          "style": 2,
          "order": 6
        },
        {
          "name": "document",
          "labelIcon": "label_new",
          "image": "file:///android_asset/categories/scan_category_document.png",
          "title": "Image to Text",
          "desc": "Your info extractor",
          "order": 5
        },
        {
          "name": "homework",
          "labelIcon": "",
          "image": "file:///android_asset/categories/scan_category_homework.png",
          "title": "Homework",
          "desc": "24/7 homework helper",
          "order": 6
        },
        {
          "name": "qrcode",
          "labelIcon": "",
          "image": "file:///android_asset/categories/scan_categoryqrcode_hand.png",
          "title": "QR & barcode",
          "desc": "This is a Qrcode",
          "style": 1
        }
      ]
    },
    {
      "id": "explore",
      "title": "Explore",
      "style": "standard",
      "items": [
        {
          "name": "food",
          "labelIcon": "",
          "image": "file:///android_asset/categories/scan_category_food.png",
          "title": "Food",
          "desc": "Earth's hidden treasures",
          "order": 3
        },
        {
          "name": "landscape",
          "labelIcon": "",
          "image": "file:///android_asset/categories/scan_category_landscape.png",
          "title": "Landscape",
          "desc": "Nature's best views",
          "order": 1
        },
        {
          "name": "landmark",
          "labelIcon": "",
          "image": "file:///android_asset/categories/scan_category_landmark.png",
          "title": "Landmark",
          "desc": "World wonders at a glance",
          "order": 10
        },
        {
          "name": "art",
          "labelIcon": "",
          "image": "file:///android_asset/categories/scan_category_art.png",
          "title": "Art",
          "desc": "Art history in your pocket",
          "order": 9
        },
        {
          "name": "coin",
          "labelIcon": "",
          "image": "file:///android_asset/categories/scan_category_coin.png",
          "title": "Coin",
          "desc": "Currency stories decoded",
          "order": 2
        },
        {
          "name": "vehicle",
          "labelIcon": "",
          "image": "file:///android_asset/categories/scan_category_vehicle.png",
          "title": "Vehicle",
          "desc": "Every vehicle identified",
          "order": 0
        }
      ]
    }
  ]
}
"""
