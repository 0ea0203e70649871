package app.core

/** What the welcome card shows (written from ChatWelcomeScreen): its title, the topics, and whether to ask for more. */
class ChatWelcomeData(
    @JvmField val title: String,
    @JvmField val topics: List<ChatTopic>,
    @JvmField val askMoreQuestion: String?,
)
