package unnamed

/**
 * Posted on the EventBus once all chats are deleted; the main screen then opens a new session.
 */
class DeleteAllHistoryEvent
