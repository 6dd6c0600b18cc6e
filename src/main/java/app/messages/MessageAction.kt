package app.messages

/** What a tap on a message row asks for. */
enum class MessageAction {
    OPEN
}
