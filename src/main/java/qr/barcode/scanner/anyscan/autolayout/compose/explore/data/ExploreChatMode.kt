/*
 * Two answer modes; the lowercased name is sent to the backend as the request's mode.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore.data

/**
 * Answer mode of the explore chat, picked by the remote "deep_explore_chat_mode" setting; Pro falls
 * back to Lite without premium.
 */
enum class ExploreChatMode {
    Lite,
    Pro,
}
