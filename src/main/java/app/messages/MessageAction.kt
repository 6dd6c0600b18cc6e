package app.messages

/** Actions a message row reports to its callback; OPEN carries the Message. */
enum class MessageAction {
    OPEN
}
