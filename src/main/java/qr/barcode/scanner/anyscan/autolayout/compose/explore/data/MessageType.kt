/*
 * Rows keep the constant's name and are read back with valueOf, so renaming a constant makes
 * existing rows unreadable.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore.data

/**
 * Kind of a chat message, stored by name in chat_message.type. The order is the one ChatItemRenderer
 * branches on: 0 the topic chips, 2 the welcome row; the others (answer, placeholder, error) render as
 * an answer bubble.
 */
enum class MessageType {
    Shortcut,
    Normal,
    Welcome,
    Placeholder,
    Error,
}
