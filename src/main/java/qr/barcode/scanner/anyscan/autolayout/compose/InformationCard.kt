package qr.barcode.scanner.anyscan.autolayout.compose

/**
 * The detail screen's card that a deep-explore chat is opened from (the intent's "card", stored as the
 * welcome's kind); the chat matches it by name, ignoring case, to pick the welcome's topics. The
 * constants are the ones the chat names.
 */
enum class InformationCard {
    LINDEN, MAPLE, MUSHROOM, MAGNOLIA, LILAC, FERN, ROSE, DOG, CAT, JADE, AGATE, CRYSTAL, AMBER,
}
