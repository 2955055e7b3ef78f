package unnamed

/** Posted on EventBus once all the user's chats are deleted. */
class ChatDeleteEvent
