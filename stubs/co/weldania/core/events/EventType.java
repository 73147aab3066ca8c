// Stand-in for the chat SDK (co.weldania, vendored and not served): the kinds of NetworkEvent the Firestore listeners publish.
package co.weldania.core.events;

public enum EventType {
    UserMetaUpdated, ThreadAdded, ThreadRemoved, FollowerAdded, FollowerRemoved, FollowingAdded, FollowingRemoved,
    MessageAdded, ThreadUsersChanged, Logout, UserPresenceUpdated, ThreadDetailsUpdated, ThreadLastMessageUpdated,
    MessageRemoved
}
